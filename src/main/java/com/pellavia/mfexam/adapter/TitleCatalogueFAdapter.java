/*
 * Grid adapter that shows each question's 1-based number. The background tells whether the
 * question was answered and, outside a test, whether the answer matched the right one.
 */
package com.pellavia.mfexam.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.www.mfst.kaoyan.R;

/**
 * Grid of question numbers coloured by state: in a test answered / not, otherwise right / wrong / not done.
 */
public class TitleCatalogueFAdapter extends RecyclerArrayAdapter<QuestionEntity> {
    public static final int BLUE = Color.parseColor("#2196F3");
    public static final int GREEN = Color.parseColor("#37d0c7");
    public static final int RED = Color.parseColor("#FF3030");
    public static final int GREY = Color.parseColor("#CCCCCC");
    /**
     * When true, correctness is hidden: answered questions turn blue instead of green or red.
     */
    private boolean istest;

    public TitleCatalogueFAdapter(Context context, boolean istest) {
        super(context);
        this.istest = istest;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NumberHolder(parent);
    }

    class NumberHolder extends BaseViewHolder<QuestionEntity> {
        TextView num;

        NumberHolder(ViewGroup parent) {
            super(parent, R.layout.item_title_catalogue);
            num = $(R.id.catalogue_num);
        }

        @Override
        public void setData(QuestionEntity data) {
            // numbertotal is 0-based, so the first question shows 1.
            num.setText((data.numbertotal + 1) + "");
            // A null or empty mydaan counts as not done, for example a question with no record
            // row.
            boolean done = data.mydaan != null && !data.mydaan.isEmpty();
            // Grey takes priority in both modes. Outside a test, mydaan "AC" against daan "AC" is
            // green and "A" is red, since only an exact string match counts.
            if (!done)
                num.setBackgroundColor(GREY);
            else if (istest)
                num.setBackgroundColor(BLUE);
            else
                num.setBackgroundColor(data.mydaan.equals(data.daan) ? GREEN : RED);
        }
    }
}
