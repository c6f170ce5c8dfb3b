/*
 * Fetches ad lists and single ads from the server and tracks when each slug's ad list expires.
 * getAdList stores the expiry sent in response headers in preferences. isExpired then compares
 * that stored time with Vellezo.serverTime, so a slug reads as expired until a successful
 * getAdList has stored its header. Results and errors go to the callbacks passed in.
 */
package co.vellezo.offerwall.data.source.remote

import android.annotation.SuppressLint
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.PreferenceManager
import co.vellezo.offerwall.api.LogicApi
import co.vellezo.offerwall.data.source.AdDataSource
import co.vellezo.offerwall.data.source.RemoteAdDataSource
import co.vellezo.offerwall.utils.VellezoLogger
import java.text.SimpleDateFormat

class CSServerAdDataSource : RemoteAdDataSource {
    /**
     * A missing map or slug entry counts as expired. For example, a stored 1000 against a server
     * time of 1001 is expired, while equal values are not.
     */
    override fun isExpired(slug: String): Boolean {
        val adExpiredHashMap = PreferenceManager.getHashMap<Long>(PreferenceManager.Companion.Field.AD_LIST_EXPIRED_AT)
        if (adExpiredHashMap != null) {
            val expiredAt = adExpiredHashMap[slug] as Long?
            if (expiredAt != null) {
                return Vellezo.serverTime > expiredAt
            }
        }
        return true
    }

    @SuppressLint("CheckResult")
    override fun getAdList(slug: String, from: String, callback: AdDataSource.LoadAdListCallback) {
        VellezoLogger.i("Load Ad list from server.")
        LogicApi.getAdList(slug, from).subscribe(
            { response ->
                val expiredAt = response.headers()["X-Expired-At"]
                // The header is parsed as a timestamp with a numeric zone offset and kept as epoch
                // milliseconds under this slug, next to other slugs' entries.
                if(expiredAt != null) {
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                    PreferenceManager.setHashMap(PreferenceManager.Companion.Field.AD_LIST_EXPIRED_AT, PreferenceManager.getHashMap<Long>(
                        PreferenceManager.Companion.Field.AD_LIST_EXPIRED_AT).apply {
                        put(slug, dateFormat.parse(expiredAt).time)
                    })
                }
                val tooltipExpiredAt = response.headers()["X-Tooltip-Expired-At"]
                // The tooltip expiry is one value shared by all slugs.
                if(tooltipExpiredAt != null){
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                    PreferenceManager.setLong(PreferenceManager.Companion.Field.TOOL_TIP_EXPIRED_AT, dateFormat.parse(tooltipExpiredAt).time)
                }
                // If the body is null, neither callback is invoked.
                response.body()?.run {
                    callback.onAdListLoaded(tabs, ads)
                }
            },
            { throwable ->
                callback.onDataNotAvailable(throwable)
            }
        )
    }

    @SuppressLint("CheckResult")
    override fun getAd(adId: Int, from: String, callback: AdDataSource.GetAdCallback) {
        // Detail requests do no expiry bookkeeping and pass the result or error straight on.
        LogicApi.getDetailAd(adId, from).subscribe(
            { ad ->
                callback.onAdLoaded(ad)
            },
            { throwable ->
                callback.onDataNotAvailable(throwable)
            }
        )
    }
}
