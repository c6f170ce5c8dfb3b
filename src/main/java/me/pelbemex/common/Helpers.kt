/*
 * Shared app helpers: the Gson setup for API JSON, Firebase Auth access, the ID token kept in
 * SharedPreferences, account reset and small UI utilities. saveIdTokenToPref and
 * refreshFirebaseIdToken write the PREFS_ID_TOKEN and PREFS_ID_TOKEN_EXPIRED keys, which
 * removeIdTokenToPref and resetAccount clear again. Extension twins carry @JvmName names so that
 * on the JVM they do not clash with the top-level function they forward to.
 */
package me.pelbemex.common

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import me.pelbemex.AppDatabase
import me.pelbemex.ext.InvalidIdTokenException
import me.pelbemex.ext.NotFoundCurrentUserException
import me.pelbemex.model.Result
import org.threeten.bp.OffsetDateTime
import retrofit2.Response

/** The API's JSON: snake_case keys and ISO-8601 date-times with an offset. */
val gson: Gson = GsonBuilder()
    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
    .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeSerializer())
    .create()

fun getFirebaseAuthInstance(): FirebaseAuth = FirebaseAuth.getInstance()

val firebaseAuthInstance: FirebaseAuth
    @JvmName("firebaseAuthInstance") get() = FirebaseAuth.getInstance()

/** Keeps the ID token and its expiry (epoch seconds), which the API interceptor and web views read. */
fun saveIdTokenToPref(pref: SharedPreferences, result: GetTokenResult) {
    pref.edit()
        .putString("PREFS_ID_TOKEN", result.token)
        .putLong("PREFS_ID_TOKEN_EXPIRED", result.expirationTimestamp)
        .apply()
}

@JvmName("saveIdTokenToPrefExt")
fun SharedPreferences.saveIdTokenToPref(result: GetTokenResult) = saveIdTokenToPref(this, result)

fun removeIdTokenToPref(pref: SharedPreferences) {
    pref.edit().remove("PREFS_ID_TOKEN").remove("PREFS_ID_TOKEN_EXPIRED").apply()
}

@JvmName("removeIdTokenToPrefExt")
fun SharedPreferences.removeIdTokenToPref() = removeIdTokenToPref(this)

@JvmName("logExceptionExt")
fun Throwable.logException() = logException(this)

fun logEvent(context: Context, name: String, bundle: Bundle) {
    FirebaseAnalytics.getInstance(context).logEvent(name, bundle)
}

/**
 * Fetches a fresh ID token for the signed-in user and stores it. With no user, onError gets a
 * NotFoundCurrentUserException.
 */
fun refreshFirebaseIdToken(context: Context, onSuccess: (String) -> Unit, onError: (Throwable?) -> Unit) {
    // With no signed-in user it returns right after calling onError, so getIdToken is never
    // reached.
    val user = getFirebaseAuthInstance().currentUser ?: return onError(NotFoundCurrentUserException())
    // true forces Firebase to issue a fresh token instead of returning a cached one.
    user.getIdToken(true)
        .addOnSuccessListener { result ->
            val token = result.token
            // A success with a null token is still reported through onError, and nothing is
            // stored.
            if (token == null) {
                onError(InvalidIdTokenException())
            } else {
                // The token is stored before onSuccess runs, so the callback can rely on the saved
                // value.
                saveIdTokenToPref(context.getSharedPreferences("PREFS_KEY", Context.MODE_PRIVATE), result)
                onSuccess(token)
            }
        }
        .addOnFailureListener { onError(it) }
}

@JvmName("createApiSingleOf")
fun <T> createApiSingle(observable: Single<Response<Result<T>>>, context: Context): Single<Response<Result<T>>> =
    observable.createApiSingle(context)

/** A user must sign in when Firebase has no current user. */
fun Activity.isLoginRequired(): Boolean = getFirebaseAuthInstance().currentUser == null

/** Signs out and drops the stored tokens and the cached user. */
fun resetAccount(context: Context, pref: SharedPreferences) {
    getFirebaseAuthInstance().signOut()
    pref.edit()
        .remove("PREFS_ACCESS_TOKEN")
        .remove("PREFS_ID_TOKEN")
        .remove("PREFS_ID_TOKEN_EXPIRED")
        .remove("SENDBIRD_ACCESS_TOKEN")
        .apply()
    // The user table is cleared on an IO thread. The sign-out and pref edits above take effect at
    // once, and a failed delete is only logged.
    Completable.fromAction { AppDatabase.getDatabase(context).userDao().deleteAll() }
        .subscribeOn(Schedulers.io())
        .subscribe({}, { logException(it) })
}

/**
 * For example, 16 dp on a screen with density 2.0 gives 32 px.
 */
fun dp2Px(dp: Float, context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

/** Seconds as Korean text, e.g. 3725 gives "1시간 2분 5초"; zero parts are left out. */
@Suppress("UNUSED_PARAMETER")
fun convertSecond(second: Int, context: Context): String {
    // The filter drops each zero unit, so 90061 gives 1일 1시간 1분 1초 and 60 gives 1분.
    val parts = listOf(second / 86400 to "일", second % 86400 / 3600 to "시간", second % 3600 / 60 to "분", second % 60 to "초")
        .filter { it.first > 0 }
    // Zero or a negative count leaves no parts after the filter, giving 0초.
    return if (parts.isEmpty()) "0초" else parts.joinToString(" ") { "${it.first}${it.second}" }
}

fun hideKeyboard(activity: Activity) {
    // With nothing focused there is no window token to hide the keyboard from, so it returns.
    val view = activity.currentFocus ?: return
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}
