// Stand-in for the Kakao SDK v1 (com.kakao.sdk:usermgmt, not served): the login session. No Kakao
// login service is reachable from this build, so opening the session fails and no activity result
// is Kakao's.
package com.kakao.auth;

import android.app.Activity;
import android.content.Intent;

import com.kakao.auth.authorization.accesstoken.AccessToken;
import com.kakao.util.exception.KakaoException;

import java.util.ArrayList;
import java.util.List;

public class Session {
    private static final Session currentSession = new Session();

    private final List<ISessionCallback> callbacks = new ArrayList<>();
    private final AccessToken tokenInfo = new AccessToken(null);

    public static Session getCurrentSession() {
        return currentSession;
    }

    public void addCallback(ISessionCallback callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    public void removeCallback(ISessionCallback callback) {
        callbacks.remove(callback);
    }

    /** Tells every callback that the session could not be opened. */
    public void open(AuthType authType, Activity activity) {
        KakaoException error = new KakaoException("Kakao login is not available");
        for (ISessionCallback callback : new ArrayList<>(callbacks)) callback.onSessionOpenFailed(error);
    }

    public AccessToken getTokenInfo() {
        return tokenInfo;
    }

    /** True when the result answers a Kakao login of this session (then it is consumed). */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
