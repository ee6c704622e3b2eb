package com.pellavia.mfexam.contract;

import android.support.v4.app.FragmentPagerAdapter;

import com.pellavia.mfexam.base.BaseView;

/**
 * View contract through which the presenter gives the screen its fragment pager adapter.
 */
public interface CouponContract {
    interface View extends BaseView {
        void setAdapter(FragmentPagerAdapter adapter);
    }
}
