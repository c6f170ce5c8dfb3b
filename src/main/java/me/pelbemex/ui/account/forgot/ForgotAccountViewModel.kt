/*
 * Sends the entered account to the sign-recovery endpoint. It passes the resulting RecoveryUser to
 * the fragment through a one-shot subject and drives the loading dialog and error message LiveData
 * held in BaseViewModel.
 */
package me.pelbemex.ui.account.forgot

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.reactivex.subjects.SingleSubject
import me.pelbemex.api.APIException
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.createApiSingle
import me.pelbemex.model.RecoveryUser
import me.pelbemex.model.params.SignRecoveryParams
import me.pelbemex.ui.core.BaseViewModel

class ForgotAccountViewModel(
        application: Application,
        private val apiService: PelbemexService
) : BaseViewModel(application) {

    /**
     * A SingleSubject emits one value, and a subscriber that arrives after success still receives
     * it.
     */
    val recoveryUserSubject: SingleSubject<RecoveryUser> = SingleSubject.create()

    val isEnabledNextButton = MutableLiveData<Boolean>()

    fun recoveryAccount(value: String) {
        // The dialog is shown with setValue on the calling thread, while the callback uses
        // postValue.
        showDialog.value = true
        val disposable = apiService.signRecovery(SignRecoveryParams(value))
                .createApiSingle(context)
                .doOnError { errorMessage.postValue(APIException.getErrorMessage(it, context)) }
                .subscribe { response, _ ->
                    showDialog.postValue(false)
                    // If the body or result is null, the dialog still closes, but the subject
                    // never emits.
                    response?.body()?.result?.also {
                        recoveryUserSubject.onSuccess(it)
                    }
                }
        disposables.add(disposable)
    }
}
