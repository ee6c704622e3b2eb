/*
 * Keeps at most one loading dialog at a time in a static field. Showing a new one dismisses the
 * old one first. Hiding dismisses it and clears the field, so a second hide does nothing.
 */
package com.pellavia.mfexam.weight;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressHUD {
    private static ProgressDialog mDialog;

    public static void showDialogLoading(Context context, boolean cancelable) {
        HideDialogLoading();
        mDialog = new ProgressDialog(context);
        mDialog.setIndeterminate(true);
        mDialog.setMessage("加载中...");
        mDialog.setCancelable(cancelable);
        mDialog.show();
    }

    public static void HideDialogLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
