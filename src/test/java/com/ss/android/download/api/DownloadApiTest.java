/*
 * Robolectric tests for model building and the permission requester. A callback appends each
 * notification to a shared string, so one comparison checks which callbacks fired and in what
 * order; permission requests are inspected through the activity's shadow.
 */
package com.ss.android.download.api;

import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;

import com.ss.android.download.api.config.PermissionCallback;
import com.ss.android.download.api.model.DownloadModel;
import com.ss.android.download.api.permission.PermissionRequester;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DownloadApiTest {
    private final PermissionRequester requester = new PermissionRequester();
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private String heard = "";
    private final PermissionCallback callback = new PermissionCallback() {
        public void onGranted() { heard += "granted;"; }

        public void onDenied(String permission) { heard += "denied " + permission + ";"; }
    };

    @Test
    public void modelCopiesBuilderAtBuildTime() {
        DownloadModel.Builder builder = new DownloadModel.Builder().setName("apk").setValue("v");
        DownloadModel model = builder.build();
        // Changing the builder after build must not reach the already built model.
        builder.setName("other");
        assertEquals("apk", model.getName());
        // A builder with no name set yields a null name, not an empty string.
        assertNull(new DownloadModel.Builder().build().getName());
    }

    @Test
    public void hasPermissionOnlyWhenHeld() {
        assertFalse(requester.hasPermission(activity, CAMERA));
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        assertTrue(requester.hasPermission(activity, CAMERA));
        assertFalse(requester.hasPermission(null, CAMERA));
    }

    @Test
    public void requestAsksActivityAndReportsFirstResult() {
        String[] permissions = {CAMERA, "android.permission.RECORD_AUDIO"};
        requester.requestPermissions(activity, permissions, callback);
        assertArrayEquals(permissions, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The requester is expected to use request code 1, which the result calls below must
        // match.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        // An empty grant array is expected to produce no callback.
        requester.onRequestPermissionsResult(activity, 1, permissions, new int[0]);
        // Only the first result counts: 0 means granted, so the later -1 is ignored.
        requester.onRequestPermissionsResult(activity, 1, permissions, new int[] {0, -1});
        // First result -1 means denied, reported with the first permission, CAMERA.
        requester.onRequestPermissionsResult(activity, 1, permissions, new int[] {-1, 0});
        assertEquals("granted;denied " + CAMERA + ";", heard);
    }

    @Test
    public void belowApi23GrantsAtOnceWithoutAsking() {
        // Pretends the device runs API 22, before runtime permission prompts existed.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        requester.requestPermissions(activity, new String[] {CAMERA}, callback);
        // Set back to 35 before asserting, so the lowered level does not linger.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        assertEquals("granted;", heard);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
