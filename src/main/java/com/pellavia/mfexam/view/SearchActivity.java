/*
 * Runs the search screen and leaves the querying to SearchPresenter. search(true) is started by
 * the search button, the keyboard's search action, a pull-to-refresh or the loading page's reload.
 * The presenter reads the query through getSearchText and builds the adapter in initAdapter. Two
 * indicators are kept apart: showLoading and hideLoading toggle the pull-to-refresh spinner, while
 * showProgressLoading, hideProgressLoading and showEmpty run the spinner animation and switch
 * search_load's status.
 */
package com.pellavia.mfexam.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.SearchContract;
import com.pellavia.mfexam.presenter.SearchPresenter;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.kaoyan.R;

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.View {

    @Bind(R.id.search_load)
    LoadingLayout search_load;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.search_et_input)
    EditText search_et_input;
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    /**
     * Returned by setLoadingPage in initView and holds the animation_iv image; it is null before
     * initView runs.
     */
    LoadingLayout loadingLayout;
    /**
     * The spinner animation taken from animation_iv. It stays null until initView, so the progress
     * methods do nothing if called earlier.
     */
    AnimationDrawable animationDrawable;

    @OnClick({R.id.back_img, R.id.search_btn_ss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_btn_ss:
                GUtils.closeInputMethod(SearchActivity.this);
                mPresenter.search(true);
                break;
            case R.id.back_img:
                killMyself();
                break;
        }
    }

    @Override
    public void showLoading() {
        // Both refresh methods check the current state first, so a second identical call in a row
        // changes nothing.
        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null) {
            if (!recyclerview.getSwipeToRefresh().isRefreshing())
                recyclerview.setRefreshing(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void hideLoading() {
        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null) {
            if (recyclerview.getSwipeToRefresh().isRefreshing())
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
        finish();
    }

    @Override
    public void showEmpty() {
        // The status changes only while the animation is running; if it has already stopped,
        // search_load keeps its current status.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            search_load.setStatus(1);
        }
    }

    @Override
    public String getSearchText() {
        return search_et_input.getText().toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SearchPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("搜索题目");
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.search(true);
            }
        });

        // search_load is given the define_loading_page layout; the returned layout holds
        // animation_iv and the reload hook that searches again.
        loadingLayout = search_load.setLoadingPage(R.layout.define_loading_page);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.search(true);
            }
        });
        //定义一个动画view
        ImageView anim_imageView = loadingLayout
                .findViewById(R.id.animation_iv);
        anim_imageView.setImageResource(R.drawable.spinner);
        // The cast requires the spinner drawable to be an AnimationDrawable; any other drawable
        // type throws ClassCastException here.
        animationDrawable = (AnimationDrawable) anim_imageView.getDrawable();
        // The presenter builds the list adapter from this context; setAdapter is the method
        // through which an adapter reaches recyclerview.
        mPresenter.initAdapter(getContext());

        search_et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed: it hides the keyboard, searches
                // and returns true. Any other action returns false so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) search_et_input.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    mPresenter.search(true);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void showProgressLoading() {
        if (animationDrawable != null) {
            // Unlike hideProgressLoading, this only checks that the animation exists, so status 4
            // is set even if it is already running.
            animationDrawable.start();
            search_load.setStatus(4);
        }
    }

    @Override
    public void hideProgressLoading() {
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            search_load.setStatus(0);
        }
    }

    @Override
    public void setAdapter(SearchPresenter.SearchAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }

}
