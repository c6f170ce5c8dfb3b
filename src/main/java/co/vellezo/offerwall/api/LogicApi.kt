/*
 * Wraps the logic service so every call runs on the io scheduler and reports on the main thread.
 * The two POST calls build a JSON body from the common parameters plus their own keys, and send it
 * as UTF-8 JSON.
 */
package co.vellezo.offerwall.api

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.AdListResult
import co.vellezo.offerwall.data.Participate
import co.vellezo.offerwall.networks.ApiClient

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Response

/**
 * Calls of the logic server: the ad list and detail, joining an ad and impressions.
 */
object LogicApi : AbstractApi() {

    /**
     * Built on first use of the object, from whatever logicUrl serverInfo holds at that moment.
     */
    private val service: LogicService = ApiClient.create(LogicService::class.java, VellezoInternal.serverInfo.logicUrl)

    private val JSON = MediaType.parse("application/json; charset=utf-8")

    /**
     * The whole response, so the caller can read the X-Expired-At headers.
     */
    fun getAdList(slug: String, from: String): Observable<Response<AdListResult>> =
        service.getAdList(slug, from).compose(transformerIoMainThread())

    fun getDetailAd(adId: Int, from: String): Observable<Ad> =
        service.getDetailAd(adId, from).compose(transformerIoMainThread())

    fun participate(adId: Int): Observable<Participate> {
        // The JSONObject copies the common parameters, and put adds ad_id next to them, even
        // though the id is also in the path.
        val json = JSONObject(getHash())
        json.put("ad_id", adId)
        return service.participate(adId, RequestBody.create(JSON, json.toString())).compose(transformerIoMainThread())
    }

    fun impression(adIds: ArrayList<Int>): Observable<Unit> {
        val json = JSONObject(getHash())
        // JSONArray turns the id list into an array, e.g. ids 3 and 7 become "ad_ids":[3,7] in the
        // body.
        json.put("ad_ids", JSONArray(adIds))
        return service.impression(RequestBody.create(JSON, json.toString())).compose(transformerIoMainThread())
    }
}
