/*
 * Shows coupons as tabbed pages: initData asks the presenter to build a FragmentPagerAdapter over
 * the support fragment manager, and the presenter returns it through setAdapter, which attaches it
 * to the pager and links the tab strip. The back button finishes the activity.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.CouponContract;
import com.pellavia.mfexam.presenter.CouponPresenter;
import com.pellavia.mfexam.weight.PagerSlidingTabStrip;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.kaoyan.R;

public class CouponActivity extends BaseActivity<CouponPresenter> implements CouponContract.View {
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.right)
    TextView right;


    /**
     * back_img is the only bound click, so the switch has a single case.
     */
    @OnClick(R.id.back_img)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                killMyself();
                break;
        }
    }

    /**
     * Both loading callbacks are empty; each coupon page shows its own refresh state.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
        return R.layout.activity_coupon;
    }

    @Override
    public void initPresenter() {
        mPresenter = new CouponPresenter(this, getIntent());
    }

    @Override
    public void initView() {
        setSwipeBackEnableFalse();
        StatusBarUtil.setColor(this, ContextCompat.getColor(getContext(), R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("优惠券");
    }

    @Override
    public void initData() {
        mPresenter.initAdapter(getContext(), getSupportFragmentManager());
    }

    @Override
    public void setAdapter(FragmentPagerAdapter adapter) {
        // Keeps up to three pages on each side of the current one alive, so with four or fewer
        // tabs no page is destroyed while switching.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(adapter);
        // The pager receives its adapter before the tab strip is linked to it.
        tabs.setViewPager(pager);
    }
}
