package co.vellezo.offerwall.utils

import co.vellezo.offerwall.data.RewardType

import org.json.JSONArray

/**
 * The reward types the server last sent (a JSON array in any reply's "reward_types").
 */
object RewardTypeManager {
    @Volatile
    private var rewardTypes: List<RewardType> = emptyList()

    /**
     * Entries that are not reward type objects are skipped; unreadable text keeps the previous
     * types.
     */
    var rawData: String = "[]"
        set(value) {
            field = value
            try {
                val array = JSONArray(value)
                rewardTypes = (0 until array.length()).mapNotNull { i ->
                    array.optJSONObject(i)?.let { json ->
                        try {
                            RewardType.fromJson(json)
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
            } catch (e: Exception) {
                VellezoLogger.e(e.message)
            }
        }

    fun getRewardTypeWithId(id: Int): RewardType? = rewardTypes.firstOrNull { it.id == id }

    fun getTopPriorityRewardType(): RewardType? = rewardTypes.maxByOrNull { it.priority }
}
