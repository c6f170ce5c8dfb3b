/*
 * Loads a url's bitmap into an ImageView. A cache hit is set at once. Otherwise one of three pool
 * threads downloads and decodes the image, caches it and posts it to the main thread. The view's
 * tag holds the url it last asked for, and this is how a late result for a reused view is dropped.
 */
package co.vellezo.offerwall.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.widget.ImageView

import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * Loads images from the network into ImageViews, with a small memory cache. A view that was given
 * another url meanwhile keeps the newer image.
 */
object ImageLoader {
    /**
     * Sizes are counted in bytes, so the cache holds at most 8 MiB of bitmaps. For example, a
     * 100x100 ARGB_8888 bitmap costs 40,000.
     */
    private val cache = object : LruCache<String, Bitmap>(8 * 1024 * 1024) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
    }
    private val executor = Executors.newFixedThreadPool(3)
    private val mainHandler = Handler(Looper.getMainLooper())

    fun downloadFileAsync(context: Context, url: String?, target: ImageView) {
        // The tag is set before the blank check, so a blank url still makes any pending load for
        // this view be dropped.
        target.tag = url
        if (url.isNullOrBlank()) return
        cache.get(url)?.let {
            target.setImageBitmap(it)
            return
        }
        executor.execute {
            val bitmap = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = 10000
                connection.readTimeout = 10000
                try {
                    connection.inputStream.use { BitmapFactory.decodeStream(it) }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                VellezoLogger.e("image %s: %s", url, e.message)
                null
            } ?: return@execute
            cache.put(url, bitmap)
            mainHandler.post {
                // This runs on the main thread, which is the only thread allowed to touch the
                // view.
                if (target.tag == url) target.setImageBitmap(bitmap)
            }
        }
    }
}
