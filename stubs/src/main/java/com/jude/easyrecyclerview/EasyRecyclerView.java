// Stand-in for EasyRecyclerView: a RecyclerView inside a SwipeRefreshLayout, built in code.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class EasyRecyclerView extends FrameLayout {

    private final SwipeRefreshLayout mSwipe;
    private final RecyclerView mRecycler;

    /**
     * The library reads its own XML attributes here, such as padding and the empty, progress and
     * error layouts, while this stub passes attrs only to FrameLayout and has no empty, progress
     * or error views.
     */
    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwipe = new SwipeRefreshLayout(context);
        mRecycler = new RecyclerView(context);
        mSwipe.addView(mRecycler, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mSwipe, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Pull to refresh only once a listener is set.
        mSwipe.setEnabled(false);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecycler.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecycler.addItemDecoration(decoration);
    }

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    public SwipeRefreshLayout getSwipeToRefresh() {
        return mSwipe;
    }

    public void setRefreshing(boolean refreshing) {
        mSwipe.setRefreshing(refreshing);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mSwipe.setEnabled(true);
        mSwipe.setOnRefreshListener(listener);
    }

    public void setRefreshingColorResources(int... colorResIds) {
        mSwipe.setColorSchemeResources(colorResIds);
    }
}
