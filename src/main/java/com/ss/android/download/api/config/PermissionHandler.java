/*
 * Declares how Android runtime permissions are checked, requested from an Activity with a
 * callback, and how the system's request results are passed back.
 */
package com.ss.android.download.api.config;

import android.app.Activity;
import android.content.Context;

public interface PermissionHandler {
    boolean hasPermission(Context context, String permission);

    void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
