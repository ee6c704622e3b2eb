/*
 * Shows the account registration form and hands every action to RegisterPresenter. The code button
 * calls getVerificationCode, the register button calls register, and back closes the screen. The
 * presenter reads the form back through getPhone, getPwd and getCode, and drives the UI through
 * the loading, message, dialog, launch and close methods. initPresenter must have set mPresenter
 * before onClick runs.
 */
package com.pellavia.mfexam.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.RegisterContract;
import com.pellavia.mfexam.presenter.RegisterPresenter;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.www.mfst.kaoyan.R;

/**
 * 类描述：注册
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {


    @Bind(R.id.phone_bind_edit)
    EditText phone_bind_edit;
    @Bind(R.id.edit_passworld_edit)
    EditText edit_passworld_edit;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.message_verificationcode_edit)
    EditText message_verificationcode_edit;
    @Bind(R.id.right)
    TextView right;

    @OnClick({R.id.get_verificationcode_btn, R.id.determine_register_btn, R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_verificationcode_btn:
                mPresenter.getVerificationCode();
                break;
            case R.id.determine_register_btn:
                mPresenter.register();
                break;
            case R.id.back_img:
                // Back goes through killMyself, which only finishes the activity.
                killMyself();
                break;
        }
    }

    @Override
    public void showLoading() {
        // ProgressHUD is driven through static calls, so hideLoading needs no handle to the dialog
        // shown here.
        ProgressHUD.showDialogLoading(getContext(),true);
    }

    @Override
    public void hideLoading() {
        ProgressHUD.HideDialogLoading();
    }

    @Override
    public void showMessage(String message) {
        GUtils.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {
         startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_register;
    }

    @Override
    public void initPresenter() {
        mPresenter = new RegisterPresenter(this);
    }

    @Override
    public void initView() {
        right.setVisibility(View.GONE);
        title.setText("账号注册");
    }

    @Override
    public void initData() {
    }

    @Override
    public String getPhone() {
        // The getters return the raw text of each field, untrimmed, and an empty string when
        // nothing was typed.
        return phone_bind_edit.getText().toString();
    }

    @Override
    public String getPwd() {
        return edit_passworld_edit.getText().toString();
    }

    @Override
    public String getCode() {
        return message_verificationcode_edit.getText().toString();
    }

    @Override
    public void showCodeDialog(String code) {
        // Shows the code in a plain alert whose OK button only dismisses it. The code is not put
        // into message_verificationcode_edit, so the user still has to type it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("验证码：" + code);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }
}
