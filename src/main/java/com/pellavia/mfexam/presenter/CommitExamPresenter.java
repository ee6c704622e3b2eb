/*
 * Shows the result of a submitted test. It loads the questions named by the intent's id string
 * from the local database and counts right, wrong and unanswered ones. The counts go to the view
 * as numbers and pie slices, and the questions go to a list adapter. initAdapter must run first,
 * since getData uses the context and adapter it sets. share later reads the right and total counts
 * kept by getData, and title is reused for a new test and for the analysis screen.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;

import com.pellavia.mfexam.adapter.TitleCatalogueFAdapter;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.CommitExamContract;
import com.pellavia.mfexam.entity.PieDataEntity;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.view.SubjectDetailsActivity;
import com.social.ShareBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommitExamPresenter extends BasePresenter<BaseModel, CommitExamContract.View> {
    private String ids, title;
    private int right, total;
    private Context context;
    private TitleCatalogueFAdapter adapter;

    public CommitExamPresenter(CommitExamContract.View rootView, Intent intent) {
        super(rootView);
        ids = intent.getStringExtra("id");
        title = intent.getStringExtra("string");
    }

    public void initAdapter(Context context) {
        this.context = context;
        adapter = new TitleCatalogueFAdapter(context, false);
        mRootView.setAdapter(adapter);
    }

    public void initData() {
        mRootView.setInfo("交卷时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date()), title);
        getData(true);
    }

    public void getData(boolean isRefresh) {
        mRootView.showProgressLoding();
        List<QuestionEntity> list = new DBHelper(context).getQuestionsByIds(ids);
        mRootView.hideLoading();
        if (list.isEmpty()) {
            mRootView.showEmpty();
            return;
        }
        // Each question's mydaan must be non-null. An empty saved answer counts as undone.
        // Otherwise only an exact string match with daan counts as right: "AC" against "AC" is
        // right, while "A" against "AC" is wrong.
        int wrong = 0, undone = 0;
        // right and total are fields reset on every load, so share reports the latest counts.
        right = 0;
        total = list.size();
        for (QuestionEntity q : list) {
            if (q.mydaan.isEmpty())
                undone++;
            else if (q.mydaan.equals(q.daan))
                right++;
            else
                wrong++;
        }
        List<PieDataEntity> pie = new ArrayList<>();
        pie.add(new PieDataEntity("正确", right, TitleCatalogueFAdapter.GREEN));
        pie.add(new PieDataEntity("错误", wrong, TitleCatalogueFAdapter.RED));
        pie.add(new PieDataEntity("未做", undone, TitleCatalogueFAdapter.GREY));
        mRootView.setDetails(right + "", wrong + "", undone + "", pie);
        adapter.clear();
        adapter.addAll(list);
        mRootView.hideProgressLoding();
    }

    /**
     * A new test on the current book.
     */
    public void again(Context context) {
        // Starts test mode with id 0 on the current book, then closes this result screen.
        mRootView.launchActivity(SubjectDetailsActivity.getIntent(context, SystemHelper.getInstance().getBook().id, title, 0, true, false));
        mRootView.killMyself();
    }

    public void jiexi(Context context) {
        mRootView.launchActivity(SubjectDetailsActivity.getIntent(context, ids, title));
    }

    public void share(Context context) {
        mRootView.openShare(new ShareBean(title, "我在模拟考试中答对了" + right + "题，共" + total + "题", ""));
    }
}
