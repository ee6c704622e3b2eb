// Stand-in for FcPermission (lypeer): checks, requests and splits runtime permission results.
package com.lypeer.fcpermission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.lypeer.fcpermission.impl.FcPermissionsCallbacks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FcPermissions {

    public static void requestPermissions(final Activity activity, String rationale, final int requestCode, final String[] perms) {
        boolean granted = true, showRationale = false;
        for (String p : perms) {
            granted &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
        }
        if (granted) {
            ((FcPermissionsCallbacks) activity).onPermissionsGranted(requestCode, new ArrayList<>(Arrays.asList(perms)));
        } else if (showRationale) {
            new AlertDialog.Builder(activity).setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, (d, w) -> ActivityCompat.requestPermissions(activity, perms, requestCode))
                    .setNegativeButton(android.R.string.cancel, null).show();
        } else {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object receiver) {
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        FcPermissionsCallbacks callbacks = (FcPermissionsCallbacks) receiver;
        // When some permissions are denied, this stub reports only the denied list, unlike
        // FcPermission, which also reports any granted ones through onPermissionsGranted.
        if (denied.isEmpty()) callbacks.onPermissionsGranted(requestCode, granted);
        else callbacks.onPermissionsDenied(requestCode, denied);
    }

    // True when a denied permission can no longer be asked for: the dialog then leads to the app's settings.
    public static boolean checkDeniedPermissionsNeverAskAgain(final Activity activity, String rationale, int positiveButton, int negativeButton, List<String> deniedPerms) {
        for (String p : deniedPerms) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                new AlertDialog.Builder(activity).setMessage(rationale)
                        .setPositiveButton(positiveButton, (d, w) -> activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null))))
                        .setNegativeButton(negativeButton, null).show();
                return true;
            }
        }
        return false;
    }
}
