package co.vellezo.offerwall.utils

import android.util.Log

/**
 * The SDK's log, under the tag "Vellezo". Messages are String.format patterns; each level can be
 * switched off (Vellezo.setDebugEnabled).
 */
object VellezoLogger {
    private const val TAG = "Vellezo"

    private var useInfoLog = true
    private var useTraceLog = true
    private var useWarnLog = true
    private var useErrorLog = true

    @JvmStatic
    fun setUseInfoLog(use: Boolean) {
        useInfoLog = use
    }

    @JvmStatic
    fun setUseTraceLog(use: Boolean) {
        useTraceLog = use
    }

    @JvmStatic
    fun setUseWarnLog(use: Boolean) {
        useWarnLog = use
    }

    @JvmStatic
    fun setUseErrorLog(use: Boolean) {
        useErrorLog = use
    }

    @JvmStatic
    fun i(format: String?, vararg args: Any?) {
        if (useInfoLog) Log.i(TAG, format(format, args))
    }

    @JvmStatic
    fun w(format: String?, vararg args: Any?) {
        if (useWarnLog) Log.w(TAG, format(format, args))
    }

    /**
     * With trace logging on, the caller's place is added to the message.
     */
    @JvmStatic
    fun e(format: String?, vararg args: Any?) {
        if (!useErrorLog) return
        val caller = if (useTraceLog) Throwable().stackTrace.getOrNull(1)?.let { " (${it.fileName}:${it.lineNumber})" } ?: "" else ""
        Log.e(TAG, format(format, args) + caller)
    }

    private fun format(format: String?, args: Array<out Any?>): String = try {
        if (args.isEmpty()) format.toString() else String.format(format.toString(), *args)
    } catch (e: Exception) {
        format.toString()
    }
}
