/*
 * Presenter base that holds its view and collects Rx subscriptions so that onDestroy can cancel
 * them all at once.
 */
package com.pellavia.mfexam.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<M, V extends BaseView> {
    protected V mRootView;
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    public BasePresenter(V rootView) {
        this.mRootView = rootView;
    }

    protected void addSubscrebe(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    public void onDestroy() {
        // After this call, the composite unsubscribes anything added to it immediately.
        mSubscriptions.unsubscribe();
    }
}
