/*
 * Runs each request on its own background thread, streams the file into SD_ZIP_PATH, then either
 * unzips and imports the question bank or hands the apk to the system installer. Progress goes to
 * one static listener shared by all instances. Bank downloads report 0–90 while bytes arrive and
 * 100 after the import or on failure. START_NOT_STICKY means the system does not restart the
 * service after it is killed.
 */
package com.pellavia.mfexam.progress;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import com.gutils.GUtils;
import com.pellavia.mfexam.AppAplication;
import com.pellavia.mfexam.entity.DBZipEntity;
import com.pellavia.mfexam.entity.UpdataEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.mfexam.helper.SystemHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads the question bank ("boolean" true) and imports it, or the new apk ("ISUPDATA" true)
 * and opens its installer. "data_key" holds the DBZipEntity or UpdataEntity.
 */
public class DlService extends Service {
    public interface OnProgressListener {
        void onProgress(int progress);
    }

    /**
     * Static, so it outlives any one service instance; each set replaces it, and a null listener
     * makes progress go nowhere.
     */
    private static OnProgressListener mListener;

    public static void setOnProgressListener(OnProgressListener listener) {
        mListener = listener;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        if (intent == null)
            return START_NOT_STICKY;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // "boolean" is checked first, so an intent carrying both flags downloads only
                    // the bank.
                    if (intent.getBooleanExtra("boolean", false))
                        downBank((DBZipEntity) intent.getSerializableExtra("data_key"));
                    else if (intent.getBooleanExtra("ISUPDATA", false))
                        downApk((UpdataEntity) intent.getSerializableExtra("data_key"));
                } catch (Exception e) {
                    GUtils.Log("download failed: " + e);
                    // On a bank failure the listener still receives 100, so it is not left
                    // waiting. Apk failures are only logged.
                    if (intent.getBooleanExtra("boolean", false))
                        progress(100); // closes the dialog
                }
            }
        }).start();
        return START_NOT_STICKY;
    }

    private void downBank(DBZipEntity entity) throws Exception {
        // Only the bank download reports byte progress; the apk download passes no reporter.
        File zip = download(entity.url, "bank.zip", true);
        ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
        String json = null;
        // Reads every entry named "bank.json"; the last match wins, and with none json stays null
        // and is passed to importBank as null.
        for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry())
            if (e.getName().equals("bank.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // With no length or reporter, copy just reads until the current entry ends,
                // because the zip stream returns -1 at an entry's end.
                copy(in, out, 0, null);
                json = out.toString("UTF-8");
            }
        in.close();
        new DBHelper(getApplicationContext()).importBank(json);
        // The version is stored only if the import returned without throwing.
        SystemHelper.getInstance().putBankVersion(entity.version);
        progress(100);
    }

    private void downApk(UpdataEntity entity) throws Exception {
        File apk = download(entity.url, "app.apk", false);
        // The authority must equal the provider declared as the package name plus ".fileprovider".
        // The read grant lets the installer open the file, and NEW_TASK is required when starting
        // an activity from a Service.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    /**
     * Saves url into SD_ZIP_PATH; with report the download counts 0..90 of the progress.
     */
    private File download(String url, String name, boolean report) throws Exception {
        File dir = new File(AppAplication.SD_ZIP_PATH);
        dir.mkdirs();
        // A fixed name per kind, so each download overwrites the previous file of that kind.
        File file = new File(dir, name);
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        OutputStream out = new FileOutputStream(file);
        // getContentLength returns -1 when the size is unknown; copy then sends no progress
        // because length is not positive.
        copy(conn.getInputStream(), out, report ? conn.getContentLength() : 0, report ? this : null);
        out.close();
        conn.disconnect();
        return file;
    }

    private static void copy(InputStream in, OutputStream out, int length, DlService reporter) throws Exception {
        byte[] buf = new byte[8192];
        long done = 0;
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
            done += n;
            if (reporter != null && length > 0)
                reporter.progress((int) (done * 90 / length));
        }
    }

    private void progress(int p) {
        // Called from the worker thread, so onProgress runs off the main thread and the listener
        // must hand UI work back itself.
        if (mListener != null)
            mListener.onProgress(p);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }
}
