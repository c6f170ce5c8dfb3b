/*
 * Every call opens the private SharedPreferences file again from the given context, so the object
 * holds no state and any context of the app reaches the same data. Writes use apply, which updates
 * memory at once and saves to disk in the background without reporting failure; the save and load
 * overloads forward to the string and long accessors.
 */
package com.eltetec.offerwall.utils.pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's one preference store ("eltetec_offerwall"), also reached as preference.Prefs and
 * preference.PreferenceHelper.
 */
public class Prefs {
    private static final String FILE = "eltetec_offerwall";
    /**
     * Created eagerly; getInstance returns this base instance even when called through a subclass
     * name.
     */
    private static final Prefs INSTANCE = new Prefs();

    protected Prefs() {
    }

    public static Prefs getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public void save(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public void save(Context context, String key, long value) {
        putLong(context, key, value);
    }

    public String load(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    /**
     * A key must be read with the type it was written with; reading a string key as a long throws
     * ClassCastException.
     */
    public long load(Context context, String key, long defaultValue) {
        return getLong(context, key, defaultValue);
    }
}
