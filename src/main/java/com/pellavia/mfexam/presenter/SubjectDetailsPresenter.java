/*
 * Builds the question list for the swipeable question screen from the launch Intent and serves it
 * to a ViewPager through a state-saving fragment adapter. The constructor picks one of two modes.
 * If the "id" extra is present, it loads those questions and flags each with isresult. Otherwise
 * it reads the book, chapter, test and error extras, loads the chapter's questions and flags each
 * with istest. initAdapter must run before getFragment, because the adapter field stays null until
 * then. The inner adapter records the page fragments that are alive, keyed by position.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.pellavia.mfexam.AppAplication;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.SubjectDetailsContract;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.view.SubjectDetailsFragment;
import com.pellavia.mfexam.view.TitleCatalogueActivity;

import java.util.List;

public class SubjectDetailsPresenter extends BasePresenter<BaseModel, SubjectDetailsContract.View> {

    private String bookId, title;
    private int chapterId;
    private boolean istest, isError;
    /**
     * Test start time in milliseconds; it stays 0 in result mode and is forwarded unchanged to the
     * catalogue screen.
     */
    private long testId;
    private List<QuestionEntity> questions;
    private SubjectPagerAdapter adapter;

    public SubjectDetailsPresenter(SubjectDetailsContract.View rootView, Intent intent) {
        super(rootView);
        DBHelper db = new DBHelper(AppAplication.getInstance());
        title = intent.getStringExtra("string");
        String ids = intent.getStringExtra("id");
        if (ids != null) {
            // Result mode: the questions of a submitted test, with answers and analysis.
            bookId = SystemHelper.getInstance().getBook().id;
            questions = db.getQuestionsByIds(ids);
            for (QuestionEntity q : questions)
                q.isresult = true;
        } else {
            bookId = intent.getStringExtra("cid_key");
            chapterId = intent.getIntExtra("type", 0);
            istest = intent.getBooleanExtra("boolean", false);
            isError = intent.getBooleanExtra("ISERROR_KEY", false);
            testId = intent.getLongExtra("LONG_KEY", 0);
            // A test with no incoming start time begins fresh: the book's saved answers are wiped
            // and the clock becomes the start time. A nonzero LONG_KEY resumes without clearing.
            if (istest && testId == 0) {
                db.clearAnswers(bookId);
                testId = System.currentTimeMillis();
            }
            questions = db.getQuestions(bookId, chapterId, isError);
            for (QuestionEntity q : questions)
                q.istest = istest;
        }
    }

    public void initAdapter(FragmentManager fm) {
        adapter = new SubjectPagerAdapter(fm);
        mRootView.setAdapter(adapter);
        mRootView.setInfo(title, istest);
        // The adapter is still set with a count of 0, so the pager shows nothing beside the
        // message.
        if (questions.isEmpty())
            mRootView.showMessage("暂无题目");
    }

    public Intent getTikaIntent(Context context) {
        // Forwards the same book, chapter, testId and mode flags, so the catalogue works on the
        // same question set.
        return TitleCatalogueActivity.getIntent(context, bookId, title, chapterId, testId, isError, istest);
    }

    /**
     * The page at position while it exists, else null.
     */
    public SubjectDetailsFragment getFragment(int position) {
        return adapter.pages.get(position);
    }

    class SubjectPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Holds only the fragments currently instantiated; an off-screen page destroyed by the
         * pager has no entry.
         */
        SparseArray<SubjectDetailsFragment> pages = new SparseArray<>();

        SubjectPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return SubjectDetailsFragment.getInstance(questions.get(position));
        }

        @Override
        public int getCount() {
            return questions.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super may return a fragment restored from saved state instead of a new one from
            // getItem, so recording here covers both cases.
            SubjectDetailsFragment page = (SubjectDetailsFragment) super.instantiateItem(container, position);
            pages.put(position, page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Dropping the entry keeps getFragment from returning a page that is being torn down.
            pages.remove(position);
            super.destroyItem(container, position, object);
        }
    }
}
