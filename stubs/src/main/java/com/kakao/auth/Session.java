// Stand-in for the Kakao SDK v1 (com.kakao.sdk:usermgmt, not served): the login session. No Kakao
// login service is reachable from this build: the Kakao account signed in on the device is set with
// setDeviceAccount; opening the session then hands back that account's access token, and with no
// such account it fails. No activity result is Kakao's.
package com.kakao.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.kakao.auth.authorization.accesstoken.AccessToken;
import com.kakao.util.exception.KakaoException;

import java.util.ArrayList;
import java.util.List;

public class Session {
    private static final Session currentSession = new Session();

    private final List<ISessionCallback> callbacks = new ArrayList<>();
    private AccessToken tokenInfo = new AccessToken(null);
    private String deviceAccount;

    public static Session getCurrentSession() {
        return currentSession;
    }

    /** The Kakao account signed in on the device (null: none); its access token is "kakao-token-" + account. */
    public static void setDeviceAccount(String account) {
        currentSession.deviceAccount = account;
    }

    public void addCallback(ISessionCallback callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    public void removeCallback(ISessionCallback callback) {
        callbacks.remove(callback);
    }

    /** Opens the session with the device's Kakao account and tells every callback, after the caller returns. */
    public void open(AuthType authType, Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String account = deviceAccount;
            tokenInfo = new AccessToken(account == null ? null : "kakao-token-" + account);
            KakaoException error = account == null ? new KakaoException("Kakao login is not available") : null;
            for (ISessionCallback callback : new ArrayList<>(callbacks)) {
                if (error == null) callback.onSessionOpened();
                else callback.onSessionOpenFailed(error);
            }
        });
    }

    public AccessToken getTokenInfo() {
        return tokenInfo;
    }

    /** True when the result answers a Kakao login of this session (then it is consumed). */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
