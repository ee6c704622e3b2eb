/*
 * View contract for the main screen. The presenter passes guide data, three adapters and the
 * current book name, and reports download progress. It also asks the view to confirm and then
 * start bank or app downloads.
 */
package com.pellavia.mfexam.contract;

import com.pellavia.mfexam.adapter.StartAdapter;
import com.pellavia.mfexam.entity.DBZipEntity;
import com.pellavia.mfexam.entity.StartEntity;
import com.pellavia.mfexam.entity.UpdataEntity;
import com.pellavia.mfexam.presenter.MainPresenter;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.base.BaseView;

public interface MainContract {
    interface View extends BaseView {
        void setData(StartEntity.GuideEntity data, boolean isShow);

        void setAdapter(StartAdapter leadAdapter, MainPresenter.MainMenuAdapter menuAdapter, MainPresenter.HistoryBookAdapter bookAdapter);

        void setBookName(String name);

        void onProgress(int mProgress);

        void showOrDownDialog(CallBack callBack);

        /**
         * The two openDownService overloads are told apart by argument type: DBZipEntity for the
         * bank, UpdataEntity for the app update.
         */
        void openDownService(DBZipEntity entity);

        void showUpDataDialog(UpdataEntity entity, CallBack callBack);

        void openDownService(UpdataEntity entity);
    }
}
