/*
 * Sends the verification email for the token the fragment supplies and shows a progress flag while
 * the request runs. On success it records the send time in shared preferences and sets sendEmail
 * to true for the fragment to observe.
 */
package me.pelbemex.ui.account.verify

import android.app.Application
import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers

import me.pelbemex.api.APIException
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.createApiSingle
import me.pelbemex.ui.core.BaseViewModel

import org.threeten.bp.Instant

class EmailVerifyViewModel(
        application: Application,
        private val pref: SharedPreferences,
        private val apiService: PelbemexService
) : BaseViewModel(application) {

    val email = MutableLiveData<String>()

    val sendEmail = MutableLiveData<Boolean>()

    private var idToken: String? = null

    fun setIdToken(idToken: String?) {
        this.idToken = idToken
    }

    fun sendVerifyEmail() {
        // Reset to false first so that sendEmail is true only after the latest request succeeds.
        sendEmail.value = false
        showDialog.value = true

        disposables.add(
                apiService.verificationEmail("FIT $idToken").createApiSingle(context)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError {
                            // Errors are reported here; on failure the subscriber below only hides
                            // the dialog and stops.
                            errorMessage.postValue(APIException.getErrorMessage(it, context))
                        }
                        .subscribe { _, throwable ->
                            showDialog.value = false

                            // A failed send leaves both the stored timestamp and sendEmail
                            // unchanged.
                            if (throwable != null) {
                                return@subscribe
                            }

                            // Stored in whole seconds since the epoch, not milliseconds.
                            pref.edit()
                                    .putLong(
                                            "PREF_KEY_SEND_EMAIL_TIMESTAMP",
                                            Instant.now().epochSecond)
                                    .apply()

                            sendEmail.value = true
                        }
        )
    }
}
