/*
 * Describes roulette settings, with items and balloon, round-tripped through Gson using snake_case
 * keys such as is_enabled.
 */
package me.pelbemex.model

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

data class SbRouletteData(
    val isEnabled: Boolean,
    val items: List<String>,
    val balloon: Int
) {

    fun toJson(): String {
        val gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()

        return gson.toJson(this)
    }

    companion object {
        /**
         * Reads balloon through Gson's int adapter, so a fractional value such as 1.5 fails with
         * JsonSyntaxException.
         */
        fun fromJson(json: String): SbRouletteData {
            val gson = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()

            return gson.fromJson(json, SbRouletteData::class.java)
        }
    }
}
