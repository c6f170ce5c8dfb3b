// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served):
// the crash-report service is not rebuilt; what the app reports is kept in memory and logged.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public final List<String> logs = new ArrayList<>();
    public final List<Throwable> exceptions = new ArrayList<>();
    public final Map<String, Object> keys = new HashMap<>();
    public String userId;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        logs.add(message);
        Log.d(TAG, message);
    }

    public void recordException(Throwable throwable) {
        // A null throwable is added to the list here; the library ignores it and logs a warning.
        exceptions.add(throwable);
        Log.w(TAG, throwable);
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setCustomKey(String key, String value) {
        keys.put(key, value);
    }

    public void setCustomKey(String key, int value) {
        keys.put(key, value);
    }

    public void setCustomKey(String key, boolean value) {
        keys.put(key, value);
    }
}
