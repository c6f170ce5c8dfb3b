package me.pelbemex.common

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Reports a caught exception to Crashlytics and the log, without rethrowing it.
 */
fun logException(t: Throwable) {
    Log.w("Pelbemex", t)
    FirebaseCrashlytics.getInstance().recordException(t)
}
