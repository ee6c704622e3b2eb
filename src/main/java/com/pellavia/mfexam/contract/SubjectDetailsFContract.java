/*
 * View contract for a single question page. The presenter sets the options adapter and the
 * question, and refreshes analysis and note. It drives editing and deleting a note through dialogs
 * whose callbacks return to it.
 */
package com.pellavia.mfexam.contract;

import com.pellavia.mfexam.adapter.SubjectAdapter;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.progress.CallBack2;
import com.pellavia.mfexam.base.BaseView;

public interface SubjectDetailsFContract {
    interface View extends BaseView {
        void setAdapter(SubjectAdapter adapter);

        void setInfo(QuestionEntity question);

        void updataAnalysisAndNote(QuestionEntity question);

        void showBiJiDialog(String content, CallBack2 back2);

        void showNote(String content);

        void deleteNote();

        /**
         * Lets the presenter ask whether the note is currently shown before changing it.
         */
        boolean isShowNote();

        void showDeleteBiJiDialog(CallBack back);
    }
}
