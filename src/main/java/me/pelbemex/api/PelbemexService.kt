/*
 * Retrofit declaration of the app's HTTP endpoints, grouped by screen area. Each method maps to
 * one request: @Path arguments fill the {placeholders} in the path, @Query arguments become URL
 * parameters, and @Body objects are serialized as the request body. Every call returns a Single
 * that emits the whole retrofit Response, so callers can read the HTTP status as well as the
 * parsed body.
 */
package me.pelbemex.api

import io.reactivex.Single
import me.pelbemex.model.AttachmentMetadata
import me.pelbemex.model.Banner
import me.pelbemex.model.BrazeAttribute
import me.pelbemex.model.CheckLiveCreateConditionResponse
import me.pelbemex.model.CheckLiveOnResponse
import me.pelbemex.model.Community
import me.pelbemex.model.CreateLiveResponse
import me.pelbemex.model.Curation
import me.pelbemex.model.EfinderMedia
import me.pelbemex.model.EmailSignUpResponse
import me.pelbemex.model.FanClubResponse
import me.pelbemex.model.FirebaseAuthCustomToken
import me.pelbemex.model.FirebaseAuthCustomTokenLegacy
import me.pelbemex.model.Maintenance
import me.pelbemex.model.MyStory
import me.pelbemex.model.MyStorySafetyCheck
import me.pelbemex.model.Page
import me.pelbemex.model.PatchEmailUser
import me.pelbemex.model.PaymentHistory
import me.pelbemex.model.PaymentItem
import me.pelbemex.model.PaymentVerifyResponse
import me.pelbemex.model.Promotion
import me.pelbemex.model.PurchaseInfo
import me.pelbemex.model.RecoveryUser
import me.pelbemex.model.Result
import me.pelbemex.model.Section
import me.pelbemex.model.SendBirdAccessToken
import me.pelbemex.model.Social
import me.pelbemex.model.Story
import me.pelbemex.model.StoryAd
import me.pelbemex.model.User
import me.pelbemex.model.UserMarketItems
import me.pelbemex.model.UserRestriction
import me.pelbemex.model.params.CheckParams
import me.pelbemex.model.params.EfinderMediaCreateParams
import me.pelbemex.model.params.EmailSignUpParams
import me.pelbemex.model.params.ImpPaymentVerifyParams
import me.pelbemex.model.params.PatchMeEmailParams
import me.pelbemex.model.params.PatchMeParams
import me.pelbemex.model.params.PaymentVerifyParams
import me.pelbemex.model.params.SignPasswordResetParams
import me.pelbemex.model.params.SignRecoveryParams
import me.pelbemex.model.params.SocialDisconnectParams
import me.pelbemex.model.params.SocialSignInParams
import me.pelbemex.model.params.SocialSignUpParams
import me.pelbemex.model.params.UnregisterUserParams
import me.pelbemex.model.params.UpdateBrazeAttributesParams
import me.pelbemex.model.params.UserDonationParams
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's REST API, relative to the base URL set in di/AppModules.kt. Every reply is wrapped
 * in Result, except maintenance. A null auth leaves the Authorization header out, and the client
 * then adds "FIT <id token>" from the stored token. Calls whose reply is only checked for a body
 * return Result<Any?>.
 */
interface PelbemexService {

    // Boot

    @GET("maintenance")
    fun maintenance(@Query("env") env: String): Single<Response<Maintenance>>

    /**
     * Kotlin default arguments on an interface method serve Kotlin callers only; Java callers
     * still pass auth, null included.
     */
    @GET("me")
    fun me(@Header("Authorization") auth: String? = null): Single<Response<Result<User>>>

    @GET("me/social")
    fun getSocial(@Header("Authorization") auth: String? = null): Single<Response<Result<Social>>>

    /**
     * A POST with no body: the only input is the optional Authorization header.
     */
    @POST("auth/custom-token")
    fun getFirebaseCustomToken(
        @Header("Authorization") auth: String? = null
    ): Single<Response<Result<FirebaseAuthCustomTokenLegacy>>>

    // Home

