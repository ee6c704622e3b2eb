/*
 * Single-method callback that signals success and delivers one String.
 */
package com.pellavia.mfexam.progress;

public interface CallBack2 {
    void onSuc(String s);
}
