/*
 * Application object that keeps a static handle to itself. On start it fixes the download folder
 * path and initialises GUtils and Fresco, before any activity is created.
 */
package com.pellavia.mfexam;

import android.app.Application;
import android.os.Environment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.gutils.GUtils;

public class AppAplication extends Application {
    /**
     * Where DlService keeps the downloaded files.
     */
    public static String SD_ZIP_PATH;
    private static AppAplication instance;

    public static AppAplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the library inits, so any getInstance call made during them finds it.
        instance = this;
        SD_ZIP_PATH = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/exam";
        GUtils.init(this);
        Fresco.initialize(this);
    }
}
