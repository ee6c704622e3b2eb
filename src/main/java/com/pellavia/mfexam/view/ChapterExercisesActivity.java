/*
 * Hosts a vertical list of chapter entries whose content and counts come from
 * ChapterExercisesPresenter; the activity only owns the views. The title text follows the
 * ISERROR_KEY extra, the presenter is built from the same launch intent, and onResume asks the
 * presenter to reload each time the screen is shown. The loading hooks are empty, so no progress
 * indicator appears.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.ChapterExercisesContract;
import com.pellavia.mfexam.presenter.ChapterExercisesPresenter;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.kaoyan.R;

/**
 * The current book's chapters (章节练习), or their wrong answers (错题本, extra ISERROR_KEY).
 */
public class ChapterExercisesActivity extends BaseActivity<ChapterExercisesPresenter> implements ChapterExercisesContract.View {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    @OnClick(R.id.back_img)
    public void onClick(View view) {
        killMyself();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts change while practising, so reload on every return.
        mPresenter.getData();
    }

    /**
     * Intentionally empty; this screen shows no loading indicator.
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
        return R.layout.activity_chapter_exercises;
    }

    @Override
    public void initPresenter() {
        // Built from the launch intent, so it sees the same ISERROR_KEY that chooses the title.
        mPresenter = new ChapterExercisesPresenter(this, getIntent());
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        // Hides the title bar's right-hand text, which this screen does not use.
        right.setVisibility(View.GONE);
        title.setText(getIntent().getBooleanExtra("ISERROR_KEY", false) ? "错题本" : "章节练习");
        // RecyclerView lays out no items without a LayoutManager, so one is installed before the
        // presenter's adapter arrives.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.initAdapter(getContext());
    }

    @Override
    public void initData() {
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Receives the adapter from the presenter through the contract.
        recyclerview.setAdapter(adapter);
    }
}
