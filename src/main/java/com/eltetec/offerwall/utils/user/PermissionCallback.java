package com.eltetec.offerwall.utils.user;

/**
 * Result of loading the user's info.
 */
public interface PermissionCallback extends com.eltetec.offerwall.utils.device.PermissionCallback {
}
