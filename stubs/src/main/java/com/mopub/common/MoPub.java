// Stand-in for MoPub 5 (com.mopub:mopub-sdk, its served base drags a media player stack): the activity
// lifecycle calls; no ads are served in this build, so there is nothing to pause or resume.
package com.mopub.common;

import android.app.Activity;

public class MoPub {
    public static void onCreate(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }
}
