// Stand-in for the gutils library: subscribes a request on io, delivers on the main thread, turns code != 0 into onError.
package com.gutils.retrofit2;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GSubscribeManager {

    public static <T> Subscription CustomSendSubScribe(Observable<T> observable, Observer<T> observer) {
        return observable.map(t -> {
                    if (t instanceof WrapperRspEntity && ((WrapperRspEntity<?>) t).getCode() != 0)
                        throw new RuntimeException(((WrapperRspEntity<?>) t).getMsg());
                    return t;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
