/*
 * Runs social sign-up in two reactive chains set up in init. The nickname subject validates each
 * typed value locally and then asks the server whether it is free, publishing the outcome to
 * isCheckedNicknameValidate. signUp sends the social type, social token and latest nickname to the
 * server and passes the returned custom token through firebaseAuthCustomToken into the second
 * chain. That chain signs in to Firebase, stores the ID token, loads the profile, saves it
 * locally, logs analytics and completes isSignUp. socialType and socialToken must be assigned
 * before signUp is called.
 */
package me.pelbemex.ui.account.signup

import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.appboy.Appboy
import com.appboy.models.outgoing.AppboyProperties
import com.appsflyer.AppsFlyerLib
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject

import java.util.Locale

import me.pelbemex.AppDatabase
import me.pelbemex.R
import me.pelbemex.api.APIException
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.createApiSingle
import me.pelbemex.common.getFirebaseAuthInstance
import me.pelbemex.common.removeIdTokenToPref
import me.pelbemex.common.saveIdTokenToPref
import me.pelbemex.ext.NotFoundCurrentUserException
import me.pelbemex.model.NotificationSettingType
import me.pelbemex.model.NotificationStatus
import me.pelbemex.model.Result
import me.pelbemex.model.SocialType
import me.pelbemex.model.params.NicknameCheckParams
import me.pelbemex.model.params.SocialSignUpParams
import me.pelbemex.ui.core.BaseViewModel

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

import retrofit2.Response

