/*
 * View contract for registration that reads phone, password and code, and can show a received
 * code.
 */
package com.pellavia.mfexam.contract;

import com.pellavia.mfexam.base.BaseView;

public interface RegisterContract {
    interface View extends BaseView {
        String getPhone();

        String getPwd();

        String getCode();

        void showCodeDialog(String code);
    }
}
