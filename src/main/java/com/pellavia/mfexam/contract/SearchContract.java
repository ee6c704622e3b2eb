/*
 * View contract for search. The presenter reads the query text, toggles a progress indicator, and
 * either shows an empty state or sets the result adapter.
 */
package com.pellavia.mfexam.contract;

import com.pellavia.mfexam.presenter.SearchPresenter;
import com.pellavia.mfexam.base.BaseView;

public interface SearchContract {
    interface View extends BaseView {
        void showEmpty();

        String getSearchText();

        void showProgressLoading();

        void hideProgressLoading();

        void setAdapter(SearchPresenter.SearchAdapter adapter);
    }
}
