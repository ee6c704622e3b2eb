/*
 * Shows one page of coupons as a pull-to-refresh list. instance stores the coupon type and a flag
 * in the arguments bundle; initData hands that bundle to a new CouponFPresenter, sets up the list,
 * lets the presenter supply the adapter through setAdapter, then loads the first data. Refresh
 * gestures call getData(true) again, and the presenter drives the refresh indicator through
 * showLoading and hideLoading.
 */
package com.pellavia.mfexam.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.mfexam.base.BaseFragment;
import com.pellavia.mfexam.contract.CouponFContract;
import com.pellavia.mfexam.presenter.CouponFPresenter;
import com.pellavia.www.mfst.kaoyan.R;

/**
 * Covers the inflate call in initView, which passes a null parent.
 */
@SuppressLint("InflateParams")
public class CouponFragment extends BaseFragment<CouponFPresenter> implements CouponFContract.View {
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;

    /**
     * Android recreates fragments through this no-argument constructor, which is why the
     * parameters travel in the arguments bundle and not in the constructor.
     */
    public CouponFragment() {
    }

    public static Fragment instance(int couponType, boolean isBuyShow) {
        final CouponFragment fragment = new CouponFragment();
        final Bundle bundle = new Bundle();
        // The presenter receives this bundle at initData, so these two keys are what it can read.
        bundle.putInt("COUPON_TYPE_KEY", couponType);
        bundle.putBoolean("boolean", isBuyShow);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showLoading() {
        // Unlike the activity version, this also guards against getSwipeToRefresh returning null.
        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null && !recyclerview.getSwipeToRefresh().isRefreshing()) {
            recyclerview.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null && recyclerview.getSwipeToRefresh().isRefreshing()) {
            recyclerview.setRefreshing(false);
        }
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
        // Finishes the hosting activity, not only this page.
        mActivity.finish();
    }

    @Override
    public void setAdapter(CouponFPresenter.CouponAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected View initView() {
        // With a null parent the root view is inflated without layout params from a container.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_list, null);
    }

    @Override
    protected void initData() {
        // The presenter is created here, not in a separate init step, so mPresenter exists only
        // once initData has run.
        mPresenter = new CouponFPresenter(this, getArguments());
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData(true);
            }
        });
        mPresenter.initAdapter(getContext());
        // The first load happens right after the adapter is in place, using the same call as
        // pull-to-refresh.
        mPresenter.getData(true);
    }
}