class SocialSignUpViewModel(
  application: Application,
  private val apiService: PelbemexService,
  private val pref: SharedPreferences
) : BaseViewModel(application) {
  /**
   * Reading either before assignment throws UninitializedPropertyAccessException; socialType is
   * also read after sign-in, lowercased, as the login method.
   */
  lateinit var socialType: SocialType
  lateinit var socialToken: String

  val isEnabledNicknameDuplicateButton = MutableLiveData<Boolean>()

  val isEnabledSignUpDuplicateButton = MutableLiveData<Boolean>()

  /**
   * A SingleSubject keeps only its first success, so observers get true at most once.
   */
  val isSignUp = SingleSubject.create<Boolean>()

  val isCheckedNicknameValidate = BehaviorSubject.create<Boolean>()
  val isCheckedAllowTerms = BehaviorSubject.create<Boolean>()
  /**
   * Read synchronously after sign-in; if it never received a value, promo is treated as not
   * allowed.
   */
  val isCheckedPromoAllowTerm = BehaviorSubject.create<Boolean>()

  /**
   * Each emitted value goes through the validation chain below, and signUp uses the latest one.
   */
  val nickname = BehaviorSubject.create<String>()

  /**
   * Links signUp to the Firebase sign-in chain built in init.
   */
  private val firebaseAuthCustomToken = PublishSubject.create<String>()

  init {
    // The length filter runs first, so a 9-character value shows only the length warning and never
    // reaches the regex check.
    nickname
      .filter { value ->
        (value.length > 8 ).also {
          // also passes the boolean through unchanged and not() inverts it, so values longer than
          // 8 characters are dropped.
          if (it) {
            errorMessage.value = context.getString(R.string.nickname_max_length_warning)
          }
        }.not()
      }
      .filter { value ->
        ("[가-힣a-zA-Z0-9]+".toRegex().matches(value)).also {
          if (it.not()) {
            errorMessage.value = context.getString(R.string.nickname_validate_error)
          }
        }
      }
      .flatMapSingle { nickname ->
        showDialog.value = true

        apiService.signCheck(NicknameCheckParams(nickname))
          .createApiSingle(context)
          .doOnError {
            // onErrorReturn turns a failed check into a bodyless response, so the subscription
            // stays alive and later nicknames are still checked.
            errorMessage.postValue(APIException.getErrorMessage(it, context))
          }
          .onErrorReturn {
            // 확인 실패 시 body 없는 응답을 돌려줌
            Response.success<Result<Void>>(null)

          }
      }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        showDialog.value = false

        // 값이 없으면 중복
        isCheckedNicknameValidate.onNext(it.body() != null)
      }
      .also { disposables.add(it) }

    // Each custom token from signUp runs this chain. After a failure the chain resubscribes,
    // so a later token from signUp is signed in again.
    firebaseAuthCustomToken
      .flatMapSingle { token ->
        Single.create<FirebaseUser> { emitter ->
          getFirebaseAuthInstance().signInWithCustomToken(token)
            .addOnSuccessListener { authResult ->
              authResult.user?.let { user ->
                emitter.onSuccess(user)
              } ?: emitter.onError(NotFoundCurrentUserException())
            }
            .addOnFailureListener { error ->
              emitter.onError(error)
            }
        }
      }
      .flatMapSingle { user ->
        Single.create<GetTokenResult> { emitter ->
          user.getIdToken(true)
            .addOnSuccessListener { token ->
              emitter.onSuccess(token)
            }
            .addOnFailureListener(emitter::onError)
        }
      }
      .flatMapSingle { tokenResult ->
        pref.saveIdTokenToPref(tokenResult)

        // The ID token is saved before me() runs; any failure in the chain removes it again in
        // doOnError.
        apiService.me().createApiSingle(context)
      }
      .doOnError {
        // Runs on each failure before retry resubscribes, so the dialog is hidden and the message
        // shown every time.
        pref.removeIdTokenToPref()
        showDialog.postValue(false)
        errorMessage.postValue(APIException.getErrorMessage(it, context))
      }
      .retry()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { result ->
        showDialog.postValue(false)

        // If the body or its result is null, only the dialog is hidden and isSignUp is not
        // completed.
        result?.body()?.result?.let { user ->
          AppDatabase.getDatabase(context).userDao().insertUser(user)

          // The lowercased enum name serves as the method in every log, attribute and preference
          // below.
          val loginMethod = socialType.name.toLowerCase(Locale.getDefault())

          logData.value = "login" to Bundle().apply {
            putString("method", loginMethod)
          }

          // setValue dispatches each pair to active observers at once, so both properties reach
          // them.
          userProperty.value = "pelbemex_uid" to user.id.toString()
          userProperty.value = "nickname" to user.nickname

          // The customer id is set before the two events are tracked.
          AppsFlyerLib.getInstance()
            .setCustomerUserId(user.id.toString())

          AppsFlyerLib.getInstance().trackEvent(
            context,
            "af_complete_registration",
            hashMapOf("af_registration_method" to loginMethod)
          )

          AppsFlyerLib.getInstance().trackEvent(
            context,
            "af_login",
            hashMapOf("af_method" to loginMethod)
          )

          val appboy = Appboy.getInstance(context)
          // changeUser comes before the events and attributes so they are recorded for this user
          // id.
          appboy.changeUser(user.id.toString())
          appboy.logCustomEvent("sign_up", AppboyProperties().apply {
            addProperty("method", loginMethod)
          })

          appboy.logCustomEvent("log_in", AppboyProperties().apply {
            addProperty("method", loginMethod)
          })

          val isAllowPromo = isCheckedPromoAllowTerm.value ?: false

          appboy.currentUser?.let {
            it.setCustomUserAttribute(
              NotificationSettingType.EOS_ETC_PROMO.getKey(),
              if (isAllowPromo) NotificationStatus.ON.value else NotificationStatus.OFF.value
            )
          }

          // UTC time with milliseconds and a literal Z, e.g. 09:05:03.042 becomes …T09:05:03.042Z
          // after the date part; it is set whether or not promo was allowed.
          val date = LocalDateTime.now(ZoneOffset.UTC)
          val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
          val formatDateString = date.format(formatter)

          appboy.currentUser?.let {
            it.setCustomUserAttribute(context.getString(R.string.promo_allow_terms_at), formatDateString)
          }

          if (isAllowPromo) {
            // Uses the device's local date, unlike the UTC timestamp above.
            val now = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy.MM.dd"))
            normalToastMessage.value = context.getString(R.string.disagree_agree_message, now)
          }

          pref.edit().putString("PREF_RECENT_SIGN_IN_METHOD", loginMethod).apply()

          isSignUp.onSuccess(true)
        }
      }
      .also { disposables.add(it) }
  }

  /**
   * Does nothing if nickname has never emitted a value.
   */
  fun signUp() {
    (nickname.value ?: return).let { nickname ->
      showDialog.value = true

      // On error, doOnError hides the dialog and posts the message; the subscriber then gets a
      // null response, so the elvis hides the dialog again. A success without a custom token also
      // just hides the dialog.
      apiService.signUpBySocial(
        SocialSignUpParams(
          socialType.name.toLowerCase(Locale.getDefault()),
          socialToken,
          nickname
        )
      )
        .createApiSingle(context)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError {
          showDialog.postValue(false)
          errorMessage.postValue(APIException.getErrorMessage(it, context))
        }
        .subscribe { response, error ->
          response?.body()?.result?.customToken?.let { customToken ->
            firebaseAuthCustomToken.onNext(customToken)
          } ?: showDialog.postValue(false)
        }
        .also { disposables.add(it) }
    }
  }
}
