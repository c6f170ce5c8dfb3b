/*
 * Exposes methods that JavaScript in a WebView can call, and forwards them to the AppsFlyer SDK
 * singleton, which is fetched once per instance. trackEvent first turns a JSON object string into
 * a key/value map and then calls the SDK's event tracking. setCustomerUserId passes the id
 * straight through.
 */
package me.pelbemex.web

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import com.appsflyer.AppsFlyerLib
import org.json.JSONException
import org.json.JSONObject

class AppsFlyerWebInterface(private val context: Context) {
    private val mAppsFlyerLib = AppsFlyerLib.getInstance()

    @JavascriptInterface
    fun trackEvent(name: String, jsonParams: String) {
        LOGD("trackEvent($name, $jsonParams)")
        // An empty string or unparsable JSON gives null params, and the SDK call is still made
        // with them.
        val params = mapFromJson(jsonParams)
        mAppsFlyerLib.trackEvent(context, name, params);
    }

    @JavascriptInterface
    fun setCustomerUserId(value: String) {
        LOGD("setCustomerUserId($value)")
        mAppsFlyerLib.setCustomerUserId(value)
    }

    // Only String, Integer and Double values are passed on
    private fun mapFromJson(json: String): Map<String, Any>? {
        if(TextUtils.isEmpty(json)) return null
        val map = HashMap<String, Any>()
        try {

            val object0 = JSONObject(json)

            object0.keys().forEach {
                val value = object0.get(it);
                // JSONObject yields Integer for small whole numbers and Double for decimals. So
                // {"a":1,"b":1.5,"c":true,"d":[1]} keeps a and b, and c and d are dropped with a
                // warning.
                when (value) {
                    is String ->
                        map.put(it, value)
                    is Int ->
                        map.put(it, value)
                    is Double ->
                        map.put(it, value)
                    else ->
                        Log.w("AppsFlyerWebInterface", "Value for key $it not one of [String, Integer, Double]")
                }
            }
            return map
        } catch(e: JSONException) {
            Log.w("AppsFlyerWebInterface","Failed to parse JSON, returning empty Bundle.", e)
            return null
        }
    }

    private fun LOGD(message: String) {}
}
