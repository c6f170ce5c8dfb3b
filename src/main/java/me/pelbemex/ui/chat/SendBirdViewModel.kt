/*
 * Supplies the two Singles that the deep-link activity chains together. getLive asks the API
 * whether one user is live and turns every unusable answer into an error. connect gets a SendBird
 * access token, reusing one cached in SharedPreferences or fetching and caching a new one, then
 * connects the locally stored user with it.
 */
package me.pelbemex.ui.chat

import android.app.Application
import android.content.SharedPreferences

import io.reactivex.Single

import me.pelbemex.AppDatabase
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.createApiSingle
import me.pelbemex.ext.LiveCloseException
import me.pelbemex.model.CheckLiveOnResponse
import me.pelbemex.model.User
import me.pelbemex.ui.core.BaseViewModel

class SendBirdViewModel(
    application: Application,
    db: AppDatabase,
    private val pref: SharedPreferences,
    private val apiService: PelbemexService,
    private val sbService: SbService
) : BaseViewModel(application) {

    val user: Single<User> = db.userDao().getUserToSingle()

    fun connect(): Single<com.sendbird.android.User> {
        val preToken = pref.getString("SENDBIRD_ACCESS_TOKEN", null)
        // The API is called only when no token is cached. After the first success, the stored
        // token is reused on every later call.
        val tokenAvailable = if (preToken == null) {
            apiService.getSendbirdAccessToken()
                .createApiSingle(context)
                .map {
                    // If the body, result or token is missing, "Invalid Token" is thrown, so
                    // nothing is cached and the Single fails.
                    it.body()?.result?.token?.let { newToken ->
                        pref.edit().putString("SENDBIRD_ACCESS_TOKEN", newToken).apply()
                        newToken
                    } ?: throw Exception("Invalid Token")
                }
        } else {
            Single.just(preToken)
        }

        // The token is paired with the user read from the local database. That user's id, as a
        // string, is the SendBird user id.
        return tokenAvailable
            .flatMap { token -> user.map { it to token } }
            .flatMap { sbService.connect(it.first.id.toString(), it.second) }
    }

    fun getLive(userId: Int): Single<CheckLiveOnResponse> {
        // A one-element array is sent and only the first result is read.
        return apiService.checkLiveOn(intArrayOf(userId))
            .createApiSingle(context)
            .map {
                it.body()?.result?.firstOrNull()?.let { live ->
                    if (!live.isLiveOn || live.channelUrl == null || live.liveId == null) throw LiveCloseException()
                    live
                } ?: throw Exception("No Live Data")
            }
    }
}
