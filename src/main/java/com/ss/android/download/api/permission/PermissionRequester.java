/*
 * Checks and requests runtime permissions through the framework on API 23 and above, and grants at
 * once below that. The callback stored by requestPermissions is read later by
 * onRequestPermissionsResult, so results must reach this same instance.
 */
package com.ss.android.download.api.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.ss.android.download.api.config.PermissionCallback;
import com.ss.android.download.api.config.PermissionHandler;

public class PermissionRequester implements PermissionHandler {
    /**
     * Only the most recent request's callback is kept; a new request overwrites it.
     */
    private PermissionCallback callback;

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Empty results or no stored callback notify nothing; the request code is not checked, and
        // only the first permission's result is reported.
        if (grantResults.length > 0 && callback != null) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                callback.onDenied(permissions[0]);
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callback.onGranted();
            }
        }
    }

    @Override
    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        // Runtime permission requests only exist from API 23 on; older versions grant at install time
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.callback = callback;
            activity.requestPermissions(permissions, 1);
            return;
        }
        // Below API 23 the callback is not stored; it gets onGranted immediately.
        if (callback != null) {
            callback.onGranted();
        }
    }

    @Override
    public boolean hasPermission(Context context, String permission) {
        // A null context yields false without querying the permission.
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
