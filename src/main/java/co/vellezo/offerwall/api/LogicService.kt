/*
 * Retrofit declarations of the logic endpoints, relative to the logic URL. Each returns an
 * Observable that LogicApi gives its schedulers.
 */
package co.vellezo.offerwall.api

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.AdListResult
import co.vellezo.offerwall.data.Participate

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The logic server. GET calls also get the common parameters as query (ApiClient).
 */
interface LogicService {
    @GET("ads")
    fun getAdList(@Query("slug") slug: String, @Query("from") from: String): Observable<Response<AdListResult>>

    @GET("ads/{id}")
    fun getDetailAd(@Path("id") adId: Int, @Query("from") from: String): Observable<Ad>

    /**
     * The body is the common parameters plus ad_id, as built by LogicApi.participate.
     */
    @POST("ads/{id}/participate")
    fun participate(@Path("id") adId: Int, @Body body: RequestBody): Observable<Participate>

    @POST("impressions")
    fun impression(@Body body: RequestBody): Observable<Unit>
}
