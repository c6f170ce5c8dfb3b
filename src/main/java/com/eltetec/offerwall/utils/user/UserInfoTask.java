/*
 * Passes context and callback unchanged to PermissionTask, accepting only callbacks of this
 * package's PermissionCallback type.
 */
package com.eltetec.offerwall.utils.user;

import android.content.Context;

import com.eltetec.offerwall.utils.device.PermissionTask;

/**
 * The same task as utils.device.PermissionTask.
 */
public class UserInfoTask extends PermissionTask {
    public UserInfoTask(Context context, PermissionCallback callback) {
        super(context, callback);
    }
}
