/*
 * Carries a user id together with a new email and a custom token.
 */
package me.pelbemex.model

data class PatchEmailUser(
        val id: Int,
        val email: String,
        val customToken: String
)
