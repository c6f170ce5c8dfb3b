// Stand-in for the Naver login SDK 4 (com.naver.nid:naveridlogin-android-sdk, not served). No Naver
// login service is reachable from this build: the Naver account signed in on the device is set with
// setDeviceAccount; a login then hands back that account's access token, and with no such account
// it reports failure and there is no token.
package com.nhn.android.naverlogin;

import android.app.Activity;
import android.content.Context;

public class OAuthLogin {
    private static final OAuthLogin instance = new OAuthLogin();

    private String deviceAccount;
    private String accessToken;

    public static OAuthLogin getInstance() {
        return instance;
    }

    /** The Naver account signed in on the device (null: none); its access token is "naver-token-" + account. */
    public static void setDeviceAccount(String account) {
        instance.deviceAccount = account;
    }

    public void init(Context context, String clientId, String clientSecret, String clientName) {

    }

    /** Reports the result to the handler after the caller returns. */
    public void startOauthLoginActivity(Activity activity, OAuthLoginHandler handler) {
        handler.post(() -> {
            accessToken = deviceAccount == null ? null : "naver-token-" + deviceAccount;
            handler.run(accessToken != null);
        });
    }

    public String getAccessToken(Context context) {
        return accessToken;
    }
}
