package com.eltetec.offerwall.utils.device;

/**
 * Result of loading the user's info.
 */
public interface PermissionCallback {
    void onSuccess();

    void onFailure();
}
