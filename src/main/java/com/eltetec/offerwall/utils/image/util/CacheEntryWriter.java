package com.eltetec.offerwall.utils.image.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies an image stream into a cache file, telling a listener how far it got.
 */
public class CacheEntryWriter {
    /**
     * Returning false stops the copy.
     */
    public interface Listener {
        boolean onBytesCopied(int current, int total);
    }

    /**
     * False when the listener stopped the copy.
     */
    public static boolean copy(InputStream in, OutputStream out, Listener listener) throws IOException {
        int total = in.available();
        int current = 0;
        byte[] buffer = new byte[32 * 1024];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
            current += count;
            if (listener != null && !listener.onBytesCopied(current, total)) {
                return false;
            }
        }
        out.flush();
        return true;
    }
}
