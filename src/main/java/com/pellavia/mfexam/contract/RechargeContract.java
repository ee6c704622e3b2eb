/*
 * View contract that adds nothing beyond BaseView's loading, message and navigation calls.
 */
package com.pellavia.mfexam.contract;

import com.pellavia.mfexam.base.BaseView;

public interface RechargeContract {
    interface View extends BaseView {
    }
}
