/*
 * Sends a recharge request for the amount set by the view and reports whether it was paid.
 * setMoney must be called before commit. An amount of 0, the field's default, stops with a prompt
 * that depends on whether the amount was typed or picked.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.RechargeContract;
import com.pellavia.mfexam.utils.UserInfoUtils;

import rx.Observer;

public class RechargePresenter extends BasePresenter<BaseModel, RechargeContract.View> {
    private int money;

    public RechargePresenter(RechargeContract.View rootView) {
        super(rootView);
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void commit(boolean isEditMoney, Context context) {
        if (money == 0) {
            mRootView.showMessage(isEditMoney ? "请输入充值金额" : "请选择充值金额");
            return;
        }
        mRootView.showLoading();
        // Needs saved user info, because its phone number is sent with the amount.
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().recharge("exam_v3", "recharge",
                UserInfoUtils.getInstance().readUserInfo().mobile, money), rechargeObserver));
    }

    /**
     * Completion and failure both hide the loading indicator; failure also shows the error's
     * message.
     */
    private Observer<WrapperRspEntity<String>> rechargeObserver = new Observer<WrapperRspEntity<String>>() {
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
            // The billing stand-in answers "unpaid" unless a test has set it to paid.
            mRootView.showMessage("paid".equals(data.getData()) ? "充值成功" : "支付未完成，未扣款");
        }
    };
}
