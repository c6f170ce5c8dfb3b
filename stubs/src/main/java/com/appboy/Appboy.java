// Stand-in for Braze (com.appboy:android-sdk-ui, not served): the custom events and users the app
// reports are kept in memory and written to the log.
package com.appboy;

import android.content.Context;
import android.util.Log;

import com.appboy.models.outgoing.AppboyProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Appboy {
    private static final String TAG = "Appboy";
    private static Appboy instance;

    /** A logged custom event, with the user it was logged for (null: anonymous). */
    public static final class CustomEvent {
        public final String userId;
        public final String name;
        public final AppboyProperties properties;

        CustomEvent(String userId, String name, AppboyProperties properties) {
            this.userId = userId;
            this.name = name;
            this.properties = properties;
        }
    }

    public final List<CustomEvent> customEvents = new ArrayList<>();
    private final Map<String, AppboyUser> users = new HashMap<>();
    private AppboyUser currentUser = new AppboyUser(null);

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) instance = new Appboy();
        return instance;
    }

    public void logCustomEvent(String eventName) {
        logCustomEvent(eventName, null);
    }

    public synchronized void logCustomEvent(String eventName, AppboyProperties properties) {
        customEvents.add(new CustomEvent(currentUser.getUserId(), eventName, properties));
        Log.d(TAG, "custom event " + eventName + (properties == null ? "" : " " + properties.properties));
    }

    /** Later events and attributes belong to this user. */
    public synchronized void changeUser(String userId) {
        AppboyUser user = users.get(userId);
        if (user == null) {
            user = new AppboyUser(userId);
            users.put(userId, user);
        }
        currentUser = user;
    }

    public synchronized AppboyUser getCurrentUser() {
        return currentUser;
    }
}
