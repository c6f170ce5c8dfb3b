// Stand-in for Firebase Remote Config 19 (com.google.firebase:firebase-config, not served): fetches the
// values published to it (by a server stand-in, through publish) and activates them. Tasks complete on
// the main looper, as the real ones do.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private static final Map<String, String> published = new HashMap<>();

    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private long lastFetchMillis = -1;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** The values that the next fetch returns; server side. */
    public static void publish(Map<String, String> values) {
        synchronized (published) {
            published.clear();
            published.putAll(values);
        }
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        setConfigSettings(settings);
        return complete(null);
    }

    /**
     * Fetches unless the last fetch is more recent than the minimum interval (developer mode always
     * fetches), then activates; the result tells whether the active values changed.
     */
    public Task<Boolean> fetchAndActivate() {
        boolean changed = false;
        synchronized (this) {
            long now = System.currentTimeMillis();
            boolean due = settings.developerModeEnabled || lastFetchMillis < 0
                    || now - lastFetchMillis >= settings.minimumFetchIntervalInSeconds * 1000;
            if (due) {
                lastFetchMillis = now;
                Map<String, String> fetched;
                synchronized (published) {
                    fetched = new HashMap<>(published);
                }
                changed = !fetched.equals(active);
                active.clear();
                active.putAll(fetched);
            }
        }
        return complete(changed);
    }

    /** The active value, or "" when there is none. */
    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    private static <T> Task<T> complete(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> source.setResult(result));
        return source.getTask();
    }
}
