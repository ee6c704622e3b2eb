/*
 * Switches a frame between its XML content, an optional inflated loading page and an empty page
 * built on demand, by status code. Status 0 shows the content, 1 the empty page and 4 the loading
 * page, and any other code hides every child. setStatus walks all children on each call, so any
 * child other than the two pages counts as content. A tap on the empty page calls the reload
 * listener if one is set.
 */
package com.pellavia.mfexam.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Children from XML are the content; adds a loading page and an empty page over them. */
public class LoadingLayout extends FrameLayout {
    private View mLoadingPage;
    private TextView mEmptyPage;
    private OnReloadListener mListener;

    public interface OnReloadListener {
        void onReload(View v);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingLayout setLoadingPage(int layoutRes) {
        // A new loading page replaces the old one, which is removed first, so the layout holds at
        // most one loading page.
        if (mLoadingPage != null) {
            removeView(mLoadingPage);
        }
        // The page is inflated with this layout as parent for its layout params but not attached,
        // then added here. It stays hidden until setStatus(4).
        mLoadingPage = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        mLoadingPage.setVisibility(GONE);
        addView(mLoadingPage);
        return this;
    }

    public void setOnReloadListener(OnReloadListener listener) {
        mListener = listener;
    }

    public void setStatus(int status) {
        // The empty page is created only on the first status 1 call. Before that, statuses 0 and 4
        // have no empty page to hide.
        if (status == 1 && mEmptyPage == null) {
            mEmptyPage = new TextView(getContext());
            mEmptyPage.setText("暂无数据，点击重新加载");
            mEmptyPage.setGravity(Gravity.CENTER);
            mEmptyPage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onReload(v);
                    }
                }
            });
            addView(mEmptyPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean show;
            // Children are matched by identity. For example, status 4 with a loading page set
            // shows only that page and hides the content and the empty page, while status 4 with
            // no loading page hides everything.
            if (child == mLoadingPage)
                show = status == 4;
            else if (child == mEmptyPage)
                show = status == 1;
            else
                show = status == 0;
            child.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
