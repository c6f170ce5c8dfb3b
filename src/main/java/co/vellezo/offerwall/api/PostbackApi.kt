/*
 * Sends one install postback: the common parameters plus click_key, as JSON to the postback
 * server, run on io with the result on the main thread.
 */
package co.vellezo.offerwall.api

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.networks.ApiClient

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * Posts back the click key of an install ad once its package is installed.
 */
object PostbackApi : AbstractApi() {

    /**
     * Built on first use of the object, from the postbackUrl held at that time.
     */
    private val service: PostbackService = ApiClient.create(PostbackService::class.java, VellezoInternal.serverInfo.postbackUrl)

    private val JSON = MediaType.parse("application/json; charset=utf-8")

    fun postback(clickKey: String): Observable<Unit> {
        val json = JSONObject(getHash())
        json.put("click_key", clickKey)
        return service.postback(RequestBody.create(JSON, json.toString())).compose(transformerIoMainThread())
    }
}
