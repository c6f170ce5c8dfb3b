/*
 * Requests a password reset email using the reset value of the current RecoveryUser. It records
 * the send time in SharedPreferences and reports completion to the fragment through isFinished.
 */
package me.pelbemex.ui.account.forgot

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import me.pelbemex.api.APIException
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.createApiSingle
import me.pelbemex.model.RecoveryUser
import me.pelbemex.model.params.SignPasswordResetParams
import me.pelbemex.ui.core.BaseViewModel
import org.threeten.bp.Instant

class PasswordResetViewModel(
        application: Application,
        private val pref: SharedPreferences,
        private val apiService: PelbemexService
) : BaseViewModel(application) {

    val user = MutableLiveData<RecoveryUser>()

    val isFinished = MutableLiveData<Boolean>()

    /**
     * Precondition: user must already be set by the fragment, because the !! throws on null.
     */
    fun sendPasswordResetEmail() {
        val reset = user.value!!.reset
        val params = SignPasswordResetParams(reset)
        showDialog.value = true
        // The result is observed on the main thread, so the subscriber can use setValue directly.
        val disposable = apiService.signPasswordReset(params)
                .createApiSingle(context)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { errorMessage.postValue(APIException.getErrorMessage(it, context)) }
                .subscribe { response, _ ->
                    showDialog.value = false
                    // Only a non-null body stores the timestamp and sets isFinished.
                    response?.body()?.also {
                        pref.edit()
                                .putLong("PREF_KEY_SEND_EMAIL_TIMESTAMP", Instant.now().epochSecond)
                                .apply()

                        // apply has already updated the in-memory preferences, so observers
                        // reading the timestamp see the new value.
                        isFinished.value = true
                    }
                }
        disposables.add(disposable)
    }
}
