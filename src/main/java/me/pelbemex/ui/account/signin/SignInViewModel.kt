/*
 * Drives a two-stage social sign-in. Each social type and access token pair pushed into
 * socialAccessToken is first checked against the server, and the outcome is published on
 * isRegistered. signIn then reuses the latest pair and exchanges it for a custom token. It signs
 * into Firebase with that token, stores a freshly fetched ID token and loads the user profile.
 * Success saves the user locally, logs login events, records the method and completes isSignIn,
 * while any failure removes the stored ID token and posts an error message.
 */
package me.pelbemex.ui.account.signin

import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.appboy.Appboy
import com.appboy.models.outgoing.AppboyProperties
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.SingleSubject

import java.util.Locale

import me.pelbemex.AppDatabase
import me.pelbemex.api.APIException
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.createApiSingle
import me.pelbemex.common.getFirebaseAuthInstance
import me.pelbemex.common.removeIdTokenToPref
import me.pelbemex.common.resetAccount
import me.pelbemex.common.saveIdTokenToPref
import me.pelbemex.ext.NotFoundCurrentUserException
import me.pelbemex.model.SocialType
import me.pelbemex.model.User
import me.pelbemex.model.params.SocialCheckParams
import me.pelbemex.model.params.SocialSignInParams
import me.pelbemex.ui.core.BaseViewModel

import retrofit2.Response

class SignInViewModel constructor(
    application: Application,
    private val apiService: PelbemexService,
    private val pref: SharedPreferences
) : BaseViewModel(application) {
    /**
     * Emits true when the check fails with a ValidationError code and false when the check returns
     * a body; other outcomes emit nothing.
     */
    val isRegistered: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val isFirstOpen: MutableLiveData<Boolean> = MutableLiveData()
    val socialAccessToken: BehaviorSubject<Pair<SocialType, String>> = BehaviorSubject.create()

    /**
     * Being a SingleSubject, it delivers true at most once, and later onSuccess calls have no
     * effect.
     */
    val isSignIn: SingleSubject<Boolean> = SingleSubject.create()

    init {
        // Called once per instance with the context and preferences, before the check stream is
        // subscribed.
        resetAccount(context, pref)
        // flatMapSingle lets a new pair start a check while an earlier one may still be running,
        // and each result is handled as it arrives.
        socialAccessToken
                .flatMapSingle { (socialType, accessToken) ->
                    apiService
                            .signCheck(SocialCheckParams(socialType.name.toLowerCase(), accessToken))
                            .createApiSingle(context)
                            .doOnError {
                                // A ValidationError from the check is treated as an existing
                                // account, so it yields true instead of an error message.
                                if (it is APIException && it.errorResult?.result?.code == "ValidationError") {
                                    isRegistered.onNext(true)
                                } else {
                                    errorMessage.postValue(APIException.getErrorMessage(it, context))
                                }
                            }
                            // Errors are already reported above; keep the stream alive with an empty response
                            .onErrorReturn { Response.success(null) }
                }
                .subscribe {
                    // The substituted error response has a null body, so failed checks emit
                    // nothing here; only a real body yields false.
                    if (it != null && it.body() != null) {
                        isRegistered.onNext(false)
                    }
                }
                .let { disposables.add(it) }

    }

    fun signIn() {
        // Without a stored pair there is nothing to exchange, so the call returns before the
        // dialog is shown.
        if (socialAccessToken.value == null) return
        val (socialType, accessToken) = socialAccessToken.value!!
        showDialog.value = true
        apiService
                .signInBySocial(SocialSignInParams(socialType.name.toLowerCase(), accessToken))
                .subscribeOn(Schedulers.io())
                .createApiSingle(context)
                .flatMap {
                    // Bridges the Firebase task callbacks into the chain; a missing custom token
                    // and a null user both end in NotFoundCurrentUserException.
                    Single.create<FirebaseUser> { emitter ->
                        it.body()?.result?.customToken?.let { customToken ->
                            getFirebaseAuthInstance()
                                    .signInWithCustomToken(customToken)
                                    .addOnSuccessListener { authResult ->
                                        authResult.user?.let { user -> emitter.onSuccess(user) }
                                                ?: emitter.onError(NotFoundCurrentUserException())
                                    }
                                    .addOnFailureListener { emitter.onError(it) }
                        } ?: emitter.onError(NotFoundCurrentUserException())
                    }
                }
                .flatMap {
                    // Passing true asks Firebase for a fresh ID token rather than a cached one.
                    Single.create<GetTokenResult> { emitter ->
                        it.getIdToken(true)
                                .addOnSuccessListener { result -> emitter.onSuccess(result) }
                                .addOnFailureListener { exception -> emitter.onError(exception) }
                    }
                }
                .flatMap {
                    // The token is saved before me() is requested, and doOnError removes it again
                    // if this or any later step fails.
                    pref.saveIdTokenToPref(it)
                    apiService.me().createApiSingle(context)
                }
                .flatMap {
                    // A response without a result user becomes an error, so the subscriber only
                    // receives a non-null User.
                    Single.create<User> { em ->
                        val body: User? = it.body()?.result
                        if (body == null) {
                            em.onError(NotFoundCurrentUserException())
                        } else {
                            em.onSuccess(body)
                        }
                    }
                }
                .doOnError {
                    // This sits before observeOn and may run on a background thread, which is why
                    // postValue is used here.
                    pref.removeIdTokenToPref()
                    showDialog.postValue(false)
                    errorMessage.postValue(APIException.getErrorMessage(it, context))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t1, t2 ->
                    t1?.let {
                        // The error case was already handled upstream, so only a non-null t1 is
                        // processed.
                        AppDatabase.getDatabase(context)
                                .userDao()
                                .insertUser(it)

                        // For example, a type named GOOGLE gives "google", and the same string
                        // goes to every event and to the saved preference.
                        val method = socialType.name.toLowerCase(Locale.getDefault())
                        logData.value = "login" to Bundle().apply {
                            putString("method", method)
                        }
                        userProperty.value = Pair("pelbemex_uid", it.id.toString())
                        userProperty.value = Pair("nickname", it.nickname)

                        AppsFlyerLib.getInstance().setCustomerUserId(it.id.toString())
                        val eventValues = hashMapOf("af_method" to method)
                        AppsFlyerLib.getInstance().trackEvent(context, AFInAppEventType.LOGIN, eventValues)

                        Appboy.getInstance(context).changeUser(it.id.toString())
                        Appboy.getInstance(context)
                                .logCustomEvent("log_in", AppboyProperties().addProperty("method", method))

                        // Records the method of this successful sign-in under a fixed preference
                        // key.
                        pref.edit().putString("PREF_RECENT_SIGN_IN_METHOD", method).apply()

                        showDialog.value = false
                        // Completes only after the dialog is hidden and every record above has
                        // been written.
                        isSignIn.onSuccess(true)
                    }
                }
                .let { disposables.add(it) }
    }
}
