package com.pellavia.mfexam.base;

import android.content.Intent;

/**
 * What every contract's View offers its presenter.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void launchActivity(Intent intent);

    void killMyself();
}
