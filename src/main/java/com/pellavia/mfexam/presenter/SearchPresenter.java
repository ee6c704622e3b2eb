/*
 * Searches the local question database for the trimmed text in the view's search box and lists the
 * matches, with HTML titles rendered and answers as plain text. The query runs through
 * Observable.fromCallable under the subscribe manager. One observer handles results and errors
 * alike, and an error is shown as an empty result. initAdapter must run first, since the query
 * uses its context and the reply fills its adapter.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gutils.retrofit2.GSubscribeManager;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.SearchContract;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.www.mfst.kaoyan.R;
import com.zzhoujay.richtext.RichText;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Observer;

public class SearchPresenter extends BasePresenter<BaseModel, SearchContract.View> {
    private Context context;
    private SearchAdapter adapter;

    public SearchPresenter(SearchContract.View rootView) {
        super(rootView);
    }

    public void initAdapter(Context context) {
        this.context = context;
        adapter = new SearchAdapter(context);
        mRootView.setAdapter(adapter);
    }

    public void search(boolean isRefresh) {
        // Spaces alone count as empty: "  " stops with a prompt and no query is made.
        final String word = mRootView.getSearchText().trim();
        if (word.isEmpty()) {
            mRootView.showMessage("请输入搜索内容");
            // Loading is also hidden on this early return, because no reply will come to hide it.
            mRootView.hideLoading();
            return;
        }
        // The full-page spinner while no result is listed (the first search, or after an empty one).
        if (adapter.getCount() == 0)
            mRootView.showProgressLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(Observable.fromCallable(new Callable<List<QuestionEntity>>() {
            @Override
            public List<QuestionEntity> call() {
                return new DBHelper(context).search(word);
            }
        }), new Observer<List<QuestionEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Any failure is handled as no matches, so the list clears and the empty state
                // shows.
                onNext(Collections.<QuestionEntity>emptyList());
            }

            @Override
            public void onNext(List<QuestionEntity> list) {
                // Old results are cleared before either branch, so an empty search leaves no stale
                // rows behind.
                adapter.clear();
                mRootView.hideLoading();
                if (list.isEmpty()) {
                    // showEmpty acts only while the spinner runs
                    mRootView.showProgressLoading();
                    mRootView.showEmpty();
                    return;
                }
                adapter.addAll(list);
                // Hides the full-page spinner once rows are in, whether or not this search showed
                // it.
                mRootView.hideProgressLoading();
            }
        }));
    }

    public class SearchAdapter extends RecyclerArrayAdapter<QuestionEntity> {
        public SearchAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder<QuestionEntity>(parent, R.layout.item_search) {
                @Override
                public void setData(QuestionEntity data) {
                    // The title is HTML rendered by RichText into its view; the answer is set as
                    // plain text.
                    RichText.fromHtml(data.title).into($(R.id.search_title));
                    ((TextView) $(R.id.search_daan)).setText("答案：" + data.daan);
                }
            };
        }
    }
}
