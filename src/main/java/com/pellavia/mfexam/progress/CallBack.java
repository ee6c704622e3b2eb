/*
 * Single-method callback that signals success and carries no result.
 */
package com.pellavia.mfexam.progress;

public interface CallBack {
    void onSuc();
}
