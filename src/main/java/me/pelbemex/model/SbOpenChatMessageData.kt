/*
 * Holds one chat message's sender type with optional donation and roulette payloads, serialized
 * through Gson with snake_case keys such as user_type.
 */
package me.pelbemex.model

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

data class SbOpenChatMessageData(
    val userType: String,
    val donationData: SbDonationData?,
    val rouletteData: SbRouletteControlData?,
) {

    /**
     * Builds a fresh Gson on each call; null payloads are left out because Gson skips nulls by
     * default, and nested objects get the same snake_case keys.
     */
    fun toJson(): String {
        val gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()

        return gson.toJson(this)
    }

    companion object {
        /**
         * Reads keys with the same naming policy that toJson writes, so a string made by toJson
         * reads back into an equal object.
         */
        fun fromJson(json: String): SbOpenChatMessageData {
            val gson = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()

            return gson.fromJson(json, SbOpenChatMessageData::class.java)
        }
    }
}
