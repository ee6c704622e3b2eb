/*
 * Checks that the view's phone and password fields are not empty, then sends them to the login
 * endpoint. On success it saves the returned user info, shows a success message and closes the
 * screen; on failure it shows the error message. The loading indicator is hidden when the request
 * completes or fails.
 */
package com.pellavia.mfexam.presenter;

import android.text.TextUtils;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.LoginContract;
import com.pellavia.mfexam.entity.UserInfoEntity;
import com.pellavia.mfexam.utils.UserInfoUtils;

import rx.Observer;

public class LoginPresenter extends BasePresenter<BaseModel, LoginContract.View> {

    public LoginPresenter(LoginContract.View rootView) {
        super(rootView);
    }

    /**
     * The phone is checked first, and each empty field stops with a prompt before any request is
     * made.
     */
    public void login() {
        if (TextUtils.isEmpty(mRootView.getPhone())) {
            mRootView.showMessage("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(mRootView.getPwd())) {
            mRootView.showMessage("请输入密码");
            return;
        }
        mRootView.showLoading();
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().login("exam_v3", "login",
                mRootView.getPhone(), mRootView.getPwd()), loginObserver));
    }

    private Observer<WrapperRspEntity<UserInfoEntity>> loginObserver = new Observer<WrapperRspEntity<UserInfoEntity>>() {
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
        public void onNext(WrapperRspEntity<UserInfoEntity> data) {
            // The user info is saved before the screen closes, so it is in place once this screen
            // is gone.
            UserInfoUtils.getInstance().saveUserInfo(data.getData());
            mRootView.showMessage("登录成功");
            mRootView.killMyself();
        }
    };
}
