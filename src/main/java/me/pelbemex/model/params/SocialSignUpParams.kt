/*
 * Holds the same social and token pair as sign-in, plus a nickname.
 */
package me.pelbemex.model.params

data class SocialSignUpParams(val social: String, val accessToken: String, val nickname: String)
