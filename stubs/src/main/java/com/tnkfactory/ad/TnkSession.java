// Stand-in for the TNK ad SDK's TnkSession (the SDK is not served): keeps the user name and logs the offerwall request; it shows nothing.
package com.tnkfactory.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class TnkSession {
    private static String userName;

    public static void setUserName(Context context, String name) {
        userName = name;
    }

    /**
     * The ad list is the SDK's own screen, which this stand-in has not.
     */
    public static void showAdList(Activity activity, String key, TnkLayout layout) {
        Log.i("TnkSession", "showAdList " + key + " for " + userName);
    }
}
