/*
 * Serves offerwall ad lists from an in-memory local source, going to the remote source when the
 * tab is empty, the cache is marked dirty or the remote reports expiry. A successful remote list
 * is saved locally and read back, so callers get the locally filtered list. Each refresh also
 * stores per-reward-type totals as JSON in preferences, which getTotalValidRewards reads after a
 * refetch when they are missing or stale.
 */
package co.vellezo.offerwall.data.source

import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.PreferenceManager
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.RewardType
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.utils.VellezoLogger
import co.vellezo.offerwall.utils.RewardTypeManager
import org.json.JSONObject

class AdRepository(
    var localDataSource: LocalAdDataSource,
    var remoteDataSource: RemoteAdDataSource
  ) : AdDataSource {

  /**
   * Set by clearAll so the next getAdList goes to the remote source; reset after a successful
   * remote load.
   */
  var cacheIsDirty = false

  override fun getAdList(
    slug: String,
    from: String,
    callback: AdDataSource.LoadAdListCallback
  ) {
    if (localDataSource.isEmpty(slug) || cacheIsDirty || remoteDataSource.isExpired(slug)) {
      getAdListFromRemoteDataSouce(slug, from, callback)
    } else {
      localDataSource.getAdList(slug, from, callback)
    }
  }

  fun getTotalValidRewards(callBack: (Map<RewardType, Int>) -> Unit) {
    val data = PreferenceManager.getString(PreferenceManager.Companion.Field.TOTAL_VALID_REWARDS)
    // Stored totals are stale once the tooltip expiry is earlier than the server time; a missing
    // expiry defaults to 0 and so always counts as stale.
    return if (data == null
      || PreferenceManager.getLong(PreferenceManager.Companion.Field.TOOL_TIP_EXPIRED_AT, 0) < Vellezo.serverTime) {
      PreferenceManager.setString(PreferenceManager.Companion.Field.TOTAL_VALID_REWARDS, null)
      getAdListFromRemoteDataSouce(
        tabId = "all",
        from = "tooltip",
        callback = object: AdDataSource.LoadAdListCallback {
          override fun onAdListLoaded(tabs: List<Tab>, adList: List<Ad>) {
            val m = getTotalValidRewardsImpl()
            callBack(m)
          }

          // The caller is answered even when the refetch fails, with whatever totals are still
          // stored; unreadable data yields an empty map.
          override fun onDataNotAvailable(throwable: Throwable) {
            val m = getTotalValidRewardsImpl()
            callBack(m)
          }
        })
    } else {
      val m = getTotalValidRewardsImpl()
      callBack(m)
    }
  }

  /**
   * Keys that RewardType.fromJson does not recognise are skipped; a parse error is logged and the
   * entries read so far are returned.
   */
  private fun getTotalValidRewardsImpl(): Map<RewardType, Int> {
    val rewards  = mutableMapOf<RewardType, Int>()
    try {
      val tmpJsonObj = JSONObject(PreferenceManager.getString(PreferenceManager.Companion.Field.TOTAL_VALID_REWARDS))
      val keyItr = tmpJsonObj.keys()
      while (keyItr.hasNext()) {
        val key = keyItr.next()
        RewardType.fromJson(key)?.let {
          rewards[it] = tmpJsonObj.getInt(key)
        }
      }
    } catch (e: Exception) {
      VellezoLogger.e(e.message)
    }
    return rewards
  }

  fun clearAll() {
    localDataSource.clear()
    cacheIsDirty = true

  }

  override fun getAd(adId: Int, from: String, callback: AdDataSource.GetAdCallback) {
      getAdFromRemoteDataSource(adId, from, callback)
  }

  private fun getAdListFromRemoteDataSouce(tabId: String, from: String, callback: AdDataSource.LoadAdListCallback) {
    remoteDataSource.getAdList(tabId, from, object : AdDataSource.LoadAdListCallback {
      override fun onAdListLoaded(tabs: List<Tab>, adList: List<Ad>) {

        cacheIsDirty = false

        // Ads are stored under the tab the server marks selected, or all, not necessarily under
        // the requested tab id, and the same id is used to read them back below.
        val tabIdSelected = localDataSource.saveTabList(tabs)
        localDataSource.saveAdList(tabIdSelected,  adList)

        // Totals come from getAdListWithSync, which reads only the all tab, and leave out ads
        // whose reward is zero or negative.
        try {
          // Sum the rewards of the cached ads per reward type and store them as JSON
          localDataSource
              .getAdListWithSync()
              .asSequence()
              .filter { it.reward > 0 }
              .groupBy { it.rewardTypeId }
              .let {
                val rewardsJson = JSONObject()

                for (group in it.keys) {
                  it[group]?.let {
                    RewardTypeManager.getRewardTypeWithId(group)?.apply {
                      val k = toJsonString()
                      // groupBy never yields an empty group, so reduce cannot fail; two ads of one
                      // type with rewards 100 and 50 store 150 under that type's JSON key.
                      val v = it.asSequence().map { ad -> ad.reward }.reduce { acc, i -> acc + i }
                      rewardsJson.put(k, v)
                    }
                  }
                }

                PreferenceManager.setString(
                  PreferenceManager.Companion.Field.TOTAL_VALID_REWARDS,
                  rewardsJson.toString())
              }
        } catch (e: Exception) {
          VellezoLogger.e(e.message)
        }
        localDataSource.getAdList(tabIdSelected, from, callback)
      }

      override fun onDataNotAvailable(throwable: Throwable) {
        callback.onDataNotAvailable(throwable)
      }
    })
  }

  private fun getAdFromRemoteDataSource(adId: Int, from: String, callback: AdDataSource.GetAdCallback) {
    remoteDataSource.getAd(adId, from, object : AdDataSource.GetAdCallback {
      override fun onAdLoaded(ad: Ad) {
        callback.onAdLoaded(ad)
      }

      override fun onDataNotAvailable(throwable: Throwable) {
        callback.onDataNotAvailable(throwable)
      }
    })
  }
}
