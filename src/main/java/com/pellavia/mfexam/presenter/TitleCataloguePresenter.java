/*
 * Drives the answer-card screen. It sets the tabbed catalogue adapter, shows either the list or an
 * empty state, and in test mode runs a one-hour countdown on the main thread. The tick reschedules
 * itself every second and calls commitExam at zero, which is the same path the confirm dialog from
 * commit takes. commitExam stops the timer, records the wrong saved answers, opens the score
 * screen with all question ids, and closes the question-detail activity and this one. onDestroy
 * removes any pending tick.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.gutils.GActivityManager;
import com.pellavia.mfexam.adapter.TitleCatalogueAdapter;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.TitleCatalogueContract;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.mfexam.view.CommitExamActivity;

import java.util.List;

public class TitleCataloguePresenter extends BasePresenter<BaseModel, TitleCatalogueContract.View> {
    /**
     * One hour: 60 × 60 × 1000 = 3,600,000 ms.
     */
    private static final long TEST_TIME = 60 * 60 * 1000L;
    private Context context;
    private String bookId, title;
    private int chapter;
    private boolean istest, isError;
    private long testId;
    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Whole seconds left until testId plus one hour. For a test started 10 minutes ago:
            // (3,600,000 − 600,000) / 1000 = 3000.
            long left = (testId + TEST_TIME - System.currentTimeMillis()) / 1000;
            if (left <= 0) {
                mRootView.setDaojiShi("00:00");
                commitExam();
                return;
            }
            // Minutes and seconds from the remaining seconds: 3000 gives "50:00" and 59 gives
            // "00:59".
            mRootView.setDaojiShi(String.format("%02d:%02d", left / 60, left % 60));
            // The chain keeps running until handler.removeCallbacks(tick) is called.
            handler.postDelayed(this, 1000);
        }
    };

    public TitleCataloguePresenter(TitleCatalogueContract.View rootView, Intent intent) {
        super(rootView);
        bookId = intent.getStringExtra("cid_key");
        title = intent.getStringExtra("string");
        chapter = intent.getIntExtra("type", 0);
        istest = intent.getBooleanExtra("boolean", false);
        isError = intent.getBooleanExtra("ISERROR_KEY", false);
        // Without LONG_KEY the countdown measures a full hour from the moment this screen opens.
        testId = intent.getLongExtra("LONG_KEY", System.currentTimeMillis());
    }

    public void initAdapter(Context context, FragmentManager fm) {
        this.context = context;
        mRootView.setAdapter(new TitleCatalogueAdapter(fm, bookId, chapter, istest, isError));
        mRootView.setInfo(istest, isError);
        mRootView.showProgressLoding();
        // Queries the same book, chapter and error flag as the adapter to decide between the empty
        // view and hiding the progress view.
        if (new DBHelper(context).getQuestions(bookId, chapter, isError).isEmpty())
            mRootView.showEmpty();
        else
            mRootView.hideProgressLoding();
        if (istest)
            tick.run();
        else
            mRootView.hideTime();
    }

    public void commit() {
        mRootView.showDialog("确定交卷吗？", "稍后", "交卷", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitExam();
            }
        }, null).show();
    }

    /**
     * Judges the saved answers (a wrong one raises error_num) and opens the score screen.
     */
    private void commitExam() {
        // Removing the tick first stops a later tick from submitting again after a manual submit.
        handler.removeCallbacks(tick);
        DBHelper db = new DBHelper(context);
        // Passes false for the error flag, so the full chapter set is judged even in error mode.
        List<QuestionEntity> list = db.getQuestions(bookId, chapter, false);
        StringBuilder ids = new StringBuilder();
        for (QuestionEntity q : list) {
            // Only answered, mismatching questions are written back; correct and empty ones are
            // left unchanged.
            if (!q.mydaan.isEmpty() && !q.mydaan.equals(q.daan))
                db.saveAnswer(q.id, q.mydaan, 1);
            // Joins every id with commas and no leading comma: ids 4, 7 and 9 become "4,7,9".
            ids.append(ids.length() == 0 ? "" : ",").append(q.id);
        }
        mRootView.launchActivity(CommitExamActivity.getIntent(context, ids.toString(), title));
        // Matches the activity by its fully qualified class name, so renaming that class breaks
        // this close.
        GActivityManager.closeActivityByName("com.pellavia.mfexam.view.SubjectDetailsActivity");
        mRootView.killMyself();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
