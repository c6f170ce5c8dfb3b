package me.pelbemex.ui.common

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An ImageView that scales its picture to fill the view and keeps the top edge, cropping below. */
class ImageViewTopCrop(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        drawable?.let {
            if (it.intrinsicWidth > 0 && it.intrinsicHeight > 0) {
                val scale = maxOf((r - l).toFloat() / it.intrinsicWidth, (b - t).toFloat() / it.intrinsicHeight)
                imageMatrix = Matrix().apply { setScale(scale, scale) }
            }
        }
        return super.setFrame(l, t, r, b)
    }
}
