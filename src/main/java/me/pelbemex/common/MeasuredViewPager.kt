/*
 * A ViewPager that, when the parent leaves its height open (UNSPECIFIED or AT_MOST), measures to
 * an exact height of heightRatio times the screen width less both paddings. The screen size is
 * read once at construction, and the ratio and paddings come from the MeasuredViewPager styleable.
 */
package me.pelbemex.common

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Point
import android.util.AttributeSet
import android.view.WindowManager

import androidx.viewpager.widget.ViewPager

import me.pelbemex.R

class MeasuredViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private val size = Point()
    private var heightRatio = 0f
    private var paddingLeft = 0f
    private var paddingRight = 0f

    init {
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(
            size
        )
        getAttrs(attrs)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        if (mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // E.g. width 1080, paddings 40 and 40, ratio 0.5: (1080 - 80) * 0.5 = 500 px; no ratio
            // gives 0.
            val h = ((size.x - (paddingLeft + paddingRight)) * heightRatio).toInt()
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

    }

    private fun getAttrs(attrs: AttributeSet?) {
        val typedArray = context
            .obtainStyledAttributes(attrs, R.styleable.MeasuredViewPager)
        setTypeArray(typedArray)
    }

    private fun setTypeArray(typedArray: TypedArray) {
        heightRatio = typedArray.getFloat(0, 0f)
        paddingRight = typedArray.getDimension(2, 0f)
        paddingLeft = typedArray.getDimension(1, 0f)
        // Recycled here, so the array must not be read afterwards.
        typedArray.recycle()
    }
}
