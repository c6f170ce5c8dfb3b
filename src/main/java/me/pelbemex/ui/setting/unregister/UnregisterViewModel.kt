/*
 * Deletes the current account: optionally posts leave reasons, calls the unregister endpoint, then
 * wipes local account state. The requests are chained, so unregister runs only after the reasons
 * call succeeds, and a failure in either hides the progress dialog and posts an error message. On
 * success it logs a leave event and sets isUnregister, which the fragment observes.
 */
package me.pelbemex.ui.setting.unregister

import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import me.pelbemex.AppDatabase
import me.pelbemex.api.APIException
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.createApiSingle
import me.pelbemex.common.resetAccount
import me.pelbemex.model.User
import me.pelbemex.model.params.UnregisterUserParams
import me.pelbemex.ui.core.BaseViewModel

class UnregisterViewModel(
    application: Application,
    db: AppDatabase,
    private val apiService: PelbemexService,
    private val pref: SharedPreferences
) : BaseViewModel(application) {

    val user: LiveData<User> = db.userDao().getUserToLiveData()
    val isEtcEnabled = MutableLiveData<Boolean>()
    val nickname = MutableLiveData<String>()
    val isUnregister = MutableLiveData<Boolean>()

    fun unregister(reasons: List<String>) {
        // Assigned through value, so this must be called on the main thread.
        showDialog.value = true
        // Reasons are only posted when at least one was given
        val apiSingle = if (reasons.isNotEmpty()) {
            createApiSingle(apiService.postReasons(UnregisterUserParams(reasons, "close_user")), context)
        } else Single.just(true)
        disposables.add(
            apiSingle.flatMap {
                createApiSingle(apiService.unregister(), context)
            }.observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    showDialog.postValue(false)
                    errorMessage.postValue(APIException.getErrorMessage(it, context))
                }
                .subscribe { response, _ ->
                    showDialog.value = false
                    // The account is reset and the event logged before isUnregister is set, so
                    // observers react only after local state is cleared.
                    response?.let {
                        resetAccount(context, pref)
                        logData.value = Pair("leave", Bundle())
                        isUnregister.value = true
                    }
                }
        )
    }
}
