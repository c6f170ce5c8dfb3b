/*
 * Runs the splash-screen startup checks as a chain of one-shot RxJava subjects, each filled once
 * by one check and observed by the next. The chain runs maintenance status, then migration of a
 * legacy stored access token to a Firebase ID token, then the app version check (which also needs
 * newestVersion to be filled). If no forced update is needed, it logs visits and retention and
 * finally checks login. SharedPreferences holds the persistent state: first-open time, visit
 * dates, retention flags and tokens. The screen reads canStartNext, isMaintenanceRequired and
 * isForceUpdateRequired to decide where to go.
 */
package me.pelbemex.ui.splash

import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import com.appboy.Appboy
import com.appsflyer.AppsFlyerLib
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.SingleSubject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import me.pelbemex.AppDatabase
import me.pelbemex.api.APIException
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.createApiSingle
import me.pelbemex.common.getFirebaseAuthInstance
import me.pelbemex.common.logException
import me.pelbemex.common.removeIdTokenToPref
import me.pelbemex.common.saveIdTokenToPref
import me.pelbemex.ext.InvalidIdTokenException
import me.pelbemex.ext.NotFoundCurrentUserException
import me.pelbemex.model.Maintenance
import me.pelbemex.ui.core.BaseViewModel

class SplashViewModel(
    application: Application,
    private val apiService: PelbemexService,
    private val db: AppDatabase,
    private val pref: SharedPreferences
) : BaseViewModel(application) {

    /**
     * Filled by checkLogin with the freshly refreshed token, before the user and social lookups
     * run; it is saved to preferences only once those lookups succeed.
     */
    var firebaseIdToken: GetTokenResult? = null

    /**
     * True only during the run in which setFirstOpen first writes FIRST_OPEN; on later launches it
     * stays false.
     */
    var isFirstOpen = false
        private set

    /**
     * Nothing in this class fills this subject, so the app version check waits until a caller
     * supplies the server's newest version.
     */
    val newestVersion: SingleSubject<String> = SingleSubject.create()

    /**
     * Filled with true once the legacy token is absent, migrated or dropped after a failure; it
     * gates the version check.
     */
    private val isMigrateAccessTokenToIdToken: SingleSubject<Boolean> = SingleSubject.create()
    val isMaintenanceRequired: SingleSubject<Maintenance> = SingleSubject.create()
    val isCheckedFacebookDeferredDeepLink: SingleSubject<Boolean> = SingleSubject.create()
    val isLoginRequired: SingleSubject<Boolean> = SingleSubject.create()
    val isForceUpdateRequired: SingleSubject<Boolean> = SingleSubject.create()

    /**
     * Emits only after both subjects have succeeded; the deep link check counts as done after 3 s
     * without an answer. The deep link flag's value is ignored, and the result is whether login is required.
     */
    val canStartNext: Single<Boolean> = Single.zip(isCheckedFacebookDeferredDeepLink.timeout(3, TimeUnit.SECONDS).onErrorReturnItem(true), isLoginRequired,
            BiFunction { _, isLoginRequired -> isLoginRequired })

    /**
     * Emits true only after both the newest version and the migration step have arrived; the
     * values themselves are ignored.
     */
    private val canCheckAppVersion: Single<Boolean> = Single.zip(newestVersion, isMigrateAccessTokenToIdToken,
            BiFunction { _, _ -> true })

    init {
        // When the server reports maintenance, the chain stops here, and the screen reacts to the
        // same subject.
        disposables.add(isMaintenanceRequired
                .observeOn(AndroidSchedulers.mainThread())
                .filter { !it.isMaintenance }
                .subscribe { checkAccessToken() })

        // The filter always passes because canCheckAppVersion only ever emits true.
        disposables.add(canCheckAppVersion
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it }
                .subscribe {
                    // This runs before checkRetention, which is reached later through the
                    // force-update subscriber, so FIRST_OPEN is already stored when retention
                    // hours are computed.
                    setFirstOpen()

                    checkAppVersion()
                })

        // Visit logging, retention and login checks run only when no forced update is required.
        disposables.add(isForceUpdateRequired
                .observeOn(AndroidSchedulers.mainThread())
                .filter { !it }
                .subscribe {
                    checkRevisit()
                    checkRetention()
                    checkLogin()
                })

        // This starts the whole chain; the subscriptions above are already in place, so the first
        // result is not missed.
        checkMaintenance()
    }

    /**
     * Exchanges the legacy access token for a Firebase custom token, signs in with it, then
     * force-refreshes the ID token. In every finished path, success or failure, the legacy token
     * is removed and migration is marked done, so startup still proceeds.
     */
    private fun checkAccessToken() {
        val accessToken = pref.getString("PREFS_ACCESS_TOKEN", null)

        if (accessToken == null) {
            isMigrateAccessTokenToIdToken.onSuccess(true)

            return
        }

        // The legacy token is sent with a "JWT " prefix. A missing token in the response body
        // fails the chain with NotFoundCurrentUserException.
        disposables.add(apiService.getFirebaseCustomToken("JWT $accessToken")
                .subscribeOn(Schedulers.io())
                .createApiSingle(context)
                .flatMap {
                    Single.create<FirebaseUser> { emitter ->
                        val firebaseAuth = getFirebaseAuthInstance()
                        it.body()?.result?.token?.let { token ->
                            firebaseAuth
                                    .signInWithCustomToken(token)
                                    .addOnSuccessListener { authResult ->
                                        authResult.user?.let { firebaseUser -> emitter.onSuccess(firebaseUser) }
                                                ?: emitter.onError(NotFoundCurrentUserException())
                                    }
                                    .addOnFailureListener { emitter.onError(it) }
                        } ?: emitter.onError(NotFoundCurrentUserException())
                    }
                }.flatMap {
                    // Reads currentUser again after the custom-token sign-in; the refresh is
                    // forced so the token is not a cached one.
                    Single.create<GetTokenResult> { emitter ->
                        getFirebaseAuthInstance().currentUser?.let { firebaseUser ->
                            firebaseUser.getIdToken(true)
                                    .addOnSuccessListener { result ->
                                        if (result.token == null) {
                                            FirebaseCrashlytics.getInstance().log("getIdToken is success but IdToken is null")
                                            emitter.onError(InvalidIdTokenException())
                                        } else {
                                            emitter.onSuccess(result)
                                        }
                                    }
                                    .addOnFailureListener {
                                        it.logException()

                                        emitter.onError(it)
                                    }
                        } ?: emitter.onError(NotFoundCurrentUserException())
                    }
                }
                .doOnError {
                    // On failure, the step is still marked done and the legacy token is dropped,
                    // so the version check is not blocked and the exchange is not retried on the
                    // next launch.
                    isMigrateAccessTokenToIdToken.onSuccess(true)
                    pref.edit().remove("PREFS_ACCESS_TOKEN").apply()

                    errorMessage.postValue(APIException.getErrorMessage(it, context))
                }
                .subscribe { tokenResult, throwable ->
                    if (throwable == null) {
                        // A SingleSubject accepts only its first value, so the token is saved only
                        // if no earlier path has already completed the step.
                        if (!isMigrateAccessTokenToIdToken.hasValue()) {
                            isMigrateAccessTokenToIdToken.onSuccess(true)
                            pref.edit().remove("PREFS_ACCESS_TOKEN").apply()
                            pref.saveIdTokenToPref(tokenResult)
                        }
                    }
                })
    }

    /**
     * Stores the first launch time as Unix seconds in an Int, and reports it as a user property on
     * every launch.
     */
    private fun setFirstOpen() {
        var firstOpen = pref.getInt("FIRST_OPEN", -1)
        Log.d("TAG", "firstOpen: $firstOpen")
        if (firstOpen == -1) {
            firstOpen = (System.currentTimeMillis() / 1000).toInt()

            pref.edit().putInt("FIRST_OPEN", firstOpen).apply()

            isFirstOpen = true
        }

        userProperty.value = Pair("first_open", "$firstOpen")
    }

    /**
     * Records each distinct calendar day the app reaches this step. On the 3rd, 7th and 14th
     * distinct day, it logs revisit_count3, revisit_count7 or revisit_count14.
     */
    fun checkRevisit() {
        // The set is copied into a sorted set; "yyyy-MM-dd" strings sort in date order, so first()
        // is the earliest visit and last() is the latest.
        val visitDates = pref.getStringSet("KEY_VISIT_DATES", LinkedHashSet())!!.toSortedSet()

        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(Date(System.currentTimeMillis()))

        if (date !in visitDates) {
            visitDates.add(date)

            // For example, with stored days 2024-01-01 and 2024-01-05, a visit on a new day makes
            // the size 3. That logs revisit_count3 with first_date 2024-01-01 and event_date set
            // to today.
            when (visitDates.size) {
                3, 7, 14 -> {
                    logData.value = Pair(
                            "revisit_count${visitDates.size}",
                            Bundle().apply {
                                putString("first_date", visitDates.first())
                                putString("event_date", visitDates.last())
                            }
                    )
                }
            }

            pref.edit().putStringSet("KEY_VISIT_DATES", visitDates).apply()
        }
    }

    /**
     * Logs d1, d3 and d7 retention events once each, when 24, 72 or 168 hours have passed since
     * the first open.
     */
    private fun checkRetention() {
        val firstOpen = pref.getInt("FIRST_OPEN", -1)

        // Elapsed seconds since the first open, integer-divided down to whole hours.
        val currentTime = (System.currentTimeMillis() / 1000).toInt() - firstOpen
        val hour = currentTime / 60 / 60

        listOf(24, 72, 168).forEach {
            val key = "KEY_CHECKED_RETENTION_HOUR_$it"

            val isChecked = pref.getBoolean(key, false)

            // For example, at 80 hours the 24- and 72-hour thresholds pass, so d1_retention and
            // d3_retention are logged if they were not logged before, and their flags are then set
            // so they never repeat.
            if (hour >= it && !isChecked) {
                val event = "d${it / 24}_retention"
                AppsFlyerLib.getInstance().trackEvent(context, "af_$event", null)
                Appboy.getInstance(context).logCustomEvent(event)

                pref.edit().putBoolean(key, true).apply()
            }
        }
    }

    /**
     * Forces an update only when the server's major version is higher, or the major versions match
     * and the server's minor version is higher. The patch part is ignored. A null or blank server
     * version means no update is forced.
     */
    private fun checkAppVersion() {
        newestVersion.value?.let {
            if (it.isBlank()) {
                isForceUpdateRequired.onSuccess(false)
            } else {
                // Both strings need at least three dot-separated integer parts to destructure. For
                // example, server "2.20.0" against the built-in "2.19.11" gives 20 > 19, so an
                // update is forced; "2.19.99" does not force one.
                val (serverMajorVersion, serverMinorVersion, _) = newestVersion.value!!.split(".").map(String::toInt)
                val (userMajorVersion, userMinorVersion, _) = "2.19.11".split(".").map(String::toInt)

                if (serverMajorVersion > userMajorVersion || serverMajorVersion == userMajorVersion && serverMinorVersion > userMinorVersion) {
                    isForceUpdateRequired.onSuccess(true)
                } else {
                    isForceUpdateRequired.onSuccess(false)
                }
            }
        } ?: isForceUpdateRequired.onSuccess(false)
    }

    /**
     * A successful response with an empty body counts as no maintenance. On error, only a message
     * is posted and isMaintenanceRequired stays empty.
     */
    private fun checkMaintenance() {
        disposables.add(apiService.maintenance("production")
                .doOnError { errorMessage.postValue(APIException.getErrorMessage(it, context)) }
                .subscribe { response, throwable ->
                    when {
                        throwable == null -> {
                            val isMaintenance = response?.body() ?: Maintenance(isMaintenance = false)

                            isMaintenanceRequired.onSuccess(isMaintenance)
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                })
    }

    /**
     * Login 는 아래 세가지 케이스가 가능함.
     *
     * 1. Login 되어 있지 않음.
     * 2. Login 해서 계정은 있는데 Email Verification 진행 안함.
     * 3. Login 해서 계정이 있는데 User 가 지워짐 (User 정보를 가져오면 Exception 이 발생함.).
     */
    private fun checkLogin() {
        // With no signed-in user, it signs out and clears the stored ID token so nothing stale
        // remains, then asks for login.
        val firebaseUser = getFirebaseAuthInstance().currentUser ?: run {
            getFirebaseAuthInstance().signOut()

            pref.removeIdTokenToPref()

            isLoginRequired.onSuccess(true)

            return
        }

        disposables.add(Single.create<GetTokenResult> { emitter ->
            firebaseUser
                    .getIdToken(true)
                    .addOnSuccessListener { emitter.onSuccess(it) }
                    .addOnFailureListener { emitter.onError(it) }
        }.flatMap { tokenResult ->
            firebaseIdToken = tokenResult

            // The user and social lookups run in parallel, both authorised with the refreshed
            // token. An empty result body becomes a NullPointerException, which fails the zip.
            Single.zip(
                    apiService.me("FIT ${tokenResult.token}")
                            .createApiSingle(context)
                            .map { it.body()?.result ?: throw NullPointerException() },
                    apiService.getSocial("FIT ${tokenResult.token}")
                            .createApiSingle(context)
                            .map { it.body()?.result ?: throw NullPointerException() },
                    BiFunction { user, social -> Pair(user, social) })
        }.doOnError {
            // A 401 from the API or a Firebase invalid-user error counts as a lost account, which
            // clears the token and requires login. Any other error only posts its message.
            val isInvalidUser = it is APIException && it.errorResult?.statusCode == 401 || it is FirebaseAuthInvalidUserException

            if (isInvalidUser) {
                pref.removeIdTokenToPref()

                isLoginRequired.onSuccess(true)
            } else {
                errorMessage.postValue(it.localizedMessage)
            }
        }.subscribe { pair, throwable ->
            when {
                throwable == null -> {
                    val (user, social) = pair
                    // Login is required when the email is unverified and no social provider is
                    // linked. A verified email or any linked social provider is enough to
                    // continue.
                    if (!firebaseUser.isEmailVerified && social.socialProviders.isEmpty()) {
                        isLoginRequired.onSuccess(true)
                    } else {
                        // Room 에 사용자 정보 업데이트.
                        db.userDao().insertUser(user)

                        // User Property 설정
                        userProperty.postValue(Pair("pelbemex_uid", "${user.id}"))

                        // AF 에 Set Customer User ID 지정
                        AppsFlyerLib.getInstance().setCustomerUserId("${user.id}")

                        // The user id becomes the identifier for both analytics SDKs, so later
                        // events are tied to this account.
                        Appboy.getInstance(context).changeUser("${user.id}")

                        userProperty.postValue(Pair("nickname", user.nickname))

                        // 토큰 저장
                        firebaseIdToken?.let {
                            pref.saveIdTokenToPref(it)

                            // Login counts as done only here, after the token has been stored.
                            isLoginRequired.onSuccess(false)
                        }
                    }
                }
                else -> {
                    // Do nothing
                }
            }
        })
    }

    override fun onCleared() {
        super.onCleared()

        // Disposes every subscription made in init and by the checks, so late API or Firebase
        // callbacks do not reach a cleared ViewModel.
        disposables.dispose()
    }
}
