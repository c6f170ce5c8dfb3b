// Stand-in for AppsFlyer 5 (com.appsflyer:af-android-sdk, not served): the attribution service is not
// rebuilt; the events the app tracks are kept in memory, with the customer user id, and logged.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static AppsFlyerLib instance;

    /** A tracked event, with the customer user id set at the time. */
    public static final class TrackedEvent {
        public final String customerUserId;
        public final String name;
        public final Map<String, Object> values;

        TrackedEvent(String customerUserId, String name, Map<String, Object> values) {
            this.customerUserId = customerUserId;
            this.name = name;
            this.values = values;
        }
    }

    public final List<TrackedEvent> trackedEvents = new ArrayList<>();
    private String customerUserId;

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) instance = new AppsFlyerLib();
        return instance;
    }

    public synchronized void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        trackedEvents.add(new TrackedEvent(customerUserId, eventName,
                eventValues == null ? new HashMap<>() : new HashMap<>(eventValues)));
        Log.d("AppsFlyer", "event " + eventName + " " + eventValues);
    }

    public synchronized void setCustomerUserId(String id) {
        customerUserId = id;
    }
}
