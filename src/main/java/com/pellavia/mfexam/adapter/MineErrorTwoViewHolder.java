/*
 * Renders one child row of an expandable list. The row shows a chapter name, done and total counts
 * and a progress bar, plus a start image that hands the row's MineErrorChildEntity to a ListClick.
 * onBindViews binds the fields and tints the done count, and it must run before onUpdateViews,
 * which dereferences them. onUpdateViews resets the row through onSetViews and then fills it from
 * the model.
 */
package com.pellavia.mfexam.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pellavia.mfexam.entity.MineErrorChildEntity;
import com.pellavia.mfexam.utils.StringUtils;
import com.pellavia.www.mfst.kaoyan.R;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

public class MineErrorTwoViewHolder extends AbstractExpandableAdapterItem {


    @Bind(R.id.tiao2)
    TextView bottomLine;
    @Bind(R.id.book_name_tv2)
    TextView chapterNameTv;
    @Bind(R.id.textView11)
    TextView doneCountTv;
    @Bind(R.id.textView1)
    TextView totalCountTv;
    @Bind(R.id.imageView2)
    ImageView startImg;
    @Bind(R.id.tiao)
    TextView topLine;
    @Bind(R.id.progressBar1)
    ProgressBar bar;




    /**
     * Only the value 1 changes anything: onBindViews then recolors doneCountTv. The constructor
     * always overwrites this default.
     */
    private int type = 1;

    private ListClick mListClick;

    /**
     * Holds the model last shown. The click listener reads this field at click time, not a copy,
     * so a click reports whatever model the row shows now.
     */
    MineErrorChildEntity two;

    public MineErrorTwoViewHolder(int type, ListClick mListClick) {
        this.mListClick = mListClick;
        this.type = type;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.two_chapter_exercises_list_item;
    }

    @Override
    public void onUpdateViews(Object model, int position) {
        super.onUpdateViews(model, position);
        // Reset bottomLine to visible first, because a recycled item may have hidden it while it
        // showed the last child.
        onSetViews();
        two = (MineErrorChildEntity) model;
        if(two != null){
            chapterNameTv.setText(two.catname);
            doneCountTv.setText(two.alreadycount);
            // The slash sits in this view, so done "3" and num "10" read "3/10" across the two
            // views.
            totalCountTv.setText("/"+two.num);

            bar.setProgress(StringUtils.getBaiFenBi(StringUtils.to(two.alreadycount), StringUtils.to(two.num)));

            // Only the last child hides bottomLine. For example, with count 5, only index 4 hides
            // it.
            if(two.index == (two.count - 1)){
                bottomLine.setVisibility(View.GONE);
            }

            // Each update sets a new listener, which replaces the one left on a recycled row.
            startImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener, a click on startImg does nothing.
                    if(mListClick != null){
                        mListClick.clickedChild(two);
                    }
                }
            });

        }
    }

    @Override
    public void onBindViews(View view) {
        ButterKnife.bind(this,view);
        if(type == 1){
            doneCountTv.setTextColor(ContextCompat.getColor(view.getContext(),R.color.text_color_2));
        }
    }

    @Override
    public void onSetViews() {
        bottomLine.setVisibility(View.VISIBLE);
    }

    /**
     * Expansion toggles are ignored for this row.
     */
    @Override
    public void onExpansionToggled(boolean expanded) {
    }
}
