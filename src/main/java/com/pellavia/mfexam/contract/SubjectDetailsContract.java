/*
 * View contract for a question pager that receives a state-saving fragment pager adapter, plus a
 * title and a test flag.
 */
package com.pellavia.mfexam.contract;

import android.support.v4.app.FragmentStatePagerAdapter;

import com.pellavia.mfexam.base.BaseView;

public interface SubjectDetailsContract {
    interface View extends BaseView {
        void setAdapter(FragmentStatePagerAdapter adapter);

        void setInfo(String title, boolean istest);
    }
}
