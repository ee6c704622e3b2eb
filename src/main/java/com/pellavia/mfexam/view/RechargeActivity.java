/*
 * Runs the recharge screen, where the amount comes either from one of six preset buttons or from a
 * typed number, and reports each choice to RechargePresenter through setMoney. The two sources
 * exclude each other: a tap clears the field and highlights one preset, while typing un-highlights
 * every preset. isEditMoney records which source set the amount and is passed to commit when
 * money_next_tv is tapped.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.RechargeContract;
import com.pellavia.mfexam.presenter.RechargePresenter;
import com.pellavia.mfexam.weight.ProgressHUD;
import com.pellavia.www.mfst.kaoyan.R;

/**
 * 类描述：充值
 */
public class RechargeActivity extends BaseActivity<RechargePresenter> implements RechargeContract.View {


    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.money2)
    TextView money2;
    @Bind(R.id.money5)
    TextView money5;
    @Bind(R.id.money6)
    TextView money6;
    @Bind(R.id.money_edit)
    EditText money_number;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.money3)
    TextView money3;
    @Bind(R.id.money1)
    TextView money1;
    @Bind(R.id.money4)
    TextView money4;
    /**
     * True once the user has typed a non-empty amount. Only click() sets it back to false, so
     * emptying the field by hand leaves it true while the amount is 0.
     */
    private boolean isEditMoney = false;

    @OnClick({R.id.money_next_tv, R.id.money1, R.id.money2, R.id.money3, R.id.money4, R.id.money5,
            R.id.money6, R.id.back_img})
    public void onClick(View view) {
        // reset runs before every branch, so any click, including next and back, first returns all
        // six presets to the unselected look.
        reset();
        switch (view.getId()) {
            case R.id.money_next_tv:
                // Passes whether the amount was typed rather than picked, together with a context
                // for the presenter.
                mPresenter.commit(isEditMoney,getContext());
                break;
            case R.id.money2:
                // click must come before setMoney: clearing the edit field inside click fires the
                // watcher, which calls setMoney(0). Tapping money4 ends with setMoney(0) and then
                // setMoney(50).
                click(view);
                mPresenter.setMoney(20);
                break;
            case R.id.money5:
                click(view);
                mPresenter.setMoney(100);
                break;
            case R.id.money6:
                click(view);
                mPresenter.setMoney(200);
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.money3:
                click(view);
                mPresenter.setMoney(30);
                break;
            case R.id.money1:
                click(view);
                mPresenter.setMoney(10);
                break;
            case R.id.money4:
                click(view);
                mPresenter.setMoney(50);
                break;
        }
    }

    /**
     * The field is cleared first because the text watcher it triggers calls reset(), which would
     * wipe the highlight applied next. The cast holds for the six preset TextViews passed in by
     * onClick.
     */
    private void click(View view) {
        money_number.setText("");
        TextView textView = (TextView) view;
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setBackgroundResource(R.drawable.recharge_radius2);
        isEditMoney = false;
    }

    /**
     * Restores the unselected look on all six presets, with light_blue text on recharge_radius,
     * undoing the white text and recharge_radius2 set by click().
     */
    private void reset() {
        money1.setTextColor(getResources().getColor(R.color.light_blue));
        money2.setTextColor(getResources().getColor(R.color.light_blue));
        money3.setTextColor(getResources().getColor(R.color.light_blue));
        money4.setTextColor(getResources().getColor(R.color.light_blue));
        money5.setTextColor(getResources().getColor(R.color.light_blue));
        money6.setTextColor(getResources().getColor(R.color.light_blue));
        money1.setBackgroundResource(R.drawable.recharge_radius);
        money2.setBackgroundResource(R.drawable.recharge_radius);
        money3.setBackgroundResource(R.drawable.recharge_radius);
        money4.setBackgroundResource(R.drawable.recharge_radius);
        money5.setBackgroundResource(R.drawable.recharge_radius);
        money6.setBackgroundResource(R.drawable.recharge_radius);
    }

    @Override
    public void showLoading() {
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
        return R.layout.activity_recharge;
    }

    @Override
    public void initPresenter() {
        mPresenter = new RechargePresenter(this);
    }

    @Override
    public void initView() {
        right.setVisibility(View.GONE);
        title.setText("充值");

        money_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change first clears the preset highlight and the amount, so an empty field
                // leaves the amount at 0. Typing 1 then 5 ends with setMoney(0), then
                // setMoney(15), with isEditMoney true.
                reset();
                mPresenter.setMoney(0);
                if (s.length() > 0) {
                    isEditMoney = true;
                    mPresenter.setMoney(Integer.parseInt(s.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void initData() {

    }
}
