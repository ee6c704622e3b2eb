/*
 * Builds a three-tab pager of coupon lists for unused, used and expired coupons, with one coupon
 * fragment per tab. The intent's boolean extra is passed on to every tab.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.CouponContract;
import com.pellavia.mfexam.view.CouponFragment;

public class CouponPresenter extends BasePresenter<BaseModel, CouponContract.View> {
    private static final String[] TITLES = {"未使用", "已使用", "已过期"};
    /**
     * False when the intent has no such extra.
     */
    private boolean isBuyShow;

    public CouponPresenter(CouponContract.View rootView, Intent intent) {
        super(rootView);
        isBuyShow = intent.getBooleanExtra("boolean", false);
    }

    public void initAdapter(Context context, FragmentManager fm) {
        mRootView.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                // The tab index is the coupon type: 0 unused, 1 used, 2 expired.
                return CouponFragment.instance(position, isBuyShow);
            }

            @Override
            public int getCount() {
                // Tab count and titles both come from TITLES. Adding a title adds a tab, and its
                // position is also sent as the coupon type.
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
    }
}
