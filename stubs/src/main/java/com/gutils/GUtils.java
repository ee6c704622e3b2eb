// Stand-in for the gutils library: app-wide toast, dp conversion, logging and keyboard helpers.
package com.gutils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

public class GUtils {

    private static Context sContext;

    public static void init(Application app) {
        sContext = app.getApplicationContext();
    }

    public static void showShort(String msg) {
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Toast.makeText(sContext, resId, Toast.LENGTH_SHORT).show();
    }

    public static int dip2px(float dp) {
        return (int) (dp * sContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void Log(String msg) {
        Log.d("GUtils", String.valueOf(msg));
    }

    public static void closeInputMethod(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
