/*
 * The label embeds social, so social email yields signup_by_email, as EmailCheckParams does.
 */
package me.pelbemex.model.params

data class SocialCheckParams(val social: String, val accessToken: String) :
    CheckParams("signup_by_$social", mapOf("access_token" to accessToken))
