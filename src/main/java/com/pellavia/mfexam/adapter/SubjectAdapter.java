/*
 * Renders a question's options in a RecyclerView. Each row takes its letter from
 * QuestionAdapter.subjets by position and takes its colours from the option's selected state.
 */
package com.pellavia.mfexam.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.entity.SubjectEntity;
import com.pellavia.www.mfst.kaoyan.R;

/**
 * The options of a question: letter and text, coloured by SubjectEntity.selected.
 */
public class SubjectAdapter extends RecyclerArrayAdapter<SubjectEntity> {

    public SubjectAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubjectViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base bind delivers the entity through setData. The letter is set afterwards by
        // position, so QuestionAdapter.subjets needs an entry for every option shown.
        super.onBindViewHolder(holder, position);
        ((SubjectViewHolder) holder).letterTv.setText(QuestionAdapter.subjets[position]);
    }

    class SubjectViewHolder extends BaseViewHolder<SubjectEntity> {
        TextView letterTv;
        TextView contentTv;

        SubjectViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_subject);
            letterTv = $(R.id.subject_letter);
            contentTv = $(R.id.subject_content);
        }

        @Override
        public void setData(SubjectEntity data) {
            // 0 plain, 1 chosen, 2 right, 3 wrong
            int[] colors = {ContextCompat.getColor(getContext(), R.color.gray),
                    ContextCompat.getColor(getContext(), R.color.light_blue), 0xFF37D0C7, 0xFFFF3030};
            // selected indexes colors directly, so it must be 0 to 3. For example, 3 paints the
            // letter box red.
            letterTv.setBackgroundColor(colors[data.selected]);
            // An unchosen option keeps black text beside a grey letter box. In every other state
            // the text takes the same colour as its letter box.
            contentTv.setTextColor(data.selected == 0 ? Color.BLACK : colors[data.selected]);
            // Option text is parsed as HTML, so markup in the bank shows as formatting.
            contentTv.setText(Html.fromHtml(data.content));
        }
    }
}
