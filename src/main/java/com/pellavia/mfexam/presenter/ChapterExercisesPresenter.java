/*
 * Lists the chosen book's chapters in an expandable list, and opens a chapter's questions when a
 * child row is clicked. The constructor reads the intent's error flag once. That flag picks
 * between the normal view and the wrong-answer view: it sets the row holder's mode, which chapter
 * counts the database returns, and the mode passed to the question screen. initAdapter must run
 * before getData or clickedChild, since it sets the context and adapter they use.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;

import com.pellavia.mfexam.adapter.ListClick;
import com.pellavia.mfexam.adapter.MineErrorTwoViewHolder;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.ChapterExercisesContract;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.entity.MineErrorChildEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.view.SubjectDetailsActivity;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

import java.util.ArrayList;

public class ChapterExercisesPresenter extends BasePresenter<BaseModel, ChapterExercisesContract.View> implements ListClick {

    private Context context;
    /**
     * True in wrong-answer mode; false when the intent carries no such extra.
     */
    private boolean isError;
    private BookEntity book;
    private BaseExpandableAdapter adapter;

    public ChapterExercisesPresenter(ChapterExercisesContract.View rootView, Intent intent) {
        super(rootView);
        isError = intent.getBooleanExtra("ISERROR_KEY", false);
        // The book is read once here, and getData and clickedChild both use this reference.
        book = SystemHelper.getInstance().getBook();
    }

    public void initAdapter(Context context) {
        this.context = context;
        adapter = new BaseExpandableAdapter(new ArrayList()) {
            @Override
            public AbstractExpandableAdapterItem getItemView(Object type) {
                // Every row uses the same holder type: mode 1 in error mode, 0 otherwise, with
                // this presenter as its child-click listener.
                return new MineErrorTwoViewHolder(isError ? 1 : 0, ChapterExercisesPresenter.this);
            }
        };
        mRootView.setAdapter(adapter);
    }

    /**
     * The current book's chapters with their answered (error mode: wrong) counts.
     */
    public void getData() {
        adapter.updateData(new DBHelper(context).getChapters(book.id, isError));
    }

    @Override
    public void clickedChild(MineErrorChildEntity child) {
        mRootView.launchActivity(SubjectDetailsActivity.getIntent(context, book.id, child.catname, child.id, false, isError));
    }
}
