/*
 * Tracks which social providers are linked to the account and links or unlinks them on the server.
 * At creation each of FACEBOOK, KAKAO, NAVER and GOOGLE gets a LiveData set to false, and the
 * getSocial response then marks the linked ones true. Each (type, token) pair pushed onto
 * socialAccessToken starts connect. connect and disconnect show the progress dialog, call the API,
 * and on a successful response flip the provider's flag and set a done message. Every subscription
 * goes into disposables from BaseViewModel.
 */
package me.pelbemex.ui.setting.account

import android.app.Application

import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.Locale

import me.pelbemex.R
import me.pelbemex.api.APIException
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.createApiSingle
import me.pelbemex.model.SocialType
import me.pelbemex.model.params.SocialDisconnectParams
import me.pelbemex.model.params.SocialSignInParams
import me.pelbemex.ui.core.BaseViewModel

class SocialConnectViewModel(application: Application, private val apiService: PelbemexService)
    : BaseViewModel(application) {

    private val socialConnectedMap: HashMap<SocialType, MutableLiveData<Boolean>> = HashMap()
    /**
     * BehaviorSubject hands its latest pair to each new subscriber. Its only subscriber is set up
     * in init.
     */
    val socialAccessToken: BehaviorSubject<Pair<SocialType, String>>

    init {
        socialAccessToken = BehaviorSubject.create()

        arrayOf(
            SocialType.FACEBOOK,
            SocialType.KAKAO,
            SocialType.NAVER,
            SocialType.GOOGLE
        ).forEach {
            // Only these four types are put in the map, so getIsSocialConnected works only for
            // them.
            socialConnectedMap[it] = MutableLiveData(false)
        }

        // Mark the providers already linked to the account as connected
        disposables.add(
            apiService.getSocial().createApiSingle(context)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    // On failure the flags stay false and the error text is posted for the screen.
                    errorMessage.postValue(APIException.getErrorMessage(it, context))
                }
                .subscribe { response, _ ->
                    response?.body()?.let {
                        // Providers not in the map are skipped by ?. For example, a result listing
                        // KAKAO and GOOGLE sets those two to true, and FACEBOOK and NAVER stay
                        // false.
                        it.result?.socialProviders?.forEach { socialType ->
                            socialConnectedMap[socialType]?.value = true
                        }
                    }
                }
        )

        disposables.add(
            socialAccessToken.subscribe { (socialType, accessToken) ->
                connect(socialType, accessToken)
            }
        )
    }

    private fun connect(socialType: SocialType, socialAccessToken: String) {
        // The dialog is shown before the request. The two-argument subscribe also runs on error,
        // with a null response, so the dialog is hidden in both cases while the flag stays
        // unchanged.
        showDialog.value = true
        disposables.add(
            apiService.socialConnect(
                SocialSignInParams(
                    socialType.name.toLowerCase(Locale.getDefault()),
                    socialAccessToken
                )
            ).createApiSingle(context)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    errorMessage.postValue(APIException.getErrorMessage(it, context))
                }
                .subscribe { response, _ ->
                    showDialog.value = false
                    // Only a non-null body counts as success; a null body leaves the flag and
                    // message unchanged.
                    response?.body()?.let {
                        socialConnectedMap[socialType]?.value = true
                        // The provider's text is put into the localized done message through
                        // format.
                        normalDialogMessage.value =
                            context.getString(R.string.setting_account_connect_social_done)
                                .format(socialType.text)
                    }
                }
        )
    }

    fun disconnect(socialType: SocialType) {
        showDialog.value = true
        disposables.add(
            apiService.socialDisconnect(
                SocialDisconnectParams(
                    socialType.name.toLowerCase(
                        Locale.getDefault()
                    )
                )
            ).createApiSingle(context)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    errorMessage.postValue(APIException.getErrorMessage(it, context))
                }
                .subscribe { response, _ ->
                    showDialog.value = false
                    response?.body()?.let {
                        // Setting false here makes the next click on this provider start a sign-in
                        // instead of another disconnect.
                        socialConnectedMap[socialType]?.value = false
                        normalDialogMessage.value =
                            context.getString(R.string.setting_account_disconnect_social_done)
                                .format(socialType.text)
                    }
                }
        )
    }

    fun getIsSocialConnected(socialType: SocialType): MutableLiveData<Boolean> {
        // !! throws for any provider that was not put in the map in init.
        return socialConnectedMap[socialType]!!
    }

}
