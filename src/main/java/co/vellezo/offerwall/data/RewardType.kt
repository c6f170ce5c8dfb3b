package co.vellezo.offerwall.data

import org.json.JSONObject

/**
 * A kind of reward ("캐시", ...) with its display unit. Used as a map key, so it compares by value.
 */
data class RewardType(val id: Int, val name: String, val unit: String, val priority: Int) {

    fun toJsonString(): String = JSONObject()
        .put("id", id).put("name", name).put("unit", unit).put("priority", priority)
        .toString()

    companion object {
        /**
         * Null when the text is not a reward type object.
         */
        fun fromJson(json: String): RewardType? = try {
            fromJson(JSONObject(json))
        } catch (e: Exception) {
            null
        }

        fun fromJson(json: JSONObject): RewardType = RewardType(
            json.getInt("id"),
            json.getString("name"),
            json.optString("unit", ""),
            json.optInt("priority", 0)
        )
    }
}
