/*
 * Wraps a single custom token string for Firebase authentication.
 */
package me.pelbemex.model

data class FirebaseAuthCustomToken(
        val customToken: String
)
