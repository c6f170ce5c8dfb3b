/*
 * Carries a roulette's stop angle and result text, converted to and from JSON whose keys are
 * stop_rotation and result.
 */
package me.pelbemex.model

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

data class SbRouletteControlData(
    val stopRotation: Float,
    val result: String
) {

    /**
     * Creates a new Gson on each call; SbOpenChatMessageData also writes this class under the same
     * naming policy, so both produce the same keys.
     */
    fun toJson(): String {
        val gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()

        return gson.toJson(this)
    }

    companion object {
        /**
         * Expects snake_case keys, so a camelCase stopRotation key would not match and that field
         * would not be filled.
         */
        fun fromJson(json: String): SbRouletteControlData {
            val gson = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()

            return gson.fromJson(json, SbRouletteControlData::class.java)
        }
    }
}
