/*
 * Builds the disk cache used to store images. It resolves a shared "eltetec-images" directory and
 * a file-name generator. It then picks a size-limited cache for a positive size and an unlimited
 * cache otherwise. Both kinds of cache get the shared directory together with a second directory
 * chosen per branch.
 */
package com.eltetec.offerwall.utils.image.cache;

import android.content.Context;

import com.eltetec.offerwall.utils.image.cache.disk.ImageCache;
import com.eltetec.offerwall.utils.image.cache.disk.impl.limited.LimitedDiskCache;
import com.eltetec.offerwall.utils.image.cache.disk.impl.UnlimitedDiskCache;
import com.eltetec.offerwall.utils.image.cache.disk.naming.FileNameGenerator;
import com.eltetec.offerwall.utils.image.core.FileNameFactory;
import com.eltetec.offerwall.utils.image.util.StorageUtils;
import com.eltetec.offerwall.utils.log.Logger;

import java.io.File;
import java.io.IOException;

public class ImageCacheFactory {
    private static final String TAG = "a";

    /**
     * A positive size builds a LimitedDiskCache in the "eltetec-images" cache subdirectory. Zero,
     * a negative size or an IOException falls back to an UnlimitedDiskCache.
     */
    public static ImageCache create(Context context, int diskCacheSize) {
        // Resolved before the size check, so both branches get the same directory.
        File cacheDir = getImageDirectory(context);
        FileNameGenerator generator = FileNameFactory.createFileNameGenerator();
        if (diskCacheSize > 0) {
            // The limited cache's first directory comes from StorageUtils.getCacheSubdirectory;
            // the unlimited fallback uses StorageUtils.getCacheDirectory instead.
            File individualCacheDir = getExternalImageDirectory(context);
            try {
                return new LimitedDiskCache(individualCacheDir, cacheDir, generator, 0L, diskCacheSize);
            } catch (IOException e) {
                // After the exception is printed, control falls through to the unlimited cache, so
                // create never returns null on this path.
                e.printStackTrace();
            }
        }
        File individualCacheDir = StorageUtils.getCacheDirectory(context);
        return new UnlimitedDiskCache(individualCacheDir, cacheDir, generator);
    }

    private static File getImageDirectory(Context context) {
        File location = StorageUtils.getBaseCacheDirectory(context, false);
        File dir = new File(location, "eltetec-images");
        boolean isExists = dir.exists();
        // mkdir runs even when the directory exists and then returns false. If it exists: true,
        // false, and dir is used. If it is missing and mkdir fails: false, false, and the base
        // cache directory is returned.
        boolean isMade = dir.mkdir();
        // Logged at error level on every call, whether or not anything went wrong.
        Logger.error(TAG, "getCacheFile : isExists=" + isExists + ", mkdir=" + isMade);
        if (isExists || isMade) {
            location = dir;
        }
        Logger.error(TAG, "getCacheFile : location=" + location.getAbsolutePath());
        return location;
    }

    private static File getExternalImageDirectory(Context context) {
        File dir = StorageUtils.getCacheSubdirectory(context, "eltetec-images");
        return dir;
    }
}
