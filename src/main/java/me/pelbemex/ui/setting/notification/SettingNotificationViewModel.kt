/*
 * Loads the user's remote push attributes, mirrors them into SharedPreferences as JSON, and lets
 * the user pause push for a number of minutes. On construction the attributes are fetched once: a
 * paused_at time in the future sets isPausedPush, then the whole key/value map is cached under
 * PREF_NOTIFICATION_SETTING and isInitialized is posted. pausePush reads that cached map, sends
 * the new paused_at to the server, and rewrites the cache only after the call succeeds. The
 * system-level notification permission is published separately through a subject refreshed on
 * demand.
 */
package me.pelbemex.ui.setting.notification

import android.app.Application
import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.reactivex.subjects.BehaviorSubject
import me.pelbemex.api.APIException
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.createApiSingle
import me.pelbemex.model.BrazeAttribute
import me.pelbemex.model.params.UpdateBrazeAttributesParams
import me.pelbemex.ui.core.BaseViewModel
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

class SettingNotificationViewModel(
    application: Application,
    private val apiService: PelbemexService,
    private val pref: SharedPreferences
) : BaseViewModel(application) {

    val isInitialized = MutableLiveData<Boolean>()
    val isPausedPush = MutableLiveData<Boolean>(false)
    /**
     * Holds no value until updateSystemPushEnabled is first called; after that, new subscribers
     * immediately receive the latest state.
     */
    val isSystemPushEnabled: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * The trailing Z is a literal, so the parsed time carries no zone; it is treated as UTC only
     * because it is compared with and produced from LocalDateTime.now(ZoneOffset.UTC).
     */
    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

    init {
        disposables.add(
            createApiSingle(
                apiService.getBrazeAttributes(), context
            ).doOnError {
                errorMessage.postValue(APIException.getErrorMessage(it, context))
            }.subscribe { response, _ ->
                response?.body()?.result?.let { attrs ->
                    val map = attrs.map { it.key to it.value }.toMap()
                    // Push is paused while the stored UTC time lies in the future
                    if (map.containsKey("setting__push__global__paused_at")) {
                        val date = LocalDateTime.parse(
                            map.getValue("setting__push__global__paused_at"),
                            formatter
                        )
                        isPausedPush.postValue(
                            LocalDateTime.now(ZoneOffset.UTC).isBefore(date)
                        )
                    }
                    // Runs only when the response has a non-null result, so isInitialized is never
                    // posted when the body or result is missing.
                    pref.edit().putString("PREF_NOTIFICATION_SETTING", Gson().toJson(map)).apply()
                    isInitialized.postValue(true)
                }
            }
        )
    }

    fun pausePush(minute: Long) {
        val json = pref.getString("PREF_NOTIFICATION_SETTING", "")
        val settings: HashMap<String, String> =
            Gson().fromJson<HashMap<String, String>>(json, PausePushSettingType().type) ?: HashMap()
        val now = LocalDateTime.now(ZoneOffset.UTC)
        // For example, minute = 60 stores a time one hour after the current UTC time, formatted
        // with the same pattern that init parses.
        val pausedAt = now.plusMinutes(minute).format(formatter)
        disposables.add(
            createApiSingle(
                apiService.updateBrazeAttributes(
                    UpdateBrazeAttributesParams(
                        listOf(
                            BrazeAttribute(
                                key = "setting__push__global__paused_at",
                                value = pausedAt
                            )
                        )
                    )
                ), context
            ).doOnError {
                errorMessage.postValue(APIException.getErrorMessage(it, context))
            }.subscribe { _, error ->
                if (error != null) return@subscribe
                // The map was read before the request, so any change written to the cache while
                // the request was in flight is overwritten here.
                settings["setting__push__global__paused_at"] = pausedAt
                pref.edit().putString("PREF_NOTIFICATION_SETTING", Gson().toJson(settings)).apply()
            }
        )
    }

    fun updateSystemPushEnabled() {
        isSystemPushEnabled.onNext(NotificationManagerCompat.from(context).areNotificationsEnabled())
    }
}
