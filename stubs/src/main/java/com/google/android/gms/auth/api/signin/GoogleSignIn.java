// Stand-in for Google Sign-In (play-services-auth 17, which needs Play services on the device). No
// Google account service is reachable from this build: the Google account on the device is set with
// setDeviceAccount. The sign-in intent stands for the account picker showing that account, and picking
// it answers with that intent: its account gets the ID token "google-token-" + account. With no
// account to pick the sign-in is cancelled. GoogleSignInAccount and GoogleSignInOptions are
// play-services-base's own.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;

public final class GoogleSignIn {
    static final String EXTRA_ACCOUNT = "com.google.android.gms.auth.api.signin.account";
    private static final int SIGN_IN_CANCELLED = 12501;

    static String deviceAccount;

    private GoogleSignIn() {
    }

    /** The Google account on the device (null: none). */
    public static void setDeviceAccount(String account) {
        deviceAccount = account;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String account = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT);
        if (account == null) return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        return Tasks.forResult(new GoogleSignInAccount(3, account, "google-token-" + account, account + "@gmail.com", account,
                null, null, Long.MAX_VALUE / 1000, account, new ArrayList<Scope>(), null, null));
    }
}
