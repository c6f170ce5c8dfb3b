/*
 * Bridges JavaScript in a WebView to the Appboy SDK instance, which is fetched once per object.
 * logCustomEvent converts a JSON object string into AppboyProperties before logging the event.
 * setCustomUserAttribute picks a typed setter on the current user by matching a type-name string
 * against DataType. Values arrive as strings and are converted per type, and array values are
 * decoded by Gson from a JSON string array. An unknown type name makes the call do nothing.
 */
package me.pelbemex.web

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import com.appboy.Appboy
import com.appboy.models.outgoing.AppboyProperties
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

@Suppress("unused")
class BrazeWebInterface(private val context: Context) {
    private val mAppBoy = Appboy.getInstance(context)

    @JavascriptInterface
    fun logCustomEvent(name: String, jsonParams: String) {
        LOGD("logCustomEvent($name, $jsonParams)")
        val params = AppboyPropertiesFromJson(jsonParams)
        mAppBoy.logCustomEvent(name, params)
    }

    @JavascriptInterface
    fun setCustomUserAttribute(key: String, value: String, type: String) {
        LOGD("setCustomUserAttribute($key, $value, $type, ${DataType.values().find { it.name == type.uppercase() }})")
        // uppercase() lets "integers" or "Integers" match INTEGERS, but "integer" matches no
        // constant, so the method returns without setting anything.
        val dataType = DataType.values().find { it.name == type.uppercase() } ?: return
        when(dataType) {
            // currentUser may be null, and each ?. call then skips the update.
            DataType.STRING ->
                mAppBoy.currentUser?.setCustomUserAttribute(key, value);
            // Text that is not a whole number, like "1.5", gives null for INTEGERS and LONG, and
            // the call is then ignored.
            DataType.INTEGERS ->
                mAppBoy.currentUser?.setCustomUserAttribute(key, value.toIntOrNull() ?: return);
            // Unlike INTEGERS and LONG, toFloat() throws NumberFormatException on text such as
            // "abc" rather than returning early. "1.5" becomes 1.5f.
            DataType.DOUBLE ->
                mAppBoy.currentUser?.setCustomUserAttribute(key, value.toFloat());
            // toBoolean() is true only for "true" in any letter case, and any other text sets
            // false.
            DataType.BOOLEAN ->
                mAppBoy.currentUser?.setCustomUserAttribute(key, value.toBoolean());
            DataType.LONG ->
                mAppBoy.currentUser?.setCustomUserAttribute(key, value.toLongOrNull() ?: return);
            DataType.ARRAY ->
            {
                // Expects a JSON array of strings such as ["a","b"]. Empty or malformed text
                // returns early.
                val array = arrayFromJson(value) ?: return
                Log.d("TAG", "ARRAY: $array")
                mAppBoy.currentUser?.setCustomAttributeArray(key, array);
            }
            else -> {
                // DATE reaches this branch and is stored as the raw string.
                mAppBoy.currentUser?.setCustomUserAttribute(key, value);
            }
        }
    }

    /**
     * Empty input or a JSONException gives null, so the event is logged without properties. Long
     * and Boolean values are kept here, but nested objects and arrays are dropped with a warning.
     */
    private fun AppboyPropertiesFromJson(json: String): AppboyProperties? {
        if (TextUtils.isEmpty(json)) return null
        val properties = AppboyProperties()
        try {
            val object0 = JSONObject(json)
            object0.keys().forEach {
                when (val value = object0.get(it)) {
                    is String -> properties.addProperty(it, value)
                    is Int -> properties.addProperty(it, value)
                    is Long -> properties.addProperty(it, value)
                    is Boolean -> properties.addProperty(it, value)
                    is Double -> properties.addProperty(it, value)
                    else -> Log.w("BrazeWebInterface", "Value for key $it not one of [String, Integer, Double, Long, Boolean]")
                }
            }
            return properties
        } catch (e: JSONException) {
            Log.w("BrazeWebInterface", "Failed to parse JSON, returning empty Bundle.", e)
            return null
        }
    }

    private fun arrayFromJson(json: String): Array<String>? {
        if (TextUtils.isEmpty(json)) return null
        return try {
            // The TypeToken carries the Array<String> type to Gson. Malformed JSON raises a
            // JsonParseException subtype, which gives null.
            val listType = object : TypeToken<Array<String>>() {}.type
            Gson().fromJson(json, listType)
        } catch (e: JsonParseException) {
            Log.w("AppsFlyerWebInterface", "Failed to parse JSON, returning empty Bundle.", e)
            null
        }
    }

    private fun LOGD(message: String) {}

    /**
     * Constant names are compared with the upper-cased type argument. DATE has no branch of its
     * own in the when.
     */
    enum class DataType {
        INTEGERS, STRING, BOOLEAN, DOUBLE, LONG, ARRAY, DATE
    }
}
