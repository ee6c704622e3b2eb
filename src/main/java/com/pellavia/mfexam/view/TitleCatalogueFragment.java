/*
 * Shows one page of the question card as a six-column grid in an EasyRecyclerView that the hosting
 * activity's pager displays. initData creates the presenter from the arguments set in getInstance,
 * configures the grid, pull-to-refresh and spacing, then has the presenter build the adapter and
 * load data. The presenter installs the adapter through setAdapter and reports counts through
 * setInfo. setInfo forwards those counts, with the presenter's isTest, to the host, but only if
 * the host implements OnDataChangeListener.
 */
package com.pellavia.mfexam.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.pellavia.mfexam.adapter.TitleCatalogueFAdapter;
import com.pellavia.mfexam.base.BasePagerFragment;
import com.pellavia.mfexam.contract.TitleCatalogueFContract;
import com.pellavia.mfexam.entity.MuluEntity;
import com.pellavia.mfexam.presenter.TitleCatalogueFPresenter;
import com.pellavia.www.mfst.kaoyan.R;

@SuppressLint("InflateParams")
public class TitleCatalogueFragment extends BasePagerFragment<TitleCatalogueFPresenter> implements TitleCatalogueFContract.View {

    /**
     * The presenter reads these arguments in initData; a fragment created with a plain constructor
     * has no arguments to pass on.
     */
    public static TitleCatalogueFragment getInstance(int position, boolean istest, boolean isError, boolean isResult) {
        TitleCatalogueFragment titleCatalogueFragment = new TitleCatalogueFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("int", position);
        bundle.putBoolean("boolean", istest);//是否为测试模式
        bundle.putBoolean("ISRESULT_KEY", isResult);
        bundle.putBoolean("ISERROR_KEY", isError);
        titleCatalogueFragment.setArguments(bundle);
        return titleCatalogueFragment;
    }

    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;

    private GridLayoutManager manager;
    /**
     * Set only when the host implements the interface, and cleared on detach; while it is null,
     * setInfo drops the data.
     */
    private TitleCatalogueFragment.OnDataChangeListener mOnDataChangeListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnDataChangeListener) {
            mOnDataChangeListener = (OnDataChangeListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mOnDataChangeListener = null;
    }

    public interface OnDataChangeListener {
        void setInfo(MuluEntity data, boolean istest);//mActivity里面的TitleCatalogueActivity需要实现这个方法
    }

    @Override
    public void showLoading() {
        // recyclerview is null until binding, and checking isRefreshing first keeps a running
        // refresh from being triggered again.
        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null && !recyclerview.getSwipeToRefresh().isRefreshing())
            recyclerview.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        // Mirrors showLoading: it stops the refresh only while one is running.
        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null && recyclerview.getSwipeToRefresh().isRefreshing())
            recyclerview.setRefreshing(false);
    }

    @Override
    public void showMessage(String msg) {
        GUtils.showShort(msg);
    }

    @Override
    public void launchActivity(Intent intent) {
        // mActivity comes from BasePagerFragment, and these calls act on the hosting activity.
        mActivity.startActivity(intent);
    }

    @Override
    public void killMyself() {
        mActivity.finish();
    }

    @Override
    protected View initView() {
        // The layout is inflated with no parent, which is why the class suppresses the
        // InflateParams lint check.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_list, null, false);
    }

    @Override
    protected void initData() {
        // The presenter is created here from getArguments, so it exists only after initData has
        // run.
        mPresenter = new TitleCatalogueFPresenter(this, getArguments());
        // Six columns; setAdapter later sizes items against this span count.
        manager = new GridLayoutManager(getContext(), 6);
        recyclerview.setLayoutManager(manager);
        recyclerview.setRefreshingColorResources(R.color.light_blue);//刷新动画颜色
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh reloads through the same call as the first load.
                mPresenter.getData(true);
            }
        });
        // Items get 8 dp spacing, including on the outer edges and the start, but not around
        // headers and footers.
        SpaceDecoration itemDecoration = new SpaceDecoration(GUtils.dip2px(8));
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(false);
        recyclerview.addItemDecoration(itemDecoration);

        // The adapter is set up before the first load is requested.
        mPresenter.initAdapter(getContext());
        mPresenter.getData(true);
    }

    @Override
    public void setAdapter(TitleCatalogueFAdapter mAdapter) {
        recyclerview.setAdapter(mAdapter);
        // The span lookup comes from the adapter, so it is set only after setAdapter. The lookup
        // is given the manager's 6 spans, letting the adapter give headers or footers full width.
        manager.setSpanSizeLookup(mAdapter.obtainGridSpanSizeLookUp(manager.getSpanCount()));
    }

    @Override
    public void setVResult(int result_code, Intent data) {
        // The result goes on the hosting activity, since the fragment has no result of its own.
        mActivity.setResult(result_code, data);
    }

    @Override
    public void setInfo(MuluEntity data) {//给activity类的数据赋值
        // isTest is read from the presenter at each call, so the activity always gets the mode the
        // presenter currently holds.
        if (mOnDataChangeListener != null)
            mOnDataChangeListener.setInfo(data, mPresenter.isTest);//全局性的数据交给Activity类处理
    }


}
