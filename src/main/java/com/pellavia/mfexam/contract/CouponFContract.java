/*
 * View contract for a coupon list page that receives the presenter's own CouponAdapter.
 */
package com.pellavia.mfexam.contract;

import com.pellavia.mfexam.presenter.CouponFPresenter;
import com.pellavia.mfexam.base.BaseView;

public interface CouponFContract {
    interface View extends BaseView {
        void setAdapter(CouponFPresenter.CouponAdapter adapter);
    }
}
