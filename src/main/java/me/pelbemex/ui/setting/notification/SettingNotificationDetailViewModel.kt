/*
 * Sends one changed notification setting to the server as a list of attributes, and only after the
 * call succeeds stores the new value in the in-memory `settings` map and saves the whole map as
 * JSON in shared preferences. For the promo key it also adds an attribute holding the current UTC
 * time. When that key is turned on, it posts a consent toast with today's date. Calling it again
 * with the value already held does nothing.
 */
package me.pelbemex.ui.setting.notification

import android.app.Application
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import me.pelbemex.R
import me.pelbemex.api.APIException
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.createApiSingle
import me.pelbemex.model.BrazeAttribute
import me.pelbemex.model.NotificationSettingType
import me.pelbemex.model.NotificationStatus
import me.pelbemex.model.params.UpdateBrazeAttributesParams
import me.pelbemex.ui.core.BaseViewModel

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

class SettingNotificationDetailViewModel(
    application: Application,
    private val apiService: PelbemexService,
    private val pref: SharedPreferences
) : BaseViewModel(application) {


    /**
     * Read once when the view model is built: a JSON map from setting key to value, stored under
     * the same key that the update below rewrites; empty while nothing is cached yet.
     */
    val settings: HashMap<String, String> = Gson().fromJson(
        pref.getString("PREF_NOTIFICATION_SETTING", ""),
        object : TypeToken<HashMap<String, String>>() {}.type
    ) ?: HashMap()

    /**
     * The map is the only record of what was last sent, so it is updated only on success; after a
     * failure the same value can be sent again.
     */
    fun updateNotificationSetting(key: String, value: String) {
        // A key missing from the map reads as null and never equals `value`, so the first change
        // of any key is always sent.
        if (settings[key] != value) {
            val list = mutableListOf(BrazeAttribute(key, value))
            if (key == NotificationSettingType.EOS_ETC_PROMO.getKey()) {
                // The quoted 'Z' is literal text, so the time must be taken in UTC (next line) for
                // the suffix to be true.
                val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                val now = LocalDateTime.now(ZoneOffset.UTC).format(dtf)
                list.add(
                    BrazeAttribute(
                        context.getString(R.string.key_eos__etc__promo_updated),
                        now
                    )
                )
                // Only switching the promo setting on shows the toast; switching it off sends the
                // two attributes without any message.
                if (value == NotificationStatus.ON.value) {
                    val dtfConsent = DateTimeFormatter.ofPattern("yyyy.MM.dd")
                    // `LocalDate.now()` uses the device's default zone, unlike the UTC timestamp
                    // above, so the two can fall on different days near midnight.
                    val consentNow = LocalDate.now().format(dtfConsent)
                    // Posted before the request is made, so the toast appears even if the update
                    // later fails.
                    normalToastMessage.postValue(context.getString(R.string.eos_notification_consent_toast, consentNow))
                }
            }
            // On failure `doOnError` posts a user-facing error message, and the early return in
            // the subscribe callback then leaves the map and prefs unchanged.
            val disposable = apiService.updateBrazeAttributes(UpdateBrazeAttributesParams(list))
                .createApiSingle(context)
                .doOnError { errorMessage.postValue(APIException.getErrorMessage(it, context)) }
                .subscribe { _, error ->
                    if (error != null) return@subscribe
                    settings[key] = value
                    // This two-argument callback runs on both success and failure; only success
                    // stores the new value in the map and prefs.
                    pref.edit().putString("PREF_NOTIFICATION_SETTING", Gson().toJson(settings)).apply()
                }
            // Holding the subscription in the view model's `disposables` ties the request to the
            // view model's life.
            disposables.add(disposable)
        }
    }
}
