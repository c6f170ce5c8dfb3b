package com.eltetec.offerwall.utils.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.eltetec.offerwall.utils.check.PermissionCallback;

/**
 * Whether the offerwall may read the phone state, which it needs for the user's info.
 */
public class PermissionChecker {
    private final Context context;
    private final PermissionCallback callback;

    public PermissionChecker(Context context, PermissionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public boolean isGranted() {
        return Build.VERSION.SDK_INT < 23
                || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Tells the callback, if any, whether the permission is there.
     */
    public void proceed() {
        if (callback == null) return;
        if (isGranted()) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }
}
