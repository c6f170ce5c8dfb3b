// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): proof of identity.
package com.google.firebase.auth;

public class AuthCredential {
    final String email;
    final String password;

    AuthCredential(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
