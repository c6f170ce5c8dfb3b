/*
 * Retrofit declarations for the points server: user lookup, registration and update, paged points
 * history and purchases, products, the confirm-code calls, purchase, and the privacy policy. A
 * value in braces, such as uid or id, is put into the URL path, and POST and PUT calls take an
 * already built RequestBody.
 */
package co.vellezo.offerwall.integration.points.api

import co.vellezo.offerwall.data.PolicyResult
import co.vellezo.offerwall.integration.points.data.PointsHistoryList
import co.vellezo.offerwall.integration.points.data.ProductInfo
import co.vellezo.offerwall.integration.points.data.ProductList
import co.vellezo.offerwall.integration.points.data.PurchaseList
import co.vellezo.offerwall.integration.points.data.UserInfo

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The points server. A 4xx reply carries a {code, message} body.
 */
interface PointsLogicService {
    @GET("users/{uid}")
    fun getUser(@Path("uid") uid: String): Observable<UserInfo>

    /**
     * type and page go in the query, e.g. type "all" and page 1 ask for
     * users/{uid}/points?type=all&page=1.
     */
    @GET("users/{uid}/points")
    fun getPointsHistoryList(@Path("uid") uid: String, @Query("type") type: String, @Query("page") page: Int): Observable<PointsHistoryList>

    @GET("users/{uid}/purchases")
    fun getPurchaseList(@Path("uid") uid: String, @Query("page") page: Int): Observable<PurchaseList>

    @POST("users")
    fun registUser(@Body body: RequestBody): Observable<UserInfo>

    /**
     * Same reply shape as registration: the body is a UserInfo wrapping the user.
     */
    @PUT("users")
    fun updateUser(@Body body: RequestBody): Observable<UserInfo>

    /**
     * An empty uid lists the products without the user's progress.
     */
    @GET("products")
    fun getProductList(@Query("user_uid") uid: String): Observable<ProductList>

    @GET("products/{id}")
    fun getProductDetail(@Path("id") productId: Int): Observable<ProductInfo>

    /**
     * These two calls are typed Unit, so callers learn only whether they succeeded or failed.
     */
    @POST("confirm_codes")
    fun requestConfirmCode(@Body body: RequestBody): Observable<Unit>

    @POST("confirm_codes/check")
    fun checkConfirmCode(@Body body: RequestBody): Observable<Unit>

    /**
     * The reply is the user as it is after the purchase, which PurchaseSubscriber passes on as the
     * updated user.
     */
    @POST("products/{id}/purchase")
    fun requestPurchase(@Path("id") productId: Int, @Body body: RequestBody): Observable<UserInfo>

    @GET("privacy_policy")
    fun getPrivacyPolicy(): Observable<PolicyResult>
}
