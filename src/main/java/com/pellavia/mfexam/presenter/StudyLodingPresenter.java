/*
 * Shows a list of books with the user's study progress and, when one is picked, records it and
 * opens the main screen. getData requests the schedule, and booksObserver fills the adapter with
 * the reply. initAdapter must run first, because both observers and the click listener use the
 * adapter and context it stores. A click stores the book in SystemHelper. For a logged-in user the
 * book is then saved on the server, and bookAdapterObserver calls startMain with the entity field
 * set at click time; otherwise startMain runs at once.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gutils.GUtils;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.StudyLodingContract;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.view.MainActivity;
import com.pellavia.www.mfst.kaoyan.R;

import java.math.BigDecimal;
import java.util.List;

import rx.Observer;

public class StudyLodingPresenter extends BasePresenter<BaseModel, StudyLodingContract.View> implements StudyLodingContract.Presenter {

    private Context context;
    private StudyLodingAdapter adapter;
    /**
     * Book chosen by the last click, which bookAdapterObserver reads when the save reply arrives;
     * a second click before that reply replaces it.
     */
    private BookEntity entity;

    public StudyLodingPresenter(StudyLodingContract.View rootView) {
        super(rootView);
    }

    @Override
    public void initAdapter(final Context context) {
        this.context = context;
        adapter = new StudyLodingAdapter(context);
        mRootView.setAdapter(adapter);
        //书籍选择后进入主界面
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                // Set before the save request is sent, so that the observer's onNext finds the
                // chosen book.
                entity = adapter.getItem(postion);
                SystemHelper.getInstance().putBook(adapter.getItem(postion));
                SystemHelper.getInstance().putBookId(adapter.getItem(postion).id);
                // Login status decides whether the choice is first saved against the user's mobile
                // number or opens the main screen straight away.
                if (UserInfoUtils.getInstance().getUserLoginStatus()) {
                    addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().saveUserBook("exam_v3", "keepUserBook", UserInfoUtils.getInstance().readUserInfo().mobile, adapter.getItem(postion).id), bookAdapterObserver));
                } else {
                    startMain(context, adapter.getItem(postion));
                }
            }
        });
    }

    /**
     * 保存最近学习的资料....
     */
    private Observer<WrapperRspEntity<String>> bookAdapterObserver = new Observer<WrapperRspEntity<String>>() {
        @Override
        public void onCompleted() {
        }

        // A failed save is only logged and startMain is not called, so the user stays on this
        // screen.
        @Override
        public void onError(Throwable e) {
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<String> data) {
            startMain(context, entity);
        }
    };

    /**
     * Stores the book in SystemHelper once more, marks the intent with ISUPDATA set to true,
     * launches MainActivity and then closes this view.
     */
    public void startMain(Context context, BookEntity entity) {
        SystemHelper.getInstance().putBook(entity);
        Intent toMain = new Intent(context, MainActivity.class);
        toMain.putExtra("ISUPDATA", true);
        mRootView.launchActivity(toMain);
        mRootView.killMyself();
    }

    /**
     * Shows the loading state here; booksObserver hides it on both completion and error.
     */
    public void getData(boolean isRefresh) {
        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().getSchedule("exam_v3", "schedule", "157"), booksObserver));
    }

    //书籍进度观察者
    private Observer<WrapperRspEntity<List<BookEntity>>> booksObserver = new Observer<WrapperRspEntity<List<BookEntity>>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            GUtils.Log(e.getMessage());
        }

        // An empty list leaves the rows already shown in place; a non-empty list replaces all of
        // them. getData() must not return null here.
        @Override
        public void onNext(WrapperRspEntity<List<BookEntity>> data) {
            if (!data.getData().isEmpty()) {
                adapter.clear();
                adapter.addAll(data.getData());
            }
        }
    };

    public class StudyLodingAdapter extends RecyclerArrayAdapter<BookEntity> {

        public StudyLodingAdapter(Context context) {
            super(context);
        }

        /**
         * Every row uses this same holder, whatever the viewType.
         */
        @Override
        public StudyLodingViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new StudyLodingViewHolder(parent);
        }
    }

    public class StudyLodingViewHolder extends BaseViewHolder<BookEntity> {

        @Bind(R.id.biaoti_tv)
        TextView biaoti_tv;

        @Bind(R.id.weiwanchen_tv)
        TextView weiwanchen_tv;

        @Bind(R.id.cuowu_tv)
        TextView cuowu_tv;

        @Bind(R.id.zhengque_tv)
        TextView zhengque_tv;

        @Bind(R.id.jindu_tv)
        TextView jindu_tv;

        /**
         * Inflates rate_of_learning_item and fills the five annotated fields through the generated
         * ViewBinder.
         */
        public StudyLodingViewHolder(ViewGroup parent) {
            super(parent, R.layout.rate_of_learning_item);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(BookEntity data) {
            super.setData(data);
            // Progress is (suc + fail) × 100 / num, computed exactly in BigDecimal (a double gives
            // 56.99 for 57 of 100), so num must parse to a nonzero int. Example: suc 3, fail 1, num 8 gives 50.
            BigDecimal b = new BigDecimal((Integer.parseInt(data.suc.trim()) + Integer.parseInt(data.fail.trim())) * 100)
                    .divide(new BigDecimal(Integer.parseInt(data.num.trim())), 2, BigDecimal.ROUND_DOWN);
            // Appends a percent sign to the two-decimal value, so the example above shows
            // "50.00%".
            jindu_tv.setText(b.setScale(2, BigDecimal.ROUND_DOWN) + "%");
            biaoti_tv.setText("" + data.catname);
            cuowu_tv.setText(data.fail + "");
            zhengque_tv.setText(data.suc + "");
            // The unfinished count is num minus fail minus suc, each parsed after trimming; with
            // num 8, fail 1 and suc 3 it shows 4.
            weiwanchen_tv.setText((Integer.parseInt(data.num.trim()) - Integer.parseInt(data.fail.trim()) - Integer.parseInt(data.suc.trim())) + "");
        }
    }
}
