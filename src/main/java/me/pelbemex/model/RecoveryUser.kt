/*
 * Account data for recovery, whose sign-in methods are joined into one display text.
 */
package me.pelbemex.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RecoveryUser(
        val email: String?,
        val nickname: String,
        val picture: AttachmentMetadata,
        @SerializedName("social_providers") val socialProviders: List<SocialType>,
        val reset: String
) : Serializable {

  fun getSignProvidersText(): String {
    return StringBuilder().apply {
      append(socialProviders.joinToString { it.text })
      // Email goes last, after a comma only if providers exist; with neither, the result is an
      // empty string.
      if (email != null) {
        if (socialProviders.isNotEmpty()) {
          append(", ")
        }
        append("이메일")
      }
    }.toString()
  }
}
