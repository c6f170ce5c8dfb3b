/*
 * Sends an edited introduction to the server through patchMe. When the response carries one back,
 * it stores it in the local user table and posts it to resIntroduce for the fragment to react to.
 * Failures are turned into a message on errorMessage.
 */
package me.pelbemex.ui.mypage.accountSetting.introduceChange

import android.app.Application
import androidx.lifecycle.MutableLiveData
import me.pelbemex.AppDatabase
import me.pelbemex.api.APIException
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.createApiSingle
import me.pelbemex.model.params.PatchMeParams
import me.pelbemex.ui.core.BaseViewModel

class IntroduceChangeViewModel(
    application: Application,
    private val db: AppDatabase,
    private val apiService: PelbemexService
) : BaseViewModel(application) {

    /**
     * Holds the introduction as returned by the server, not as typed, and postValue lets it be set
     * from any thread.
     */
    val resIntroduce = MutableLiveData<String>()

    fun updateUserInfo(reqIntroduce: String) {
        disposables.add(createApiSingle(
            observable = apiService.patchMe(
                PatchMeParams(
                    introduce = reqIntroduce
                )
            ),
            context = context
        ).doOnError {
            errorMessage.postValue(APIException.getErrorMessage(it, context))
        }.subscribe { t, _ ->
            t?.body()?.apply {
                result?.introduce?.also {
                    updateUserIntroduce(it)
                    resIntroduce.postValue(it)
                }
            }
        })
    }

    private fun updateUserIntroduce(introduce: String) {
        db.userDao().updateUserIntroduce(introduce)
    }
}
