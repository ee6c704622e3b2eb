/*
 * Contract pairing a view that receives a StudyLodingAdapter with a presenter whose initAdapter
 * needs a Context to build it.
 */
package com.pellavia.mfexam.contract;

import android.content.Context;

import com.pellavia.mfexam.base.BaseView;
import com.pellavia.mfexam.presenter.StudyLodingPresenter;

public interface StudyLodingContract {
    interface View extends BaseView {
        void setAdapter(StudyLodingPresenter.StudyLodingAdapter adapter);
    }

    interface Presenter {
        void initAdapter(Context context);
    }
}
