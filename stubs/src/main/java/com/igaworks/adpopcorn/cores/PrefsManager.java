// Stand-in for the IGAW Adpopcorn SDK's PrefsManager (the SDK is not served): flags in the app's shared preferences.
package com.igaworks.adpopcorn.cores;

import android.content.Context;

public class PrefsManager {
    private static final PrefsManager INSTANCE = new PrefsManager();

    public static PrefsManager getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(Context context, String file, String key, boolean defaultValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
