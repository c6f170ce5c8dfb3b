/*
 * Serves the settings screen: it exposes the stored user as LiveData and runs sign-out. logout()
 * calls the API, resets the local account, and completes isLogout, which the fragment observes to
 * restart the app.
 */
package me.pelbemex.ui.setting

import android.app.Application
import android.content.SharedPreferences

import androidx.lifecycle.LiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.SingleSubject

import me.pelbemex.AppDatabase
import me.pelbemex.api.APIException
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.createApiSingle
import me.pelbemex.common.resetAccount
import me.pelbemex.model.User
import me.pelbemex.ui.core.BaseViewModel

class SettingViewModel(application: Application, db: AppDatabase, private val apiService: PelbemexService, private val pref: SharedPreferences) : BaseViewModel(application) {
    val user: LiveData<User>
    /**
     * A SingleSubject emits only once, so after the first success any later onSuccess is ignored.
     * A subscriber that arrives late still gets the stored value.
     */
    val isLogout = SingleSubject.create<Boolean>()

    init {

        user = db.userDao().getUserToLiveData()
    }

    fun logout() {
        // This is set before the request starts and cleared inside the subscribe callback.
        showDialog.value = true
        disposables.add(
            apiService.signOut()
                .createApiSingle(context)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { errorMessage.postValue(APIException.getErrorMessage(it, context)) }
                .subscribe { response, _ ->
                    showDialog.value = false
                    // The subscribe callback runs on both success and error, so the local account
                    // is always reset. On error, response is null and isLogout is left pending.
                    resetAccount(context, pref)
                    // A successful response with a null body also leaves isLogout pending.
                    if (response?.body() != null) isLogout.onSuccess(true)
                }
        )
    }
}
