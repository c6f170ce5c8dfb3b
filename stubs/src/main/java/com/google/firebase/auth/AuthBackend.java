// Stand-in for the Firebase Authentication service and its Admin API (server side, not served):
// accounts, custom tokens and ID tokens, kept in memory. An app server stand-in creates accounts and
// mints custom tokens here, and checks the ID tokens that the app sends it.
package com.google.firebase.auth;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class AuthBackend {
    static final long TOKEN_SECONDS = 3600;

    static final class Account {
        final String uid;
        String email;
        String password;
        boolean emailVerified;

        Account(String uid) {
            this.uid = uid;
        }
    }

    private static final class Grant {
        final String uid;
        final long expiresAt;

        Grant(String uid, long expiresAt) {
            this.uid = uid;
            this.expiresAt = expiresAt;
        }
    }

    private static final Map<String, Account> accounts = new HashMap<>();
    private static final Map<String, Grant> customTokens = new HashMap<>();
    private static final Map<String, Grant> idTokens = new HashMap<>();

    private AuthBackend() {
    }

    /** A new email account; its email is not verified yet. Returns the uid. */
    public static synchronized String createUser(String email, String password) {
        if (findByEmail(email) != null) throw new IllegalStateException("The email address is already in use: " + email);
        Account account = new Account(UUID.randomUUID().toString().replace("-", ""));
        account.email = email;
        account.password = password;
        accounts.put(account.uid, account);
        return account.uid;
    }

    /** The uid of the account with this email, or null. */
    public static synchronized String getUidByEmail(String email) {
        Account account = findByEmail(email);
        return account == null ? null : account.uid;
    }

    /** A new email is not verified. */
    public static synchronized void setEmail(String uid, String email) {
        Account account = require(uid);
        Account other = findByEmail(email);
        if (other != null && other != account) throw new IllegalStateException("The email address is already in use: " + email);
        account.email = email;
        account.emailVerified = false;
    }

    public static synchronized void setPassword(String uid, String password) {
        require(uid).password = password;
    }

    public static synchronized void setEmailVerified(String uid, boolean verified) {
        require(uid).emailVerified = verified;
    }

    /** The account and its ID tokens stop working. */
    public static synchronized void deleteUser(String uid) {
        accounts.remove(uid);
        idTokens.values().removeIf(grant -> grant.uid.equals(uid));
    }

    /** A token the app signs in with; an unknown uid gets a new account without email. */
    public static synchronized String createCustomToken(String uid) {
        if (!accounts.containsKey(uid)) accounts.put(uid, new Account(uid));
        String token = UUID.randomUUID().toString();
        customTokens.put(token, new Grant(uid, now() + TOKEN_SECONDS));
        return token;
    }

    /** The uid of a valid, unexpired ID token of an existing account, or null. */
    public static synchronized String verifyIdToken(String idToken) {
        Grant grant = idToken == null ? null : idTokens.get(idToken);
        if (grant == null || grant.expiresAt <= now() || !accounts.containsKey(grant.uid)) return null;
        return grant.uid;
    }

    public static synchronized void reset() {
        accounts.clear();
        customTokens.clear();
        idTokens.clear();
    }

    static synchronized Account signIn(String email, String password) throws FirebaseAuthException {
        Account account = findByEmail(email);
        if (account == null) {
            throw new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.");
        }
        if (account.password == null || !account.password.equals(password)) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.");
        }
        return account;
    }

    static synchronized Account redeemCustomToken(String token) throws FirebaseAuthException {
        Grant grant = customTokens.get(token);
        if (grant == null || grant.expiresAt <= now() || !accounts.containsKey(grant.uid)) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CUSTOM_TOKEN", "The custom token format is incorrect or it has expired.");
        }
        return accounts.get(grant.uid);
    }

    static synchronized Account account(String uid) throws FirebaseAuthException {
        Account account = accounts.get(uid);
        if (account == null) {
            throw new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.");
        }
        return account;
    }

    static synchronized GetTokenResult mintIdToken(String uid) {
        String token = UUID.randomUUID().toString();
        long expiresAt = now() + TOKEN_SECONDS;
        idTokens.put(token, new Grant(uid, expiresAt));
        return new GetTokenResult(token, expiresAt);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static Account findByEmail(String email) {
        for (Account account : accounts.values()) {
            if (account.email != null && account.email.equalsIgnoreCase(email)) return account;
        }
        return null;
    }

    private static Account require(String uid) {
        Account account = accounts.get(uid);
        if (account == null) throw new IllegalArgumentException("No account " + uid);
        return account;
    }
}
