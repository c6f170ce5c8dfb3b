// Stand-in for Google Sign-In (play-services-auth 17): the client (see GoogleSignIn).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }

    /** The account picker, showing the device's account (none: nothing to pick). */
    public Intent getSignInIntent() {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage("com.google.android.gms");
        if (GoogleSignIn.deviceAccount != null) intent.putExtra(GoogleSignIn.EXTRA_ACCOUNT, GoogleSignIn.deviceAccount);
        return intent;
    }
}
