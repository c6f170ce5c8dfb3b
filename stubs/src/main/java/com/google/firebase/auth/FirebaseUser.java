// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): a signed-in account, as
// last read from AuthBackend.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseUser {
    /** updatePassword needs a sign-in at most this many seconds old. */
    static final long RECENT_LOGIN_SECONDS = 300;

    private final String uid;
    private String email;
    private boolean emailVerified;
    private GetTokenResult idToken;
    long lastSignIn;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public synchronized String getEmail() {
        return email;
    }

    public synchronized boolean isEmailVerified() {
        return emailVerified;
    }

    /** The cached token unless forced or about to expire; fails once the account is gone. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return AuthTasks.call(() -> {
            update(AuthBackend.account(uid));
            synchronized (this) {
                if (forceRefresh || idToken == null || idToken.getExpirationTimestamp() - AuthBackend.now() < RECENT_LOGIN_SECONDS) {
                    idToken = AuthBackend.mintIdToken(uid);
                }
                return idToken;
            }
        });
    }

    /** Reads the email and its verification again. */
    public Task<Void> reload() {
        return AuthTasks.call(() -> {
            update(AuthBackend.account(uid));
            return null;
        });
    }

    /** Checks the email credential against this account and counts as a fresh sign-in. */
    public Task<Void> reauthenticate(AuthCredential credential) {
        return AuthTasks.call(() -> {
            AuthBackend.Account account = AuthBackend.signIn(credential.email, credential.password);
            if (!account.uid.equals(uid)) {
                throw new FirebaseAuthInvalidUserException("ERROR_USER_MISMATCH", "The supplied credentials do not correspond to the previously signed in user.");
            }
            update(account);
            synchronized (this) {
                lastSignIn = AuthBackend.now();
            }
            return null;
        });
    }

    public Task<Void> updatePassword(String password) {
        return AuthTasks.call(() -> {
            AuthBackend.account(uid);
            synchronized (this) {
                if (AuthBackend.now() - lastSignIn > RECENT_LOGIN_SECONDS) {
                    throw new FirebaseAuthRecentLoginRequiredException("ERROR_REQUIRES_RECENT_LOGIN", "This operation is sensitive and requires recent authentication.");
                }
            }
            if (password == null || password.length() < 6) {
                throw new FirebaseAuthInvalidCredentialsException("ERROR_WEAK_PASSWORD", "The given password is invalid.");
            }
            AuthBackend.setPassword(uid, password);
            return null;
        });
    }

    synchronized void update(AuthBackend.Account account) {
        synchronized (AuthBackend.class) {
            email = account.email;
            emailVerified = account.emailVerified;
        }
    }
}
