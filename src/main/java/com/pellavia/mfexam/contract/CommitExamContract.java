/*
 * View contract for an exam result screen. The presenter supplies loading and empty states, title
 * and time, the number grid, right, wrong and undone counts with pie slices, and share data.
 */
package com.pellavia.mfexam.contract;

import com.pellavia.mfexam.adapter.TitleCatalogueFAdapter;
import com.pellavia.mfexam.entity.PieDataEntity;
import com.social.ShareBean;

import java.util.List;
import com.pellavia.mfexam.base.BaseView;

public interface CommitExamContract {
    interface View extends BaseView {
        void showProgressLoding();

        void hideProgressLoding();

        void showEmpty();

        void setInfo(String time, String title);

        void setAdapter(TitleCatalogueFAdapter adapter);

        void setDetails(String zhengque, String cuowu, String weizuoti, List<PieDataEntity> entity);

        void openShare(ShareBean bean);
    }
}
