package com.eltetec.offerwall.utils.check;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.text.TextUtils;

import com.eltetec.offerwall.model.UserInfo;

/**
 * The abuse check before offers are listed: the user info must name the media and the user, and
 * the device must not be going through a VPN.
 */
public class NetworkChecker {
    public boolean isAllowed(Context context, UserInfo userInfo) {
        if (userInfo == null || TextUtils.isEmpty(userInfo.getMediaKey()) || TextUtils.isEmpty(userInfo.getUserId())) {
            return false;
        }
        return !isVpn(context);
    }

    private boolean isVpn(Context context) {
        if (Build.VERSION.SDK_INT < 23) return false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
            return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        } catch (SecurityException e) {
            // Without ACCESS_NETWORK_STATE the network cannot be read, and nothing is held against
            // the user.
            return false;
        }
    }
}
