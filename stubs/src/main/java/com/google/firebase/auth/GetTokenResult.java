// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): an ID token and its expiry.
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;
    private final long expirationTimestamp;

    GetTokenResult(String token, long expirationTimestamp) {
        this.token = token;
        this.expirationTimestamp = expirationTimestamp;
    }

    public String getToken() {
        return token;
    }

    /** Epoch seconds. */
    public long getExpirationTimestamp() {
        return expirationTimestamp;
    }
}
