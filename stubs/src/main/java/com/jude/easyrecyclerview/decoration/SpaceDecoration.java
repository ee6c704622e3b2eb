// Stand-in for EasyRecyclerView's SpaceDecoration: even spacing between items of a vertical list or grid.
package com.jude.easyrecyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private boolean mPaddingEdgeSide = true;
    private boolean mPaddingStart = true;

    public SpaceDecoration(int space) {
        mSpace = space;
    }

    public void setPaddingEdgeSide(boolean paddingEdgeSide) {
        mPaddingEdgeSide = paddingEdgeSide;
    }

    public void setPaddingStart(boolean paddingStart) {
        mPaddingStart = paddingStart;
    }

    // The adapter stand-in has no header or footer rows, so there is nothing to pad.
    public void setPaddingHeaderFooter(boolean paddingHeaderFooter) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) return;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int cols = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        int col = position % cols;
        // Split the gaps so every column keeps the same width.
        if (mPaddingEdgeSide) {
            outRect.left = mSpace - col * mSpace / cols;
            outRect.right = (col + 1) * mSpace / cols;
        } else {
            outRect.left = col * mSpace / cols;
            outRect.right = mSpace - (col + 1) * mSpace / cols;
        }
        outRect.top = position < cols && mPaddingStart ? mSpace : 0;
        outRect.bottom = mSpace;
    }
}
