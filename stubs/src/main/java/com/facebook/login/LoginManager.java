// Stand-in for Facebook Login 5.x (com.facebook.android:facebook-login, which builds on the support
// library that is not in this build). No Facebook login service is reachable from this build: the
// Facebook account signed in on the device is set with setDeviceAccount; a login then hands back that
// account's access token, and with no such account it fails. No activity result is this login's.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();

    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new LinkedHashMap<>();
    private String deviceAccount;

    public static LoginManager getInstance() {
        return instance;
    }

    /** The Facebook account signed in on the device (null: none); its access token is "facebook-token-" + account. */
    public static void setDeviceAccount(String account) {
        instance.deviceAccount = account;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        callbacks.remove(callbackManager);
    }

    /** Logs in with the device's Facebook account and tells every registered callback, after the caller returns. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String account = deviceAccount;
            for (FacebookCallback<LoginResult> callback : new ArrayList<>(callbacks.values())) {
                if (account == null) {
                    callback.onError(new FacebookException("Facebook login is not available"));
                } else {
                    callback.onSuccess(new LoginResult(new AccessToken("facebook-token-" + account, FacebookSdk.getApplicationId(), account,
                            permissions, null, null, null, null, null, null)));
                }
            }
        });
    }
}
