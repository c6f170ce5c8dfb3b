package me.pelbemex.ui.common

import android.app.Application
import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import me.pelbemex.ui.core.BaseViewModel

import org.threeten.bp.Instant

/**
 * Counts down the time until an email may be sent again. The last send time is the epoch second
 * kept in pref PREF_KEY_SEND_EMAIL_TIMESTAMP; leftEmailResendTime is "mm:ss" while waiting and
 * null once a resend is allowed.
 */
class EmailTimeStampViewModel(
    private val pref: SharedPreferences,
    application: Application
) : BaseViewModel(application) {

    private val _leftEmailResendTime = MutableLiveData<String>()
    val leftEmailResendTime: LiveData<String> = _leftEmailResendTime

    private var countdown: Disposable? = null

    /** Restarts the countdown from the stored send time. */
    fun initInterval() {
        countdown?.dispose()
        val sentAt = pref.getLong("PREF_KEY_SEND_EMAIL_TIMESTAMP", 0L)
        val left = sentAt + RESEND_INTERVAL_SECONDS - Instant.now().epochSecond
        if (left <= 0) {
            _leftEmailResendTime.value = null
            return
        }
        countdown = Observable.intervalRange(0, left + 1, 0, 1, TimeUnit.SECONDS)
            .map { left - it }
            .subscribe { second ->
                _leftEmailResendTime.postValue(
                    if (second > 0) String.format("%02d:%02d", second / 60, second % 60) else null
                )
            }
            .also { disposables.add(it) }
    }

    companion object {
        const val RESEND_INTERVAL_SECONDS = 60L
    }
}
