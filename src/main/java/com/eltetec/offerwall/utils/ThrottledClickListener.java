/*
 * Throttles a view's clicks: a click that comes within 500 ms of the previous one is logged and
 * dropped, and other clicks go to the subclass's onDebouncedClick.
 */
package com.eltetec.offerwall.utils;

import android.os.SystemClock;
import android.view.View;

import com.eltetec.offerwall.utils.log.Logger;

public abstract class ThrottledClickListener implements View.OnClickListener {
    private static final long CLICK_INTERVAL_MS = 500;
    /**
     * Starts at 0, so the first click's elapsed time is the full uptime and it normally passes.
     */
    private long lastClickTime;

    private static final String TAG = ThrottledClickListener.class.getSimpleName();

    @Override
    public final void onClick(final View v) {
        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - lastClickTime;
        // Updated even for dropped clicks: taps at 1000, 1300 and 1600 ms pass the first and drop
        // the next two, since each gap is 300 ms.
        lastClickTime = currentClickTime;

        // A gap of exactly 500 ms is still dropped.
        if (elapsedTime <= CLICK_INTERVAL_MS) {
            Logger.error(TAG, "ignore click event");
            return;
        }

        onDebouncedClick(v);
    }

    /*
     * Click event
     */
    public abstract void onDebouncedClick(final View v);
}
