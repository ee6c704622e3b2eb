/*
 * Shows the stored user's mobile number and links to the coupon and recharge screens. Because
 * there is no presenter, the activity handles its own clicks and reads the user straight from
 * UserInfoUtils.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.www.mfst.kaoyan.R;

/**
 * 类描述：个人中心 (no presenter; MainActivity opens it only when logged in)
 */
public class PersonalCenterActivity extends BaseActivity<BasePresenter> {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.mobile_tv)
    TextView mobile_tv;

    @OnClick({R.id.coupon_tv, R.id.recharge_tv, R.id.back_img})
    public void onClick(View view) {
        // Dispatches on the view id; each case matches one id bound by the binder.
        switch (view.getId()) {
            case R.id.coupon_tv:
                startActivity(new Intent(getContext(), CouponActivity.class).putExtra("boolean", false));
                break;
            case R.id.recharge_tv:
                startActivity(new Intent(getContext(), RechargeActivity.class));
                break;
            case R.id.back_img:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        right.setVisibility(View.GONE);
        title.setText("个人中心");
    }

    @Override
    public void initData() {
        // readUserInfo returns null when no user is stored, so this line relies on the logged-in
        // precondition.
        mobile_tv.setText(UserInfoUtils.getInstance().readUserInfo().mobile);
    }
}
