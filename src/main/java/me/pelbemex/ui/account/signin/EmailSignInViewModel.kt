/*
 * Signs a user in with email and password through Firebase, then loads their profile from the
 * backend and records the sign-in. login chains the Firebase sign-in with a forced ID-token
 * refresh and stores the result in idToken. Only for a verified email does it pass that token to
 * processAfterSignIn, which fetches the user, saves it, logs events, stores the token and clears
 * WebView cookies before completing isSignIn. A failure at any step signs out of Firebase and
 * hides the dialog. Every subscription is added to disposables.
 */
package me.pelbemex.ui.account.signin

import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import android.webkit.CookieManager

import androidx.lifecycle.MutableLiveData

import com.appboy.Appboy
import com.appboy.models.outgoing.AppboyProperties
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.SingleSubject

import me.pelbemex.AppDatabase
import me.pelbemex.api.APIException
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.createApiSingle
import me.pelbemex.common.getFirebaseAuthInstance
import me.pelbemex.common.logException
import me.pelbemex.common.saveIdTokenToPref
import me.pelbemex.ext.EmailVerifyRequiredException
import me.pelbemex.ext.InvalidEmailPasswordException
import me.pelbemex.ext.InvalidIdTokenException
import me.pelbemex.ext.NotFoundCurrentUserException
import me.pelbemex.model.User
import me.pelbemex.ui.core.BaseViewModel

class EmailSignInViewModel(
        application: Application,
        val db: AppDatabase,
        private val apiService: PelbemexService,
        val pref: SharedPreferences
) : BaseViewModel(application) {
    /**
     * As a SingleSubject this completes at most once, so a second successful sign-in on the same
     * instance emits nothing new.
     */
    val isSignIn: SingleSubject<Boolean> = SingleSubject.create()
    /**
     * Gets the account email when the user has not verified it yet, and replays the latest one to
     * late subscribers.
     */
    val isRequiredEmailVerify: BehaviorSubject<String> = BehaviorSubject.create()

    /**
     * Written by the token step of login and read once the chain succeeds.
     */
    var idToken: GetTokenResult? = null
    val isEnabledSignInButton: MutableLiveData<Boolean> = MutableLiveData()

    fun login(email: String, password: String) {
        showDialog.value = true
        val disposable = Single.create<FirebaseUser> { emitter ->
            getFirebaseAuthInstance()
                    .signInWithEmailAndPassword(email, password)
                    .addOnSuccessListener { result ->
                        result.user?.let {
                            // A successful sign-in that reports no user is treated as an error.
                            emitter.onSuccess(it)
                        } ?: let {
                            emitter.onError(NotFoundCurrentUserException())
                        }
                    }
                    .addOnFailureListener { e ->
                        logException(e)
                        // Every Firebase sign-in failure is reported as a bad email or password;
                        // the real cause is only logged.
                        emitter.onError(InvalidEmailPasswordException())
                    }
        }.flatMap { user ->
            Single.create<Boolean> { emitter ->
                user.getIdToken(true)
                        .addOnSuccessListener { idTokenResult ->
                            this.idToken = idTokenResult
                            // The token is stored before this check, so idToken is set even when
                            // verification then fails.
                            if (user.isEmailVerified) {
                                emitter.onSuccess(true)
                            } else {
                                user.email?.let {
                                    // The email is published before the error, and the subscriber
                                    // below hides the error message for this exception, so
                                    // observers prompt for verification instead.
                                    isRequiredEmailVerify.onNext(it)
                                    emitter.onError(EmailVerifyRequiredException())
                                }
                            }

                        }
                        .addOnFailureListener {
                            logException(it)
                            emitter.onError(InvalidIdTokenException())
                        }
            }
        }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _, e ->
                    if (e != null) {
                        // Signing out on any error leaves no half-finished Firebase session.
                        getFirebaseAuthInstance().signOut()
                        showDialog.value = false
                        if (e !is EmailVerifyRequiredException) {
                            errorMessage.value = e.localizedMessage
                        }
                    } else {
                        // The backend step runs only when the token step stored a result.
                        idToken?.let {
                            processAfterSignIn(it, email)
                        }
                    }
                }
        disposables.add(disposable)
    }

    private fun processAfterSignIn(idTokenResult: GetTokenResult, email: String) {
        val idToken = idTokenResult.token ?: return
        // The header is "FIT " plus the raw token, so a token abc gives "FIT abc".
        val disposable = apiService.me("FIT $idToken")
                .createApiSingle(context)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response ->
                    Single.create<Boolean> { emitter ->
                        val user = response.body()?.result
                        if (user == null) {
                            emitter.onError(NotFoundCurrentUserException())
                        } else {
                            // The user is saved, events are logged and the token is written to
                            // preferences before the cookies are cleared.
                            db.userDao().insertUser(user)
                            logSignInEvent(user, email)
                            saveIdTokenToPref(pref, idTokenResult)
                            // Clear all WebView cookies
                            val cookieManager = CookieManager.getInstance()
                            // Success is emitted only from the cookie-removal callback, so
                            // isSignIn waits until the cookies are gone.
                            cookieManager.removeAllCookies { emitter.onSuccess(true) }
                        }
                    }
                }
                .doOnError { e ->
                    showDialog.value = false
                    // This callback handles every error side effect, so the subscriber only has to
                    // skip the error case.
                    errorMessage.value = APIException.getErrorMessage(e, context)
                    getFirebaseAuthInstance().signOut()
                }
                .subscribe { _, e ->
                    if (e != null) {
                        return@subscribe
                    }
                    showDialog.value = false
                    // Reached only after the whole chain, including cookie removal, has succeeded.
                    isSignIn.onSuccess(true)
                }
        disposables.add(disposable)
    }

    fun logSignInEvent(user: User, userEmail: String) {
        val params = Bundle()
        // The same method string goes to Firebase Analytics, AppsFlyer, Appboy and preferences.
        val method = "email"
        params.putString(FirebaseAnalytics.Param.METHOD, method)
        logData.value = Pair(FirebaseAnalytics.Event.LOGIN, params)

        // The backend user id, as a string, is also the customer id for AppsFlyer and the user id
        // for Appboy below.
        userProperty.value = Pair("pelbemex_uid", user.id.toString())
        userProperty.value = Pair("nickname", user.nickname)

        AppsFlyerLib.getInstance().setCustomerUserId(user.id.toString())
        AppsFlyerLib.getInstance().trackEvent(context, AFInAppEventType.LOGIN, hashMapOf(Pair(
                "af_method", method
        )))

        Appboy.getInstance(context).changeUser((user.id.toString()))
        Appboy.getInstance(context).logCustomEvent("log_in", AppboyProperties().addProperty(FirebaseAnalytics.Param.METHOD, method))

        // Saves the method and the email typed at sign-in under fixed keys, using two separate
        // asynchronous edits.
        pref.edit().putString("PREF_RECENT_SIGN_IN_METHOD", method).apply()
        pref.edit().putString("PREF_RECENT_SIGN_IN_EMAIL", userEmail).apply()
    }
}
