/*
 * View contract for a screen that receives a ready RecyclerView adapter from its presenter.
 */
package com.pellavia.mfexam.contract;

import android.support.v7.widget.RecyclerView;

import com.pellavia.mfexam.base.BaseView;

public interface ChapterExercisesContract {
    interface View extends BaseView {
        void setAdapter(RecyclerView.Adapter adapter);
    }
}
