/*
 * Reads the social_providers JSON array into a list of SocialType values.
 */
package me.pelbemex.model

import com.google.gson.annotations.SerializedName

data class Social(
    @SerializedName("social_providers") val socialProviders: List<SocialType>
)
