/*
 * Wraps android.util.Log at info, error and debug level, with i, e and log as aliases of those
 * three.
 */
package com.eltetec.offerwall.utils.log;

import android.util.Log;

/**
 * The SDK's log; tags are prefixed with "Eltetec".
 */
public class Logger {
    private static String tag(String tag) {
        // A tag "Image" becomes "Eltetec.Image".
        return "Eltetec." + tag;
    }

    public static void info(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag(tag), String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }
}
