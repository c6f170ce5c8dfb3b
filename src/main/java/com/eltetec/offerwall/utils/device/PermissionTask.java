package com.eltetec.offerwall.utils.device;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.model.UserInfo2;
import com.eltetec.offerwall.utils.log.Logger;
import com.eltetec.offerwall.utils.permission.PermissionChecker;

/**
 * Loads the user's info off the main thread: with the phone permission granted, the carrier is
 * read into EltetecOfferwall's user info. The callback is told on the main thread; it fails when
 * init was not done or the permission is missing.
 */
public class PermissionTask {
    private static final String TAG = "PermissionTask";
    private final Context context;
    private final PermissionCallback callback;

    public PermissionTask(Context context, PermissionCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    public void execute() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean loaded = load();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) return;
                        if (loaded) {
                            callback.onSuccess();
                        } else {
                            callback.onFailure();
                        }
                    }
                });
            }
        }).start();
    }

    private boolean load() {
        UserInfo2 userInfo = EltetecOfferwall.getInstance().getUserInfo();
        if (userInfo == null || !new PermissionChecker(context, null).isGranted()) {
            return false;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                userInfo.setTelecom(tm.getNetworkOperatorName());
            }
            return true;
        } catch (Exception e) {
            Logger.error(TAG, "load : " + e);
            return false;
        }
    }
}
