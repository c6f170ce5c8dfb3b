// Stand-in for Braze (com.appboy:android-sdk-ui, not served): recognises Braze's own pushes (data key
// "_ab"); Braze's notification display is not rebuilt, such a push is kept and logged.
package com.appboy;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppboyFirebaseMessagingService extends FirebaseMessagingService {
    public static final List<Map<String, String>> handledPushes = new ArrayList<>();

    /** True when the push is Braze's; the caller then leaves it alone. */
    public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        if (!"true".equals(data.get("_ab"))) return false;
        synchronized (handledPushes) {
            handledPushes.add(data);
        }
        Log.d("Appboy", "Braze push " + data);
        return true;
    }
}
