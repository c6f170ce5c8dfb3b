// Stand-in for the IGAW Adpopcorn SDK's ImageLoader2 (the SDK is not served): loads an image url into a view off the main thread, with a memory cache.
package com.igaworks.adpopcorn.cores.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class ImageLoader2 {
    public interface Listener {
        void onLoaded(ImageView view, Bitmap bitmap);
    }

    private static final LruCache<String, Bitmap> CACHE = new LruCache<>(32);

    /**
     * width and height, when above 0, scale the image to that size.
     */
    public static void load(Context context, final String url, final ImageView view, final int width, final int height, final Listener listener) {
        if (url == null || url.isEmpty()) return;
        Bitmap cached = CACHE.get(url);
        if (cached != null) {
            show(view, cached, listener);
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) return;
                if (width > 0 && height > 0) bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                CACHE.put(url, bitmap);
                final Bitmap result = bitmap;
                main.post(() -> show(view, result, listener));
            } catch (Exception ignored) {
            }
        }).start();
    }

    private static void show(ImageView view, Bitmap bitmap, Listener listener) {
        view.setImageBitmap(bitmap);
        if (listener != null) listener.onLoaded(view, bitmap);
    }

    public static void clearCache(Context context) {
        CACHE.evictAll();
    }
}
