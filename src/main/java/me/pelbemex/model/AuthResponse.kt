/*
 * Data class holding a token string, a User and an isRegistration flag.
 */
package me.pelbemex.model

data class AuthResponse(
    val token: String,
    val user: User,
    val isRegistration: Boolean
)
