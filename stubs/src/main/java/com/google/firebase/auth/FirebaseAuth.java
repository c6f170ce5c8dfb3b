// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): the signed-in user of this
// app, signing in against the in-memory accounts of AuthBackend.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Fails with FirebaseAuthInvalidUserException for an unknown email, FirebaseAuthInvalidCredentialsException for a wrong password. */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return AuthTasks.call(() -> signedIn(AuthBackend.signIn(email, password)));
    }

    /** Takes a token minted by AuthBackend.createCustomToken. */
    public Task<AuthResult> signInWithCustomToken(String token) {
        return AuthTasks.call(() -> signedIn(AuthBackend.redeemCustomToken(token)));
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    private synchronized AuthResult signedIn(AuthBackend.Account account) {
        FirebaseUser user = new FirebaseUser(account.uid);
        user.update(account);
        user.lastSignIn = AuthBackend.now();
        currentUser = user;
        return () -> user;
    }
}
