/*
 * View contract for the answer card screen: loading and empty states, the tab adapter, test and
 * error flags, and a countdown text the presenter updates or hides. showDialog returns the
 * NoticeDialog, so the caller keeps a handle to it.
 */
package com.pellavia.mfexam.contract;

import com.pellavia.mfexam.adapter.TitleCatalogueAdapter;
import com.pellavia.mfexam.weight.NoticeDialog;
import com.pellavia.mfexam.base.BaseView;

public interface TitleCatalogueContract {
    interface View extends BaseView {
        void showProgressLoding();

        void hideProgressLoding();

        void showEmpty();

        void setAdapter(TitleCatalogueAdapter mAdapter);

        void setInfo(boolean istest, boolean isError);

        void hideTime();

        void setDaojiShi(String timestr);

        NoticeDialog showDialog(String msg, String n_btn, String p_btn, android.view.View.OnClickListener commitListener, android.view.View.OnClickListener laterListener);
    }
}
