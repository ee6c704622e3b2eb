/*
 * View contract for one answer card page. It receives the number grid adapter and a MuluEntity of
 * counts, and can set a result to hand back to the caller.
 */
package com.pellavia.mfexam.contract;

import android.content.Intent;

import com.pellavia.mfexam.adapter.TitleCatalogueFAdapter;
import com.pellavia.mfexam.entity.MuluEntity;
import com.pellavia.mfexam.base.BaseView;

public interface TitleCatalogueFContract {
    interface View extends BaseView {
        void setAdapter(TitleCatalogueFAdapter mAdapter);

        void setVResult(int result_code, Intent data);

        void setInfo(MuluEntity data);
    }
}
