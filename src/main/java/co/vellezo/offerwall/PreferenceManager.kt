/*
 * Wraps one process-wide SharedPreferences file, named by PREFS_FILENAME, behind static getters
 * and setters keyed by the Field enum. initialize must run first. Until it sets the shared handle,
 * getters return null or the caller's default, and setters throw NullPointerException. Every
 * accessor except reset is synchronized on the companion. Writes use apply, so they are queued and
 * not committed before the call returns.
 */
package co.vellezo.offerwall

import android.content.Context
import android.content.SharedPreferences

import org.json.JSONException
import org.json.JSONObject

class PreferenceManager {

    companion object {
        /**
         * Volatile so that reset, which is not synchronized, sees the handle set by initialize on
         * another thread.
         */
        @Volatile
        private var preferences:SharedPreferences? = null
        val PREFS_FILENAME = "co.vellezo.prefs"

        enum class Field(val value: String) {
            SERVER_TIME_GAP("server_time_gap"),
            AD_LIST_EXPIRED_AT("ad_list_expired_at"),
            TOOL_TIP_EXPIRED_AT("tool_tip_expired_at"),
            USER_ID("user_id"),
            GENDER("gender"),
            BIRTH_YEAR("birth_year"),
            TOTAL_VALID_REWARDS("total_valid_rewards")
        }

        /**
         * Clears every key in the file, not just Field entries; does nothing before initialize.
         */
        fun reset() {
            preferences?.edit()?.clear()?.apply()
        }

        @Synchronized
        fun initialize(context: Context?) {
            if (preferences != null) {
                Unit
            }
            // A null context stores null, which leaves the manager uninitialized again; mode 0 is
            // Context.MODE_PRIVATE.
            preferences = context?.getSharedPreferences(PREFS_FILENAME, 0)
        }

        @Synchronized
        fun setString(field: Field, value: String?) {
            // run returns what apply returns, Unit, so the elvis branch fires only when
            // preferences or edit() is null.
            preferences?.edit()?.run {
                putString(field.value, value)
                apply()
            } ?: throw NullPointerException()
        }

        @Synchronized
        fun getString(field: Field): String? {
            return preferences?.getString(field.value, null)
        }

        @Synchronized
        fun getInt(field: Field, defaultValue: Int): Int {
            // A value stored under this key with a different type makes SharedPreferences throw
            // ClassCastException rather than return the default.
            return preferences?.getInt(field.value, defaultValue) ?: defaultValue
        }

        @Synchronized
        fun setLong(field: Field, value: Long) {
            preferences?.edit()?.run {
                putLong(field.value, value)
                apply()
            } ?: throw NullPointerException()
        }

        @Synchronized
        fun getLong(field: Field, defaultValue: Long): Long {
            return preferences?.getLong(field.value, defaultValue) ?: defaultValue
        }

        /**
         * Serializes the whole map into one JSON string; an empty map writes null, which removes
         * the key, so getHashMap later returns an empty map.
         */
        @Synchronized
        fun setHashMap(field: Field, hashMap: HashMap<String, Any?>) {
            preferences?.edit()?.run {
                val jsonObject = JSONObject()
                // JSONObject.put with a null value removes that name, so null entries are not
                // stored.
                for (key in hashMap.keys) jsonObject.put(key, hashMap[key])
                if (hashMap.isNotEmpty()) {
                    putString(field.value, jsonObject.toString())
                } else {
                    putString(field.value, null)
                }
                apply()
            } ?: throw NullPointerException()
        }

        @Synchronized
        fun <T> getHashMap(field: Field): HashMap<String, Any?> {
            val hashMap = HashMap<String, Any?>()
            preferences?.let {
                try {
                    it.getString(field.value, null)?.let { json ->
                        try {
                            val jsonObject = JSONObject(json)
                            val iterator = jsonObject.keys()
                            var key: String?
                            while (iterator.hasNext()) {
                                key = iterator.next()
                                hashMap[key!!] = jsonObject[key]
                            }
                        } catch (e: JSONException) { }
                    }
                } catch (e: ClassCastException) { }
            }
            return hashMap
        }
    }
}
