// Stand-in for RollPagerView: a ViewPager with an optional bottom hint that auto-advances pages.
package com.jude.rollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

public class RollPagerView extends RelativeLayout {

    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private HintView mHintView;
    private int mDelay;

    private final Runnable mPlay = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1)
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % adapter.getCount());
            mHandler.postDelayed(this, mDelay);
        }
    };

    /**
     * The library reads its play delay and hint settings from XML attributes, while this stub
     * passes attrs only to RelativeLayout, so nothing auto-plays and no hint shows until
     * setPlayDelay and setHintView are called.
     */
    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mHintView != null) mHintView.setCurrent(position);
            }
        });
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        initHint();
    }

    public void setHintView(HintView hintView) {
        if (mHintView != null) removeView((View) mHintView);
        mHintView = hintView;
        if (hintView == null) return;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView((View) hintView, lp);
        initHint();
    }

    public void setHintPadding(int left, int top, int right, int bottom) {
        ((View) mHintView).setPadding(left, top, right, bottom);
    }

    public void setPlayDelay(int delay) {
        mDelay = delay;
        play();
    }

    private void play() {
        mHandler.removeCallbacks(mPlay);
        if (mDelay > 0) mHandler.postDelayed(mPlay, mDelay);
    }

    private void initHint() {
        PagerAdapter adapter = mViewPager.getAdapter();
        if (mHintView == null || adapter == null) return;
        mHintView.initView(adapter.getCount(), Gravity.CENTER);
        mHintView.setCurrent(mViewPager.getCurrentItem());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        play();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mPlay);
        super.onDetachedFromWindow();
    }
}
