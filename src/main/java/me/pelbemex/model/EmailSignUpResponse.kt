/*
 * Sign-up response returning the new id and a custom token.
 */
package me.pelbemex.model

data class EmailSignUpResponse(
    val id: Int,
    val customToken: String
)
