/*
 * Single-field donation payload converted to and from JSON with Gson.
 */
package me.pelbemex.model

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

data class SbDonationData(val donationBalloon: Int) {

  companion object {

    /**
     * Underscore naming maps donationBalloon to the key donation_balloon in both directions.
     */
    fun fromJson(json: String): SbDonationData {
      val gson = GsonBuilder()
              .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
              .create()
      return gson.fromJson(json, SbDonationData::class.java)
    }
  }

  /**
   * Builds a fresh Gson on each call with the same naming as fromJson.
   */
  fun toJson(): String {
    val gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
    return gson.toJson(this)
  }
}
