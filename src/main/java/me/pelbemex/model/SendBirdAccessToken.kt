/*
 * Wraps one access token, which may be null when none exists.
 */
package me.pelbemex.model

data class SendBirdAccessToken(
    val token: String?
)
