package me.pelbemex.ui.common

import android.app.Application
import android.content.SharedPreferences

import com.appboy.Appboy
import com.google.gson.Gson

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import me.pelbemex.api.PelbemexService
import me.pelbemex.common.createApiSingle
import me.pelbemex.common.logException
import me.pelbemex.model.BrazeAttribute
import me.pelbemex.model.NotificationSettingType
import me.pelbemex.model.params.UpdateBrazeAttributesParams
import me.pelbemex.ui.core.BaseViewModel

/**
 * Keeps the Braze user in step with the account: the nickname attribute, and the notification
 * settings, which live as Braze attributes on the server.
 */
class BrazeViewModel(
    application: Application,
    private val apiService: PelbemexService,
    private val pref: SharedPreferences
) : BaseViewModel(application) {

    /** Sends the nickname to Braze when it differs from the last one sent. */
    fun checkNicknameCustomAttribute(nickname: String) {
        if (pref.getString("PREF_KEY_BRAZE_NICKNAME", null) != nickname) updateNickName(nickname)
    }

    fun updateNickName(nickname: String) {
        Appboy.getInstance(context).currentUser?.setCustomUserAttribute("nickname", nickname)
        pref.edit().putString("PREF_KEY_BRAZE_NICKNAME", nickname).apply()
    }

    private var isNotificationMigrated = false

    /**
     * Once per view model: every notification setting the signed-in user's Braze attributes lack is
     * written with its default, and the merged settings are cached in PREF_NOTIFICATION_SETTING.
     */
    fun migrateBrazeNotification() {
        if (isNotificationMigrated) return
        isNotificationMigrated = true
        disposables.add(
            apiService.getBrazeAttributes().subscribeOn(Schedulers.io()).createApiSingle(context)
                .flatMap { response ->
                    val settings = HashMap((response.body()?.result ?: emptyList()).associate { it.key to it.value })
                    val missing = NotificationSettingType.values()
                        .filter { !settings.containsKey(it.getKey()) }
                        .map { BrazeAttribute(it.getKey(), it.getDefaultNotificationStatus()) }
                    missing.forEach { settings[it.key] = it.value }
                    if (missing.isEmpty()) Single.just(settings)
                    else apiService.updateBrazeAttributes(UpdateBrazeAttributesParams(missing))
                        .createApiSingle(context)
                        .map { settings }
                }
                .subscribe { settings, error ->
                    if (error != null) {
                        isNotificationMigrated = false
                        return@subscribe logException(error)
                    }
                    pref.edit().putString("PREF_NOTIFICATION_SETTING", Gson().toJson(settings)).apply()
                }
        )
    }
}
