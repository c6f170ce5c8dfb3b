/*
 * Glide transformation that redraws a bitmap into a pooled bitmap of the same size, filling a
 * rounded rectangle with the source through a shader. The key string, built from radius, margin
 * and cornerType, feeds the disk cache key, equals and hashCode, so Glide caches each setting
 * apart.
 */
package me.pelbemex.common.glideTransformations

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Rounds the corners of a bitmap with the given radius (px), inset by margin (px) on every side.
 */
class RoundedCornersTransformation(
    private val radius: Int,
    private val margin: Int,
    private val cornerType: CornerType
) : BitmapTransformation() {

    enum class CornerType { ALL }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // The output keeps the source size; outWidth and outHeight are not used.
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // Alpha is needed so the area outside the rounded rectangle stays transparent.
        bitmap.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        // A 100×80 bitmap with margin 4 draws into the rect from 4,4 to 96,76.
        val rect = RectF(margin.toFloat(), margin.toFloat(), (width - margin).toFloat(), (height - margin).toFloat())
        Canvas(bitmap).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        return bitmap
    }

    private val key get() = "$ID(radius=$radius, margin=$margin, cornerType=$cornerType)"

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(key.toByteArray(CHARSET))
    }

    override fun equals(other: Any?) = other is RoundedCornersTransformation && other.key == key

    override fun hashCode() = key.hashCode()

    companion object {
        private const val ID = "me.pelbemex.common.glideTransformations.RoundedCornersTransformation"
    }
}
