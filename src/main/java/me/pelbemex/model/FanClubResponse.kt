/*
 * Gson-mapped fan club payload exposing the club name and the first user's fan flag.
 */
package me.pelbemex.model

import com.google.gson.annotations.SerializedName

data class FanClubResponse(
    @SerializedName("fan_club")
    val fanClub: Map<String, String>,
    val users: List<Map<String,Any>>
) {
    val fanName: String?
        get() = fanClub["name"]
    val isFan: Boolean
        get() {
            val map = users.getOrNull(0)
            // An empty list, missing key or null value falls back to false.
            return map?.get("is_fan") as Boolean? ?: false
        }
}
