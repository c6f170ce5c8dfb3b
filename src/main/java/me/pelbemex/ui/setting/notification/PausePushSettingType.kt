/*
 * Captures the generic HashMap<String, String> type so Gson can deserialize the cached
 * notification settings JSON.
 */
package me.pelbemex.ui.setting.notification

import com.google.gson.reflect.TypeToken

class PausePushSettingType : TypeToken<HashMap<String, String>>()