    @GET("sections")
    fun getSections(@Query("category") category: String): Single<Response<Result<List<Section>>>>

    /**
     * type and category are plain strings passed through unchanged, so nothing here checks that
     * the server accepts the value.
     */
    @GET("curations")
    fun getCurations(@Query("type") type: String): Single<Response<Result<Curation>>>

    @GET("banners")
    fun getBanners(@Query("type") type: String): Single<Response<Result<List<Banner>>>>

    @GET("story-ad")
    fun getStoryAd(): Single<Response<Result<StoryAd>>>

    @GET("sections/{id}/banners")
    fun getSectionBanners(@Path("id") sectionId: Int): Single<Response<Result<List<Banner>>>>

    /**
     * These endpoints page with per_page as the size key, while me/stories and me/communities use
     * size. For example, getStories(3, 2, 20) requests sections/3/stories?page=2&per_page=20.
     */
    @GET("sections/{id}/stories")
    fun getStories(
        @Path("id") sectionId: Int,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Single<Response<Result<Page<Story>>>>

    // Account

    @POST("sign/check")
    fun signCheck(@Body params: CheckParams): Single<Response<Result<Void>>>

    @POST("sign/in/social")
    fun signInBySocial(
        @Body params: SocialSignInParams
    ): Single<Response<Result<FirebaseAuthCustomToken>>>

    @POST("sign/up/social")
    fun signUpBySocial(
        @Body params: SocialSignUpParams
    ): Single<Response<Result<FirebaseAuthCustomToken>>>

    @POST("sign/up/email")
    fun signUpByEmail(
        @Body params: EmailSignUpParams
    ): Single<Response<Result<EmailSignUpResponse>>>

    /**
     * Takes no Authorization parameter, unlike me and verificationEmail.
     */
    @POST("sign/out")
    fun signOut(): Single<Response<Result<Any?>>>

    /**
     * auth is non-null with no default, so each caller must supply the Authorization value itself.
     */
    @POST("me/verification-email")
    fun verificationEmail(@Header("Authorization") auth: String): Single<Response<Result<Any?>>>

    @POST("sign/recovery")
    fun signRecovery(@Body params: SignRecoveryParams): Single<Response<Result<RecoveryUser>>>

    @POST("sign/password-reset")
    fun signPasswordReset(@Body params: SignPasswordResetParams): Single<Response<Result<Any?>>>

    @POST("me/social")
    fun socialConnect(@Body params: SocialSignInParams): Single<Response<Result<Any?>>>

    @HTTP(method = "DELETE", path = "me/social", hasBody = true)
    fun socialDisconnect(@Body params: SocialDisconnectParams): Single<Response<Result<Any?>>>

    @PATCH("me")
    fun patchMe(@Body params: PatchMeParams): Single<Response<Result<User>>>

    @PATCH("me/email")
    fun patchMeEmail(@Body params: PatchMeEmailParams): Single<Response<Result<PatchEmailUser>>>

    @POST("me/unregister-reasons")
    fun postReasons(@Body params: UnregisterUserParams): Single<Response<Result<Any?>>>

    @DELETE("me")
    fun unregister(): Single<Response<Result<Any?>>>

    @GET("me/braze-attributes")
    fun getBrazeAttributes(): Single<Response<Result<List<BrazeAttribute>>>>

    /**
     * Same path as getBrazeAttributes: GET reads the attribute list, and PUT sends the params to
     * it.
     */
    @PUT("me/braze-attributes")
    fun updateBrazeAttributes(
        @Body params: UpdateBrazeAttributesParams
    ): Single<Response<Result<Any?>>>

    // My stories and community

    @GET("me/stories")
    fun getMyStories(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Single<Response<Result<Page<MyStory>>>>

    /**
     * ids is a single query value, so the caller must join the story ids into one string before
     * calling.
     */
    @GET("me/stories/safety-check")
    fun getMyStoriesSafetyCheck(
        @Query("ids") ids: String
    ): Single<Response<Result<List<MyStorySafetyCheck>>>>

    @GET("me/communities")
    fun getMyCommunity(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Single<Response<Result<Page<Community>>>>

    @DELETE("communities/{id}")
    fun deleteCommunity(@Path("id") id: Int): Single<Response<Result<Any?>>>

    @POST("communities/{id}/like")
    fun likeCommunity(@Path("id") id: Int): Single<Response<Result<Any?>>>

    // Users, live and chat

    @GET("users/{id}")
    fun getUser(@Path("id") id: Int): Single<Response<Result<User>>>

    @GET("users/{id}/market-items")
    fun getUsersMarketItems(
        @Path("id") userId: Int
    ): Single<Response<Result<List<UserMarketItems>>>>

    @GET("users/{id}/restriction")
    fun getUserRestriction(@Path("id") userId: Int): Single<Response<Result<UserRestriction>>>

    @GET("lives/create-condition")
    fun checkLiveCreateCondition(): Single<Response<Result<CheckLiveCreateConditionResponse>>>

    @POST("lives")
    fun createLive(): Single<Response<Result<CreateLiveResponse>>>

    /**
     * Retrofit repeats the key for each array element, so intArrayOf(4, 9) becomes
     * lives/on?user_ids=4&user_ids=9. An empty array adds no parameter.
     */
    @GET("lives/on")
    fun checkLiveOn(
        @Query("user_ids") userIds: IntArray
    ): Single<Response<Result<List<CheckLiveOnResponse>>>>

    /**
     * operatorId fills the path, while userIds are repeated as user_ids query parameters in the
     * same way as checkLiveOn.
     */
    @GET("users/{id}/fan-club")
    fun checkIsFan(
        @Path("id") operatorId: Int,
        @Query("user_ids") userIds: IntArray
    ): Single<Response<Result<FanClubResponse>>>

    @GET("sendbird/token")
    fun getSendbirdAccessToken(): Single<Response<Result<SendBirdAccessToken>>>

    /**
     * The recipient id goes in the path and the donation details go in the JSON body.
     */
    @POST("users/{id}/donations")
    fun userDonation(
        @Path("id") id: Int,
        @Body params: UserDonationParams
    ): Single<Response<Result<Any?>>>

    // Purchases

    @GET("stories/{story_id}/episodes/{episode_id}/purchase-info")
    fun getPurchaseInfo(
        @Path("story_id") storyId: Int,
        @Path("episode_id") episodeId: Int
    ): Single<Response<Result<PurchaseInfo>>>

    @GET("promotions/{id}")
    fun getPromotion(@Path("id") id: Int): Single<Response<Result<Promotion>>>

    @GET("payment-items")
    fun getPaymentItems(): Single<Response<Result<List<PaymentItem>>>>

    /**
     * Google and IMP purchases are checked by separate endpoints but answer with the same
     * PaymentVerifyResponse type.
     */
    @POST("payments/google/verify")
    fun googlePaymentVerify(
        @Body params: PaymentVerifyParams
    ): Single<Response<Result<PaymentVerifyResponse>>>

    @POST("payments/imp/verify")
    fun impPaymentVerify(
        @Body params: ImpPaymentVerifyParams
    ): Single<Response<Result<PaymentVerifyResponse>>>

    /**
     * Only a page number is sent; the page size is left to the server, here and in
     * getBalloonHistories.
     */
    @GET("me/coin-histories")
    fun getCoinHistories(@Query("page") page: Int): Single<Response<Result<Page<PaymentHistory>>>>

    @GET("me/balloon-histories")
    fun getBalloonHistories(
        @Query("page") page: Int
    ): Single<Response<Result<Page<PaymentHistory>>>>

    // Media

    @POST("media")
    fun createMedia(@Body params: EfinderMediaCreateParams): Single<Response<Result<EfinderMedia>>>

    @Multipart
    @POST("media/upload")
    fun uploadMedia(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part file: MultipartBody.Part
    ): Single<Response<Result<Any?>>>

    /**
     * key is URL-encoded into the path, so any / in it is sent as %2F instead of adding path
     * segments.
     */
    @GET("media/{key}")
    fun fetchMedia(@Path("key") key: String): Single<Response<Result<AttachmentMetadata>>>
}
