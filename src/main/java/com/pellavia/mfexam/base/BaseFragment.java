/*
 * Base fragment that builds its view through initView, binds it with ButterKnife and calls
 * initData once the host activity is created. onDestroyView unbinds the views and calls the
 * presenter's onDestroy.
 */
package com.pellavia.mfexam.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    protected P mPresenter;
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is an Activity.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The subclass builds the view first, and binding follows so initData can use the bound
        // fields.
        View view = initView();
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subclasses override onViewReady to change when initData runs; the default runs it right
        // away.
        onViewReady();
    }

    protected void onViewReady() {
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Once unsubscribed, a CompositeSubscription cancels anything added later at once, so a
        // rebuilt view needs a fresh presenter.
        if (mPresenter != null)
            mPresenter.onDestroy();
    }

    protected abstract View initView();

    protected abstract void initData();
}
