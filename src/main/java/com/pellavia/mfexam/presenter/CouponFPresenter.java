/*
 * Loads one tab's coupons for the saved user's phone number from the server and shows them as
 * cards with name, amount and expiry date. The coupon type comes from the fragment arguments and
 * is sent with each request. initAdapter must run before getData. One shared observer replaces the
 * adapter's contents on each reply and hides the loading indicator on completion or error.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.CouponFContract;
import com.pellavia.mfexam.entity.CouponEntity;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.www.mfst.kaoyan.R;

import java.util.List;

import rx.Observer;

public class CouponFPresenter extends BasePresenter<BaseModel, CouponFContract.View> {
    private int type;
    private CouponAdapter adapter;

    public CouponFPresenter(CouponFContract.View rootView, Bundle args) {
        super(rootView);
        // Defaults to 0 when the key is absent from the arguments.
        type = args.getInt("COUPON_TYPE_KEY");
    }

    public void initAdapter(Context context) {
        adapter = new CouponAdapter(context);
        mRootView.setAdapter(adapter);
    }

    public void getData(boolean isRefresh) {
        mRootView.showLoading();
        // Needs saved user info, because its mobile field is read here for the request.
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().getCoupon("exam_v3", "coupon",
                UserInfoUtils.getInstance().readUserInfo().mobile, type), couponObserver));
    }

    /**
     * One observer serves every request, and each successful reply clears the list before adding.
     * A refresh therefore replaces the rows rather than appending to them.
     */
    private Observer<WrapperRspEntity<List<CouponEntity>>> couponObserver = new Observer<WrapperRspEntity<List<CouponEntity>>>() {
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
        public void onNext(WrapperRspEntity<List<CouponEntity>> data) {
            adapter.clear();
            adapter.addAll(data.getData());
        }
    };

    public class CouponAdapter extends RecyclerArrayAdapter<CouponEntity> {

        public CouponAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new CouponViewHolder(parent);
        }
    }

    class CouponViewHolder extends BaseViewHolder<CouponEntity> {

        CouponViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_coupon);
        }

        /**
         * The amount is prefixed with a yuan sign, and the date with a validity label.
         */
        @Override
        public void setData(CouponEntity data) {
            ((TextView) $(R.id.coupon_name)).setText(data.name);
            ((TextView) $(R.id.coupon_money)).setText("¥" + data.money);
            ((TextView) $(R.id.coupon_time)).setText("有效期至 " + data.time);
        }
    }
}
