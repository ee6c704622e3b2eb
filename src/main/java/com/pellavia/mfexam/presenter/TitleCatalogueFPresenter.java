/*
 * Fills one tab of the answer-card grid and reports tallies for the whole question set. The
 * constructor reads the fragment arguments. initAdapter must run before getData, which uses the
 * stored context and adapter. getData reloads from the database on each call, keeps this tab's
 * questions and counts every question by answer state. Tapping a cell returns that question's
 * numbertotal as the result and closes the screen.
 */
package com.pellavia.mfexam.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.adapter.TitleCatalogueFAdapter;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.TitleCatalogueFContract;
import com.pellavia.mfexam.entity.MuluEntity;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.helper.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class TitleCatalogueFPresenter extends BasePresenter<BaseModel, TitleCatalogueFContract.View> {
    public boolean isTest;
    private boolean isError;
    private int type, chapter;
    private String bookId;
    private Context context;
    private TitleCatalogueFAdapter adapter;

    public TitleCatalogueFPresenter(TitleCatalogueFContract.View rootView, Bundle args) {
        super(rootView);
        // The tab index starts at 0 and is shifted by one to match q.type, so tab 0 shows
        // questions whose type is 1.
        type = args.getInt("int") + 1;
        isTest = args.getBoolean("boolean");
        isError = args.getBoolean("ISERROR_KEY");
        bookId = args.getString("cid_key");
        chapter = args.getInt("type");
    }

    public void initAdapter(Context context) {
        this.context = context;
        adapter = new TitleCatalogueFAdapter(context, isTest);
        mRootView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mRootView.setVResult(Activity.RESULT_OK, new Intent().putExtra("int", adapter.getItem(position).numbertotal));
                mRootView.killMyself();
            }
        });
    }

    /**
     * This tab's questions (the error card: all of them) into the grid; the counts cover both tabs.
     */
    public void getData(boolean isRefresh) {
        List<QuestionEntity> all = new DBHelper(context).getQuestions(bookId, chapter, isError);
        List<QuestionEntity> tab = new ArrayList<>();
        MuluEntity mulu = new MuluEntity();
        for (QuestionEntity q : all) {
            // In error mode the type filter is skipped, so this tab gets every question.
            if (isError || q.type == type)
                tab.add(q);
            // An empty mydaan raises weizuo. In test mode any non-empty answer raises zque without
            // a comparison. Otherwise mydaan is compared with daan: "A" against "B" raises cuowu.
            // The counts cover all questions, not only this tab's.
            if (q.mydaan.isEmpty())
                mulu.weizuo++;
            else if (isTest || q.mydaan.equals(q.daan))
                mulu.zque++;
            else
                mulu.cuowu++;
        }
        // Clearing first makes each call replace the grid rather than append to it.
        adapter.clear();
        adapter.addAll(tab);
        mRootView.setInfo(mulu);
        mRootView.hideLoading();
    }
}
