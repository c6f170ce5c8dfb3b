/*
 * Drives an email sign-up screen in which email and nickname values are checked locally, then
 * against the server, with results published through subjects and the base class's dialog and
 * error LiveData. signUp reads the latest email, password and nickname and registers them. It then
 * signs into Firebase with the returned custom token to get a fresh ID token, signs out, and hands
 * the token to observers through idToken. After success it sets the user id in AppsFlyer and
 * Appboy, records the promotion consent state and date, and stores a timestamp in preferences.
 * Checks start as soon as a value is pushed into email or nickname, because the init subscriptions
 * are always listening.
 */
package me.pelbemex.ui.account.signup

import android.app.Application
import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

import com.appboy.Appboy
import com.appboy.models.outgoing.AppboyProperties
import com.appsflyer.AppsFlyerLib

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.SingleSubject

import me.pelbemex.R
import me.pelbemex.api.APIException
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.createApiSingle
import me.pelbemex.common.firebaseAuthInstance
import me.pelbemex.common.isEmail
import me.pelbemex.common.logException
import me.pelbemex.ext.InvalidIdTokenException
import me.pelbemex.ext.NotFoundCurrentUserException
import me.pelbemex.model.NotificationSettingType
import me.pelbemex.model.NotificationStatus
import me.pelbemex.model.params.EmailCheckParams
import me.pelbemex.model.params.EmailSignUpParams
import me.pelbemex.model.params.NicknameCheckParams
import me.pelbemex.ui.core.BaseViewModel

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

import retrofit2.Response

/**
 * The preferences hold the sign-up timestamp, and the API service serves both duplicate checks and
 * registration.
 */
