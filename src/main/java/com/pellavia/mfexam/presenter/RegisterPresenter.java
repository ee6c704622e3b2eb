/*
 * Registers an account in two steps. getVerificationCode sends the phone number to the code
 * endpoint and shows the returned code in a dialog. register sends phone, password and code to the
 * register endpoint. Each step checks its required fields first and stops with a prompt at the
 * first empty one. The two observers are separate: a code reply opens the dialog, while a register
 * reply shows a success message and closes the screen, and both hide loading on completion or
 * error.
 */
package com.pellavia.mfexam.presenter;

import android.text.TextUtils;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.RegisterContract;

import rx.Observer;

public class RegisterPresenter extends BasePresenter<BaseModel, RegisterContract.View> {

    public RegisterPresenter(RegisterContract.View rootView) {
        super(rootView);
    }

    /**
     * Needs only the phone number; the password and code are not checked at this step.
     */
    public void getVerificationCode() {
        if (TextUtils.isEmpty(mRootView.getPhone())) {
            mRootView.showMessage("请输入手机号");
            return;
        }
        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().getCode("exam_v3", "code",
                mRootView.getPhone()), codeObserver));
    }

    public void register() {
        // The checks run in order phone, password, code, so only the first empty field is
        // reported.
        if (TextUtils.isEmpty(mRootView.getPhone())) {
            mRootView.showMessage("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(mRootView.getPwd())) {
            mRootView.showMessage("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(mRootView.getCode())) {
            mRootView.showMessage("请输入验证码");
            return;
        }
        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().register("exam_v3", "register",
                mRootView.getPhone(), mRootView.getPwd(), mRootView.getCode()), registerObserver));
    }

    private Observer<WrapperRspEntity<String>> codeObserver = new Observer<WrapperRspEntity<String>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.showMessage(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<String> data) {
            // The code text from the reply is handed to the dialog as it is.
            mRootView.showCodeDialog(data.getData());
        }
    };

    private Observer<WrapperRspEntity<String>> registerObserver = new Observer<WrapperRspEntity<String>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.showMessage(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<String> data) {
            // The message is shown before killMyself closes the screen.
            mRootView.showMessage("注册成功");
            mRootView.killMyself();
        }
    };
}
