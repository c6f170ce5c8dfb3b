/*
 * Changes the signed-in user's email, password or both, and signs the user out. The email path
 * patches the email and fetches linked social providers in parallel, then stores a send timestamp
 * in preferences. When providers exist, it also signs into Firebase again with the returned custom
 * token. The password path updates the current Firebase user's password. update chains these
 * steps, shows a dialog, and retries once after re-signing in with a fresh token if Firebase
 * demands a recent login; results go to the LiveData fields and BaseViewModel's showDialog and
 * errorMessage.
 */
package me.pelbemex.ui.setting.account

import android.app.Application
import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

import java.security.InvalidParameterException

import me.pelbemex.api.APIException
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.createApiSingle
import me.pelbemex.common.getFirebaseAuthInstance
import me.pelbemex.ext.InvalidIdTokenException
import me.pelbemex.model.SocialType
import me.pelbemex.model.params.PatchMeEmailParams
import me.pelbemex.ui.core.BaseViewModel

import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException

import org.threeten.bp.Instant

class EmailPasswordSettingViewModel(application: Application,
                                    private val pref: SharedPreferences,
                                    private val apiService: PelbemexService
) : BaseViewModel(application) {

  /**
   * Posted true only when the sign-out response has a body.
   */
  val isLogout = MutableLiveData<Boolean>()
  /**
   * Receives update's result: false for an email-only change with no social providers, true
   * otherwise.
   */
  val isAuthenticated = MutableLiveData<Boolean>()
  val isEnabledConfirmButton = MutableLiveData<Boolean>()

  private fun getEmailUpdateSingle(email: String): Single<Boolean> {
    // zip waits for both calls, so a failure or null result in either fails the whole Single
    // before preferences are written.
    return Single.zip(
        apiService.patchMeEmail(PatchMeEmailParams(email))
            .createApiSingle(context)
            .map {
              it.body()?.result?.customToken ?: throw NullPointerException()
            },
        apiService.getSocial()
            .createApiSingle(context)
            .map {
              it.body()?.result?.socialProviders ?: throw NullPointerException()
            },
        BiFunction<String, List<SocialType>, Pair<String, List<SocialType>>> {
          customToken: String, socialTypes: List<SocialType> ->
          Pair(customToken, socialTypes)
        }
    )
        .flatMap { (customToken, socialTypes) ->
          Single.create<Boolean> { emitter ->
            pref.edit()
                .putLong("PREF_KEY_SEND_EMAIL_TIMESTAMP", Instant.now().epochSecond)
                .apply()

            // Without linked social providers there is no need to sign in again
            if (socialTypes.isEmpty()) return@create emitter.onSuccess(false)

            // Signing out first makes the session switch to the token returned by the email patch.
            getFirebaseAuthInstance().run {
              signOut()
              signInWithCustomToken(customToken)
                  .addOnSuccessListener {
                    emitter.onSuccess(true)
                  }
                  .addOnFailureListener {
                    emitter.onError(it)
                  }
            }
          }
        }
  }

  private fun getPasswordUpdateSingle(password: String): Single<Boolean> {
    return Single.create<Boolean> { emitter ->
      getFirebaseAuthInstance().run {
        // With no current user, the Single fails with NullPointerException instead of hanging.
        currentUser?.run {
          updatePassword(password)
              .addOnSuccessListener {
                emitter.onSuccess(true)
              }
              .addOnFailureListener {
                emitter.onError(it)
              }
        } ?: emitter.onError(NullPointerException())
      }
    }
  }

  fun update(email: String? = null, password: String? = null) {
    // At least one of email and password must be non-null.
    if (email == null && password == null) throw InvalidParameterException()

    val single =
        when {
          // password is non-null here because the check above rejects the case where both are
          // null.
          email == null -> getPasswordUpdateSingle(password!!)
          password == null -> getEmailUpdateSingle(email)
          else ->
            getEmailUpdateSingle(email)
                .flatMap { getPasswordUpdateSingle(password) }
        }

    showDialog.value = true
    disposables.add(single
        // When Firebase requires a recent login, sign in again with a fresh custom token and retry once
        .retryWhen { errorStream ->
          var retried = false
          errorStream
              .flatMap { throwable ->
                return@flatMap if (!retried && throwable is FirebaseAuthRecentLoginRequiredException) {
                  retried = true
                  apiService.getFirebaseCustomToken()
                      .createApiSingle(context)
                      .flatMapPublisher { response ->
                        Flowable.create<Boolean>({ emitter ->
                          val token = response.body()?.result?.token ?: return@create emitter.onError(InvalidIdTokenException())

                          getFirebaseAuthInstance().run {
                            signOut()
                            signInWithCustomToken(token)
                                .addOnSuccessListener {
                                  emitter.onNext(true)
                                }
                                .addOnFailureListener {
                                  emitter.onError(it)
                                }
                          }
                        }, BackpressureStrategy.BUFFER)
                      }
                } else {
                  Flowable.error<Boolean>(throwable)
                }
              }
        }
        .doOnError { e ->
          errorMessage.postValue(APIException.getErrorMessage(e, context))
        }
        .subscribe { success, _ ->
          showDialog.postValue(false)
          // success is null on error, so isAuthenticated is posted only on success, while the
          // dialog closes in both cases.
          success?.let {
            isAuthenticated.postValue(it)
          }
        })
  }

  fun logout() {
    showDialog.value = true
    disposables.add(apiService.signOut()
        .createApiSingle(context)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError { e ->
          errorMessage.postValue(APIException.getErrorMessage(e, context))
        }
        .subscribe { response, _ ->
          showDialog.value = false
          // A missing body counts as a failed logout.
          val isSuccess = (response?.body() != null)
          isLogout.postValue(isSuccess)
        })
  }
}
