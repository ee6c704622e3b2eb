/*
 * Shows the login form and leaves the login work to LoginPresenter. The contract methods getPhone
 * and getPwd expose the typed values to the presenter, and the view methods give it the loading
 * dialog, toasts, navigation and closing. The register link opens RegisterActivity and back closes
 * the screen.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.LoginContract;
import com.pellavia.mfexam.presenter.LoginPresenter;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.www.mfst.kaoyan.R;

/**
 * 类描述：登录
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.login_phone_edit)
    EditText login_phone_edit;
    @Bind(R.id.login_pwd_edit)
    EditText login_pwd_edit;

    @OnClick({R.id.login_btn, R.id.login_register_tv, R.id.back_img})
    public void onClick(View view) {
        // Dispatches on the clicked view's id, which must be one of the three ids bound to this
        // handler.
        switch (view.getId()) {
            case R.id.login_btn:
                // Validation and the request live in the presenter, which reads the fields back
                // through getPhone and getPwd.
                mPresenter.login();
                break;
            case R.id.login_register_tv:
                launchActivity(new Intent(getContext(), RegisterActivity.class));
                break;
            case R.id.back_img:
                killMyself();
                break;
        }
    }

    @Override
    public void showLoading() {
        // Uses a modal HUD so the form is covered while the presenter works.
        ProgressHUD.showDialogLoading(getContext(), true);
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
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        mPresenter = new LoginPresenter(this);
    }

    @Override
    public void initView() {
        title.setText("登录");
    }

    @Override
    public void initData() {
    }

    @Override
    public String getPhone() {
        // Returns the raw text, untrimmed; it is empty when the field is blank.
        return login_phone_edit.getText().toString();
    }

    @Override
    public String getPwd() {
        // Returns the raw text, untrimmed, the same as getPhone.
        return login_pwd_edit.getText().toString();
    }
}
