/*
 * Base for the app's screens. onCreate sets the layout, binds views, registers the activity with
 * GActivityManager, then calls the presenter, view and data hooks in that fixed order. onDestroy
 * undoes these steps. It also adds a left-edge swipe that closes the screen.
 */
package com.pellavia.mfexam.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import butterknife.ButterKnife;

import com.gutils.GActivityManager;
import com.gutils.GUtils;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    protected P mPresenter;
    private boolean swipeBackEnable = true;
    private float downX = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding needs the inflated layout, and the hooks below run after it so they can use the
        // bound fields.
        ButterKnife.bind(this);
        GActivityManager.addActivity(this);
        // The presenter is created before initView and initData so both can use mPresenter.
        initPresenter();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter stays null if initPresenter assigns none.
        if (mPresenter != null)
            mPresenter.onDestroy();
        ButterKnife.unbind(this);
        GActivityManager.removeActivity(this);
    }

    /**
     * Swipe back: a drag that starts within 20dp of the left edge and runs over a third of the
     * width finishes the screen.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeBackEnable) {
            // A down press within 20dp of the left edge records its x. Any other down press sets
            // downX to -1, which disables the lift test. The lift must land more than a third of
            // the window width to the right, for example over 360px on a 1080px window.
            if (ev.getAction() == MotionEvent.ACTION_DOWN)
                downX = ev.getX() < GUtils.dip2px(20) ? ev.getX() : -1;
            else if (ev.getAction() == MotionEvent.ACTION_UP && downX >= 0
                    && ev.getX() - downX > getWindow().getDecorView().getWidth() / 3) {
                finish();
                // Returning true without calling super keeps this up event from reaching the
                // views.
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Once turned off, the gesture cannot be turned back on.
     */
    public void setSwipeBackEnableFalse() {
        swipeBackEnable = false;
    }

    public Context getContext() {
        return this;
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    public abstract void initData();
}
