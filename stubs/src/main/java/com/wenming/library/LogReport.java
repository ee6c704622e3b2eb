// Stand-in for LogReport (wenming): the real one uploads collected crash logs; there is no server here.
package com.wenming.library;

import android.content.Context;
import android.util.Log;

public class LogReport {
    private static final LogReport INSTANCE = new LogReport();

    public static LogReport getInstance() {
        return INSTANCE;
    }

    public void upload(Context context) {
        Log.i("LogReport", "no crash-log server configured for " + context.getPackageName() + "; nothing uploaded");
    }
}
