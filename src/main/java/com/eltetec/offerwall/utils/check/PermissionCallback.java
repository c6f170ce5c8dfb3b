package com.eltetec.offerwall.utils.check;

/**
 * Result of the phone permission check.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied();
}
