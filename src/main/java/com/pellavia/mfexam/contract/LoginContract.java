/*
 * View contract that lets the login presenter read the entered phone and password.
 */
package com.pellavia.mfexam.contract;

import com.pellavia.mfexam.base.BaseView;

public interface LoginContract {
    interface View extends BaseView {
        String getPhone();

        String getPwd();
    }
}
