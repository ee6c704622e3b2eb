/*
 * Builds one equal-width tab per ViewPager page, labelled with the adapter's page titles, and
 * highlights the selected tab. setViewPager clears old tabs, builds the row, registers a page
 * change listener and marks the current page. select recolours every tab: blue and bold for the
 * selected one, grey and normal for the rest. A tap on a tab moves the pager, and the pager's
 * listener then moves the highlight.
 */
package com.pellavia.mfexam.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout mTabs;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches the tab row to the strip's width when the tabs are narrower, so
        // the weights share the full width.
        setFillViewport(true);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(final ViewPager pager) {
        mTabs.removeAllViews();
        // The pager must already have an adapter. The tab count is fixed at this moment, so later
        // changes to the page count show up only after setViewPager runs again.
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            mTabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // The current page is marked right away, because no page-selected event fires for the page
        // already on screen.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView tab = (TextView) mTabs.getChildAt(i);
            tab.setTextColor(Color.parseColor(i == position ? "#2196F3" : "#666666"));
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
