/*
 * Sends a new nickname to the server through patchMe. When the response returns one, it is written
 * to the local user table and posted to resNickname. A failed call posts a readable message to
 * errorMessage instead.
 */
package me.pelbemex.ui.mypage.accountSetting.nicknameChange

import android.app.Application
import androidx.lifecycle.MutableLiveData
import me.pelbemex.AppDatabase
import me.pelbemex.api.APIException
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.createApiSingle
import me.pelbemex.model.params.PatchMeParams
import me.pelbemex.ui.core.BaseViewModel

class NicknameChangeViewModel(
    application: Application,
    private val db: AppDatabase,
    private val apiService: PelbemexService
) : BaseViewModel(application) {

    /**
     * Carries the nickname the server returned, which the fragment forwards on.
     */
    val resNickname = MutableLiveData<String>()

    fun updateUserInfo(reqNickname: String) {
        disposables.add(createApiSingle(
            observable = apiService.patchMe(
                PatchMeParams(
                    nickname = reqNickname
                )
            ),
            context = context
        ).doOnError {
            errorMessage.postValue(APIException.getErrorMessage(it, context))
        }.subscribe { t, _ ->
            t?.body()?.apply {
                result?.nickname?.also {
                    updateUserNickname(it)
                    resNickname.postValue(it)
                }
            }
        })
    }

    fun updateUserNickname(nickname: String) {
        db.userDao().updateUserNickname(nickname)
    }
}
