/*
 * Bridges page scripts to Firebase Analytics. Both methods carry @JavascriptInterface so a WebView
 * can call them. Event parameters arrive as a JSON string and are copied into a Bundle.
 */
package me.pelbemex.web

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONException
import org.json.JSONObject

/** Lets page scripts log Firebase Analytics events and user properties. */
class AnalyticsWebInterface(context: Context) {
    /**
     * Every call goes through the one Firebase instance fetched at construction.
     */
    private val mAnalytics = FirebaseAnalytics.getInstance(context)

    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String) {
        mAnalytics.logEvent(name, bundleFromJson(jsonParams))
    }

    @JavascriptInterface
    fun setUserProperty(name: String, value: String) {
        mAnalytics.setUserProperty(name, value)
    }

    // Only String, Integer and Double values are passed on
    private fun bundleFromJson(json: String): Bundle {
        val result = Bundle()
        // A null or empty string gives an event with no parameters.
        if (TextUtils.isEmpty(json)) return result
        try {
            val jsonObject = JSONObject(json)
            jsonObject.keys().forEach {
                // Whole numbers that fit an int arrive as Int. {"n":3000000000} arrives as a Long
                // and is skipped with a warning, as are booleans and nested objects.
                when (val value = jsonObject.get(it)) {
                    is String -> result.putString(it, value)
                    is Int -> result.putInt(it, value)
                    is Double -> result.putDouble(it, value)
                    else -> Log.w("AnalyticsWebInterface", "Value for key $it not one of [String, Integer, Double]")
                }
            }
        } catch (e: JSONException) {
            // Malformed JSON still logs the event, with an empty bundle.
            Log.w("AnalyticsWebInterface", "Failed to parse JSON, returning empty Bundle.", e)
        }
        return result
    }
}
