package com.eltetec.offerwall.utils.permission;

import com.eltetec.offerwall.utils.check.PermissionCallback;

/**
 * Result of a runtime permission request (BaseActivity.checkPermissions).
 */
public interface PermissionRequestCallback extends PermissionCallback {
}
