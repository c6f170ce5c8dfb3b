// Stand-in for the Naver login SDK 4 (com.naver.nid:naveridlogin-android-sdk, not served). No Naver
// login service is reachable from this build: a login reports failure and there is no token.
package com.nhn.android.naverlogin;

import android.app.Activity;
import android.content.Context;

public class OAuthLogin {
    private static final OAuthLogin instance = new OAuthLogin();


    public static OAuthLogin getInstance() {
        return instance;
    }

    public void init(Context context, String clientId, String clientSecret, String clientName) {

    }

    public void startOauthLoginActivity(Activity activity, OAuthLoginHandler handler) {
        handler.run(false);
    }

    public String getAccessToken(Context context) {
        return null;
    }
}