class EmailSignUpViewModel(
    application: Application,
    private val pref: SharedPreferences,
    internal val apiService: PelbemexService
) : BaseViewModel(application) {

    // 이메일 중복 확인 버튼 enable
    val isEnabledEmailDuplicateButton = MutableLiveData<Boolean>()

    // 닉네임 중복 확인 버튼 enable
    val isEnabledNicknameDuplicateButton = MutableLiveData<Boolean>()

    val isEnabledSignUpDuplicateButton = MutableLiveData<Boolean>()

    /**
     * Receives true when the server check returns a body and false when the body is null, which
     * includes failed requests replaced by an empty success.
     */
    val isCheckedEmailValidate = BehaviorSubject.create<Boolean>()

    val isCheckedNicknameValidate = BehaviorSubject.create<Boolean>()

    val isCheckedAllowTerms = BehaviorSubject.create<Boolean>()

    /**
     * Read only once, at sign-up success; an absent value counts as declined.
     */
    val isCheckedPromoAllowTerm = BehaviorSubject.create<Boolean>()

    /**
     * The latest values of email, password and nickname are what signUp sends, and pushing into
     * email or nickname also triggers the checks in init.
     */
    val email = BehaviorSubject.create<String>()

    val password = BehaviorSubject.create<String>()

    val nickname = BehaviorSubject.create<String>()

    /**
     * Delivers at most one token, since a SingleSubject ignores later onSuccess calls.
     */
    val idToken = SingleSubject.create<String>()

    init {
        val emailCheckDisposable = email
            .filter {
                // Values that fail the format check set an error message and are dropped before
                // any request is made.
                val isNotEmailFormat = !it.isEmail()
                if (isNotEmailFormat) {
                    errorMessage.value = "이메일을 확인해주세요."
                }
                !isNotEmailFormat
            }
            .flatMapSingle {
                showDialog.value = true
                // Errors are reported through errorMessage and then turned into a success with a
                // null body, so the stream is not terminated and the subscriber reports false.
                apiService.signCheck(EmailCheckParams(it)).createApiSingle(context)
                    .doOnError { e ->
                        errorMessage.postValue(APIException.getErrorMessage(e, context))
                    }
                    .onErrorReturn { Response.success(null) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // This runs on the main thread because of observeOn, so setting value directly is
                // allowed here.
                showDialog.value = false
                isCheckedEmailValidate.onNext(it.body() != null)
            }
        disposables.add(emailCheckDisposable)

        val nicknameCheckDisposable = nickname
            .filter {
                // A 9-character nickname fails this check, while one of exactly 8 characters
                // passes.
                val isOverNicknameCount = it.length > 8
                if (isOverNicknameCount) {
                    errorMessage.value = context.getString(R.string.invalid_nickname_count)
                }

                !isOverNicknameCount
            }
            .filter {
                // matches requires the whole string to be Hangul syllables, Latin letters or
                // digits, so "abc_1" fails on the underscore and an empty string fails too; the
                // length filter runs first, so at most one of the two messages appears per value.
                val isInvalidNicknamePattern = !Regex("[가-힣a-zA-Z0-9]+").matches(it)
                if (isInvalidNicknamePattern) {
                    errorMessage.value = context.getString(R.string.invalid_nickname_pattern)
                }
                !isInvalidNicknamePattern
            }
            .flatMapSingle {
                showDialog.value = true
                // Errors are handled the same way as in the email check, mapping to a null body
                // and a false result.
                apiService.signCheck(NicknameCheckParams(it)).createApiSingle(context)
                    .doOnError { e ->
                        errorMessage.postValue(APIException.getErrorMessage(e, context))
                    }
                    .onErrorReturn { Response.success(null) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showDialog.value = false
                isCheckedNicknameValidate.onNext(it.body() != null)
            }
        disposables.add(nicknameCheckDisposable)
    }

    /**
     * Returns silently if any of the three inputs has no value yet; the duplicate-check results
     * are not consulted here.
     */
    fun signUp() {
        val email = this.email.value ?: return
        val pw = this.password.value ?: return
        val nickname = this.nickname.value ?: return
        showDialog.value = true
        val signUpDisposable = apiService
            .signUpByEmail(EmailSignUpParams(email, pw, nickname))
            .createApiSingle(context)
            .flatMap {
                // Bridges the Firebase Task callbacks into a Single; a response without a result
                // fails before any sign-in attempt.
                Single.create<Int> { emitter ->
                    val result = it.body()?.result
                    if (result == null) {
                        emitter.onError(NullPointerException("Not Found CustomToken"))
                        return@create
                    }

                    firebaseAuthInstance.signInWithCustomToken(result.customToken)
                        .addOnSuccessListener {
                            // Emits the server's user id, not anything from Firebase.
                            emitter.onSuccess(result.id)
                        }
                        .addOnFailureListener {
                            emitter.onError(it)
                        }
                }
            }
            .flatMap { verifyId ->
                Single.create<Pair<Int, String>> { emitter ->
                    val user = firebaseAuthInstance.currentUser
                    if (user == null) {
                        emitter.onError(NotFoundCurrentUserException())
                        return@create
                    }

                    // Passing true forces a token refresh rather than returning a cached token.
                    user.getIdToken(true)
                        .addOnSuccessListener {
                            val token = it.token
                            if (token == null) {
                                FirebaseCrashlytics.getInstance()
                                    .log("getIdToken is success but IdToken is null")
                                emitter.onError(InvalidIdTokenException())
                                return@addOnSuccessListener
                            }
                            // Carries the server id and the token together to the subscriber.
                            emitter.onSuccess(verifyId to token)
                        }
                        .addOnFailureListener {
                            logException(it)
                            emitter.onError(it)
                        }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                // Any failure in the chain ends here, whether from the server, the custom-token
                // sign-in, a missing user or a null token; the subscribe callback then receives a
                // null pair and returns.
                showDialog.postValue(false)
                errorMessage.postValue(APIException.getErrorMessage(it, context))
            }
            .subscribe { pair, _ ->
                // 실패 시에는 doOnError에서 처리됨
                val (id, token) = pair ?: return@subscribe
                showDialog.value = false
                // Signs out right after capturing the token, so the Firebase session exists only
                // to produce this token for idToken observers.
                firebaseAuthInstance.signOut()
                this.idToken.onSuccess(token)

                // The server id becomes the customer id, as a string, in both AppsFlyer and
                // Appboy.
                AppsFlyerLib.getInstance().setCustomerUserId(id.toString())
                AppsFlyerLib.getInstance().trackEvent(
                    context,
                    "af_complete_registration",
                    hashMapOf(
                        "af_registration_method" to "email"
                    )
                )

                val appBoy = Appboy.getInstance(context)
                appBoy.changeUser(id.toString())
                appBoy.logCustomEvent(
                    "sign_up",
                    AppboyProperties().addProperty(
                        "method", "email"
                    )
                )

                val isRegister = isCheckedPromoAllowTerm.value ?: false

                // The attribute is written on every sign-up, as ON when promotion was accepted and
                // OFF otherwise.
                appBoy.currentUser?.setCustomUserAttribute(
                    NotificationSettingType.EOS_ETC_PROMO.getKey(),
                    if (isRegister) NotificationStatus.ON.value else NotificationStatus.OFF.value
                )

                // Formats the current UTC time with milliseconds and a literal Z suffix; this date
                // is stored whether or not promotion was accepted.
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                val currentUtcDate = LocalDateTime.now(ZoneOffset.UTC).format(formatter)
                appBoy.currentUser?.setCustomUserAttribute(
                    context.getString(R.string.appboy_key_agree_eos_etc_promo_date),
                    currentUtcDate
                )

                if (isRegister) {
                    // LocalDate.now() uses the device's default zone, unlike the UTC timestamp
                    // above, and the toast shows it as year.month.day.
                    val currentKstDate = LocalDate.now()
                        .format(DateTimeFormatter.ofPattern("yyyy.MM.dd"))
                    normalToastMessage.value =
                        context.getString(R.string.notification_push_promo_community_register_desc, currentKstDate)
                }

                // 회원가입 시, 이메일 발송 시간 저장
                pref.edit().putLong(
                    "PREF_KEY_SEND_EMAIL_TIMESTAMP",
                    Instant.now().epochSecond
                ).apply()
            }
        // Kept in disposables, just like the init subscriptions.
        disposables.add(signUpDisposable)
    }
}
