/*
 * Extension helpers for calling JavaScript event handlers in a WebView, JSON and URL encoding,
 * email and password checks, touch and ellipsis helpers for text views, and wrapping a content Uri
 * as a multipart part. createApiSingle turns failed Retrofit responses into APIException errors.
 * On a 401 AuthenticationTokenError it refreshes the Firebase ID token and reruns the request at
 * most once.
 */
package me.pelbemex.common

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single

import java.net.URLEncoder
import java.util.regex.Pattern

import kotlin.reflect.KProperty0
import kotlin.reflect.jvm.isAccessible

import me.pelbemex.api.APIException
import me.pelbemex.ext.InvalidIdTokenException
import me.pelbemex.model.ErrorMessage
import me.pelbemex.model.Result

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import okio.BufferedSink
import okio.Okio

import retrofit2.Response

/**
 * Strings, maps and lists are turned into JSON so they arrive as JavaScript literals with quotes
 * and escapes. Other values are inserted through toString. For example, ("onReady", "a", 1) runs
 * window.pelbemexInterface.app.onReady("a",1).
 */
fun WebView.dispatchEvent(eventName: String, vararg values: Any?) {
    val gson = Gson()
    // Nulls and other values pass to joinToString as they are, so null becomes the literal null
    // and true stays true.
    val params = values.map {
        when (it) {
            is String -> gson.toJson(it)
            is Map<*, *> -> gson.toJson(it)
            is List<*> -> gson.toJson(it)
            else -> it
        }
    }.joinToString(",")
    Log.d("TAG", "javascript:window.pelbemexInterface.app.$eventName($params)")
    loadUrl("javascript:window.pelbemexInterface.app.$eventName($params)")
}

val KProperty0<*>.isLazyInitialized: Boolean
    get() {
        val wasAccessible = isAccessible
        isAccessible = true
        // A property with no Lazy delegate counts as initialized; accessibility is switched on to
        // read the delegate and then restored.
        val initialized = (getDelegate() as? Lazy<*>)?.isInitialized() ?: true
        isAccessible = wasAccessible
        return initialized
    }

/**
 * E.g. PENDING_REVIEW gives pending_review.
 */
val Enum<*>.value: String
    get() = name.toLowerCase()

fun <T> Single<Response<Result<T>>>.createApiSingle(context: Context): Single<Response<Result<T>>> =
    flatMap {
        if (it.isSuccessful) {
            Single.just(it)
        } else {
            Single.error(APIException.getException(it, context))
        }
    }.retryWhen { it.take(1).flatMap {
        // Only a 401 whose ErrorMessage code is AuthenticationTokenError starts a refresh; other
        // errors go straight through.
        if (it is APIException && it.errorResult?.statusCode == 401 && (it.errorResult.result as ErrorMessage).code == "AuthenticationTokenError") {
            val user = getFirebaseAuthInstance().currentUser
            val sharedPreferences = context.getSharedPreferences("PREFS_KEY", Context.MODE_PRIVATE)
            if (user != null) {
                // Refresh the ID token once, then let the request be retried
                Flowable.create<Boolean>({ subscriber ->
                    user.getIdToken(true)
                        .addOnSuccessListener(object : OnSuccessListener<GetTokenResult> {
                            override fun onSuccess(result: GetTokenResult?) {
                                // getIdToken(true) forces a fresh token; storing it and emitting
                                // true triggers the rerun, while a null token fails with
                                // InvalidIdTokenException.
                                if (result?.token != null) {
                                    saveIdTokenToPref(sharedPreferences, result)
                                    subscriber.onNext(true)
                                } else {
                                    FirebaseCrashlytics.getInstance().log("getIdToken is success but IdToken is null")
                                    subscriber.onError(InvalidIdTokenException())
                                }
                            }
                        }).addOnFailureListener {
                            logException(it)
                            subscriber.onError(it)
                        }
                }, BackpressureStrategy.BUFFER)
            } else {
                // No signed-in user means no refresh, so the stored token is cleared and the 401
                // error is passed on.
                removeIdTokenToPref(sharedPreferences)
                Flowable.error(it)
            }
        } else {
            Flowable.error(it)
        }
    } }

/**
 * The naming policy renames fields of objects inside, e.g. userName to user_name, not the map
 * keys; a new Gson is built per call.
 */
fun <K, V> Map<K, V>.toJson(): String = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create()
        .toJson(this)

fun <E> List<E>.toJson(): String = GsonBuilder()
    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
    .create()
    .toJson(this)

/**
 * E.g. "a b&c" becomes a+b%26c.
 */
fun String.toUrlEncoded(): String = URLEncoder.encode(this, "utf-8")

fun String.isEmail(): Boolean {
    val matcher = Pattern.compile(
        "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                "\\@" +
                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                "(" +
                "\\." +
                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                ")+"
    ).matcher(this)
    return matcher.matches()
}

fun String.isPassword(): Boolean {
    // abcdefg1 passes; abcdefgh (no digit) and abc12 (too short) fail.
    return this.length >= 8 && this.matches(Regex(".*\\d.*")) && this.matches(Regex(".*[a-zA-Z].*"))
}

/**
 * Only the last line is checked; before layout, layout is null and the result is false.
 */
val TextView.isEllipses: Boolean
    get() = layout != null && layout.lineCount > 0 && layout.getEllipsisCount(layout.lineCount -1) > 0

@SuppressLint("ClickableViewAccessibility")
inline fun EditText.setDrawableRightTouch(crossinline setClickListener: () -> Unit) {
    setOnTouchListener(object : View.OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent): Boolean {
            var isConsumed = false
            // Index 2 of compoundDrawables is the right drawable, which must be set. An ACTION_UP
            // within its width of the right edge runs the callback and is consumed (600 px field,
            // 48 px drawable: x of 552 or more); other events return false.
            if (event.action == MotionEvent.ACTION_UP && event.x >= this@setDrawableRightTouch.width - this@setDrawableRightTouch.compoundDrawables[2].bounds.width()) {
                setClickListener()
                isConsumed = true
            }
            return isConsumed
        }
    })
}

/**
 * Takes the display name and size from the first query row and builds a part named file, or gives
 * null when there is no cursor or no row; the cursor is closed on both paths.
 */
inline fun Uri.asMultipart(contentResolver: ContentResolver): MultipartBody.Part? =
    contentResolver.query(this, null, null, null, null)?.let { cursor ->
        if (cursor.moveToNext()) {
            val fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            val fileSize = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE))
            val filePart = object : RequestBody() {
                override fun contentType(): MediaType? {
                    val mimeType = contentResolver.getType(this@asMultipart)
                    var mediaType: MediaType? = null
                    if (mimeType != null) {
                        mediaType = MediaType.parse(mimeType)
                    }
                    return mediaType
                }

                override fun writeTo(sink: BufferedSink) {
                    // Streams the content behind the Uri into the request body
                    val stream = contentResolver.openInputStream(this@asMultipart)
                        ?: throw IllegalStateException("Couldn't open content URI for reading: ${this@asMultipart}")
                    Okio.source(stream).use {
                        sink.writeAll(it)
                    }
                }

                // The queried SIZE is sent as the length, so it must match the bytes the stream
                // yields.
                override fun contentLength(): Long = fileSize
            }
            cursor.close()
            MultipartBody.Part.createFormData("file", fileName, filePart)
        } else {
            cursor.close()
            null
        }
    }
