/*
 * Shows a pull-to-refresh list whose rows and loading state come from StudyLodingPresenter.
 * initPresenter creates the presenter with this activity as its view. initView and initData both
 * use mPresenter, so initPresenter has to run before them. initView sets up the list and has the
 * presenter build its adapter, and setAdapter puts whatever adapter it receives on the list. The
 * first load in initData and every pull gesture both call getData(true), and the presenter turns
 * the spinner on and off through showLoading and hideLoading.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.StudyLodingContract;
import com.pellavia.mfexam.presenter.StudyLodingPresenter;
import com.pellavia.www.mfst.kaoyan.R;

/**
 * 类描述：学习进度
 */
public class StudyLodingActivity extends BaseActivity<StudyLodingPresenter> implements StudyLodingContract.View {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;

    @OnClick(R.id.back_img)
    public void onClick(View view) {
        killMyself();
    }

    @Override
    public void showLoading() {
        // Refreshing is only switched on when it is off, so a repeated showLoading leaves the
        // spinner alone. The null check covers calls made while the list field is not bound.
        if (recyclerview != null && !recyclerview.getSwipeToRefresh().isRefreshing())
            recyclerview.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        // This is the mirror check: refreshing is only switched off when it is on.
        if (recyclerview != null && recyclerview.getSwipeToRefresh().isRefreshing())
            recyclerview.setRefreshing(false);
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
        return R.layout.activity_study_loding;
    }

    @Override
    public void initPresenter() {
        mPresenter = new StudyLodingPresenter(this);
    }

    @Override
    public void initView() {
        title.setText("学习进度");
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        // A pull reloads with the same argument as the first load, getData(true).
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData(true);
            }
        });
        mPresenter.initAdapter(getContext());
    }

    @Override
    public void initData() {
        mPresenter.getData(true);
    }

    @Override
    public void setAdapter(StudyLodingPresenter.StudyLodingAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }
}
