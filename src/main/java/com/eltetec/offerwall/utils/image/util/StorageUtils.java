package com.eltetec.offerwall.utils.image.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the image cache lives: the app's external cache when it can be used, else its internal
 * cache.
 */
public class StorageUtils {
    public static File getCacheDirectory(Context context) {
        return getBaseCacheDirectory(context, true);
    }

    public static File getBaseCacheDirectory(Context context, boolean preferExternal) {
        File dir = null;
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        return dir != null ? dir : context.getCacheDir();
    }

    /**
     * A folder of that name in the cache directory; the cache directory itself if it cannot be
     * made.
     */
    public static File getCacheSubdirectory(Context context, String name) {
        File base = getCacheDirectory(context);
        File dir = new File(base, name);
        return dir.exists() || dir.mkdirs() ? dir : base;
    }
}
