package co.vellezo.offerwall.api

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The postback server, told of completed installs.
 */
interface PostbackService {
    @POST("postbacks")
    fun postback(@Body body: RequestBody): Observable<Unit>
}
