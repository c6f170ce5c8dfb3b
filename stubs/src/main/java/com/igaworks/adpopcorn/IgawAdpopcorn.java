// Stand-in for the IGAW Adpopcorn ad SDK's IgawAdpopcorn (the SDK is not served): keeps the user id and logs the offerwall request; it shows nothing.
package com.igaworks.adpopcorn;

import android.content.Context;
import android.util.Log;

public class IgawAdpopcorn {
    private static String userId;

    public static void setUserId(Context context, String id) {
        userId = id;
    }

    /**
     * The offerwall is the SDK's own screen, which this stand-in has not.
     */
    public static void openOfferWall(Context context) {
        Log.i("IgawAdpopcorn", "openOfferWall for " + userId);
    }
}
