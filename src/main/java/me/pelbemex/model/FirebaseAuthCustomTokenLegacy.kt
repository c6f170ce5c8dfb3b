/*
 * Same token holder, but the string sits in a field named token.
 */
package me.pelbemex.model

data class FirebaseAuthCustomTokenLegacy(
        val token: String
)
