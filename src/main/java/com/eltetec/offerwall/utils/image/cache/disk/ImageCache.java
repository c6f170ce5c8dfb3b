/*
 * Disk cache for images keyed by their URI. It looks up the file for a URI, stores a bitmap or an
 * input stream, and checks, clears or closes the cache. Stream writes take a
 * CacheEntryWriter.Listener; both store methods return a boolean and may throw IOException.
 */
package com.eltetec.offerwall.utils.image.cache.disk;

import android.graphics.Bitmap;

import com.eltetec.offerwall.utils.image.util.CacheEntryWriter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface ImageCache {
    File getDirectory();
    File getFile(String imageUri);
    boolean putBitmap(String imageUri, Bitmap bitmap) throws IOException;
    boolean putStream(String imageUri, InputStream isMetadata, CacheEntryWriter.Listener listener) throws IOException;
    boolean contains(String imageUri);
    void clear();
    void close();
}
