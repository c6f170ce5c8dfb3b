package co.vellezo.offerwall

import com.google.gson.annotations.SerializedName

/**
 * The user's gender as stored in the preferences and sent by the server in ad targets.
 */
enum class Gender(val value: String) {
    @SerializedName("unknown") UNKNOWN("unknown"),
    @SerializedName("male") MALE("male"),
    @SerializedName("female") FEMALE("female");

    companion object {
        /**
         * Null for a value that names no gender.
         */
        fun fromValue(value: String): Gender? = values().firstOrNull { it.value.equals(value, true) }
    }
}
