// Stand-in for the IGAW Adpopcorn SDK's DisplayUtil (the SDK is not served): dp to pixels.
package com.igaworks.adpopcorn.cores.common;

import android.content.Context;

public class DisplayUtil {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
