/*
 * Runs one question page: it shows the question's options, takes taps, judges the answer against
 * the correct one and manages a personal note. The question object from the fragment arguments is
 * shared state. Taps write its options' selected values, judging writes mydaan and error_num, and
 * notes write bj, with the database updated alongside. In a test a tap only saves the choice; in
 * practice a single-choice tap judges at once, and other types wait for showJiexi. initAdapter
 * must run before any other call, since it creates the database helper and the adapter.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.gutils.GUtils;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.adapter.QuestionAdapter;
import com.pellavia.mfexam.adapter.SubjectAdapter;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.SubjectDetailsFContract;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.entity.SubjectEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.progress.CallBack2;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.view.SubjectDetailsFragment;

import rx.Observer;

public class SubjectDetailsFPresenter extends BasePresenter<BaseModel, SubjectDetailsFContract.View> {

    /**
     * Its options' selected field holds 0 for unchosen, 1 for chosen, 2 for chosen and in the
     * right answer, and 3 for chosen and not in it.
     */
    private QuestionEntity question;
    private SubjectAdapter adapter;
    private DBHelper db;
    /**
     * Judged questions take no more taps and are not judged again.
     */
    private boolean judged;

    public SubjectDetailsFPresenter(SubjectDetailsFContract.View rootView, Bundle args, SubjectDetailsFragment.OnDataCallBack callBack) {
        super(rootView);
        question = (QuestionEntity) args.getSerializable("data_key");
    }

    public void initAdapter(Context context) {
        db = new DBHelper(context);
        adapter = new SubjectAdapter(context);
        // A saved answer outside a test was judged when it was given.
        judged = question.isresult || (!question.istest && !question.mydaan.isEmpty());
        // A saved answer restores the choice; else the choices kept on the question stay.
        if (!question.mydaan.isEmpty())
            for (int i = 0; i < question.subjects.size(); i++)
                question.subjects.get(i).selected = question.mydaan.contains(QuestionAdapter.subjets[i]) ? 1 : 0;
        // Judged questions are marked before the options are added, so the list first draws with
        // right and wrong states.
        if (judged)
            mark();
        adapter.addAll(question.subjects);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                if (judged) return;
                SubjectEntity item = adapter.getItem(i);
                // Type 1 is single choice, so all other options are cleared. Any other type
                // toggles only the tapped option.
                if (question.type == 1) {
                    for (SubjectEntity s : question.subjects)
                        s.selected = 0;
                    item.selected = 1;
                } else {
                    item.selected = item.selected == 0 ? 1 : 0;
                }
                adapter.notifyDataSetChanged();
                // In a test the choice is saved with a wrong flag of 0 and left unjudged. Outside
                // a test, only single choice judges straight away.
                if (question.istest)
                    db.saveAnswer(question.id, chosen(), 0);
                else if (question.type == 1)
                    showJiexi();
            }
        });
        mRootView.setAdapter(adapter);
        mRootView.setInfo(question);
        if (judged)
            mRootView.updataAnalysisAndNote(question);
    }

    /**
     * The chosen letters in option order, e.g. "AC".
     */
    private String chosen() {
        String letters = "";
        for (int i = 0; i < question.subjects.size(); i++)
            if (question.subjects.get(i).selected != 0)
                letters += QuestionAdapter.subjets[i];
        return letters;
    }

    /**
     * Chosen options become 2 (part of the right answer) or 3 (not).
     */
    private void mark() {
        for (int i = 0; i < question.subjects.size(); i++) {
            SubjectEntity s = question.subjects.get(i);
            if (s.selected != 0)
                s.selected = question.curdaan.contains(QuestionAdapter.subjets[i]) ? 2 : 3;
        }
    }

    /**
     * Judges the chosen options (nothing chosen: only the analysis shows) and shows the analysis.
     */
    public void showJiexi() {
        // Judging runs once. An empty choice or an already judged question skips straight to
        // showing the analysis.
        if (!judged && !chosen().isEmpty()) {
            judged = true;
            question.mydaan = chosen();
            mark();
            adapter.notifyDataSetChanged();
            // Only an exact match counts: with curdaan "AC", a saved "A" is wrong.
            boolean wrong = !question.curdaan.equals(question.mydaan);
            db.saveAnswer(question.id, question.mydaan, wrong ? 1 : 0);
            if (wrong)
                question.error_num++;
            // The answer is sent to the server only for a logged-in user. The reply is ignored,
            // and errors are only logged.
            if (UserInfoUtils.getInstance().getUserLoginStatus())
                addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().answer("exam_v3", "answer",
                        UserInfoUtils.getInstance().readUserInfo().mobile, question.id, question.mydaan), answerObserver));
        }
        mRootView.updataAnalysisAndNote(question);
    }

    private Observer<WrapperRspEntity<String>> answerObserver = new Observer<WrapperRspEntity<String>>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<String> data) {
        }
    };

    public void showNote() {
        // When the view reports the note as not shown, showJiexi runs first, judging any pending
        // choice and showing the analysis.
        if (!mRootView.isShowNote())
            showJiexi();
        if (TextUtils.isEmpty(question.bj))
            addNote();
        else
            updataNote();
    }

    public void addNote() {
        editNote("");
    }

    public void updataNote() {
        editNote(question.bj);
    }

    private void editNote(String content) {
        mRootView.showBiJiDialog(content, new CallBack2() {
            @Override
            public void onSuc(String s) {
                // Empty text leaves the stored note unchanged; removing a note goes through
                // deleteNote instead.
                if (TextUtils.isEmpty(s)) return;
                db.saveNote(question.id, s);
                question.bj = s;
                mRootView.showNote(s);
            }
        });
    }

    public void deleteNote() {
        mRootView.showDeleteBiJiDialog(new CallBack() {
            @Override
            public void onSuc() {
                // A null note clears it in the database, then on the question and in the view.
                db.saveNote(question.id, null);
                question.bj = null;
                mRootView.deleteNote();
            }
        });
    }

    /**
     * Returns the same question object the page edits, with its current answer, error count and
     * note.
     */
    public QuestionEntity get() {
        return question;
    }
}
