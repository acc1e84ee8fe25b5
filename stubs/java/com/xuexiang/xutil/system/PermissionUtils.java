// Stand-in for XUtil's permission helper (com.xuexiang.xutil); not the real library.
package com.xuexiang.xutil.system;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.Arrays;
import java.util.List;

/**
 * Checks permissions with the platform and asks for the missing ones through PermissionActivity,
 * which reports back here. The members exist under both names the callers use.
 */
public final class PermissionUtils {

    public interface FullCallback {
        void onGranted(List<String> granted);

        void onDenied(List<String> deniedForever, List<String> denied);
    }

    /** FullCallback under its other names: a(granted), a(deniedForever, denied). */
    public interface b_2 {
        void a(List<String> granted);

        void a(List<String> deniedForever, List<String> denied);
    }

    /** The request PermissionActivity is answering. */
    static PermissionUtils pending;

    private final String[] permissions;
    private FullCallback callback;

    private PermissionUtils(String[] permissions) {
        this.permissions = permissions;
    }

    public static boolean isGranted(String... permissions) {
        Context context = com.xuexiang.xutil.a_2.getContext();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean a(String... permissions) {
        return isGranted(permissions);
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public static PermissionUtils b(String... permissions) {
        return permission(permissions);
    }

    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    public PermissionUtils a(final b_2 callback) {
        return callback(new FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                callback.a(granted);
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                callback.a(deniedForever, denied);
            }
        });
    }

    /** Calls back at once when everything is granted; otherwise asks the user first. */
    public void request() {
        // When any permission is missing, this stub asks for every listed one, with no manifest
        // check and no pre-Android 6 check; the library's PermissionUtils asks only for the
        // missing, declared ones.
        if (isGranted(permissions)) {
            onResult(Arrays.asList(permissions), null, null);
            return;
        }
        pending = this;
        Context context = com.xuexiang.xutil.a_2.getContext();
        context.startActivity(new Intent(context, PermissionActivity.class)
                .putExtra("permissions", permissions)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void a() {
        request();
    }

    void onResult(List<String> granted, List<String> deniedForever, List<String> denied) {
        if (callback == null) {
            return;
        }
        if (denied == null || denied.isEmpty()) {
            callback.onGranted(granted);
        } else {
            callback.onDenied(deniedForever, denied);
        }
    }
}
