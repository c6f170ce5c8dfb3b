/*
 * Pairs a social name with its access token as one value.
 */
package me.pelbemex.model.params

data class SocialSignInParams(val social: String, val accessToken: String)
