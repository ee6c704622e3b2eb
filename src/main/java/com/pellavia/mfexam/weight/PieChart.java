/*
 * Draws a pie from a list of PieDataEntity values and colours, each slice sized by its share of
 * the total. setDataList stores the list and requests a redraw. onDraw draws nothing for a null
 * list or a zero total.
 */
package com.pellavia.mfexam.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pellavia.mfexam.entity.PieDataEntity;

import java.util.List;

public class PieChart extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private List<PieDataEntity> mDataList;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataList(List<PieDataEntity> dataList) {
        mDataList = dataList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList == null) {
            return;
        }
        float total = 0;
        for (PieDataEntity e : mDataList) {
            total += e.value;
        }
        if (total == 0) {
            return;
        }
        // The pie fills the largest centred square. For a 300 by 200 view, r is 100 around the
        // centre (150, 100).
        float r = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        mRect.set(cx - r, cy - r, cx + r, cy + r);
        // Slices start at the top, -90 degrees, and go clockwise. For example, values 1 and 3
        // sweep 90 and 270 degrees.
        float start = -90;
        for (PieDataEntity e : mDataList) {
            float sweep = e.value / total * 360;
            mPaint.setColor(e.color);
            canvas.drawArc(mRect, start, sweep, true, mPaint);
            start += sweep;
        }
    }
}
