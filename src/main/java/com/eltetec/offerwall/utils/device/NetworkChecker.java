/*
 * Adds a UserInfo2 entry point to the inherited check; isUserValid returns exactly what isAllowed
 * returns.
 */
package com.eltetec.offerwall.utils.device;

import android.content.Context;

import com.eltetec.offerwall.model.UserInfo2;

/**
 * The same check as utils.check.NetworkChecker.
 */
public class NetworkChecker extends com.eltetec.offerwall.utils.check.NetworkChecker {
    public boolean isUserValid(Context context, UserInfo2 userInfo) {
        return isAllowed(context, userInfo);
    }
}
