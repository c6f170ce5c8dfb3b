/*
 * A ValueAnimator drives the text: countAnimation starts an integer animation, and show writes
 * each frame's value, using the optional DecimalFormat. Only one animator is kept at a time, and
 * it is cancelled when the view leaves the window.
 */
package co.vellezo.offerwall.utils

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import java.text.DecimalFormat

/**
 * A number that counts from one value to another over animationDuration ms.
 */
class CountAnimationTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {

    var animationDuration: Long = 1000
    private var decimalFormat: DecimalFormat? = null
    private var animator: ValueAnimator? = null

    fun setDecimalFormat(decimalFormat: DecimalFormat) {
        this.decimalFormat = decimalFormat
    }

    /**
     * The running animator is cancelled first so that two animations never write the text at once.
     * For example, if 0→500 is restarted as 200→300, the text jumps to 200.
     */
    fun countAnimation(from: Int, to: Int) {
        animator?.cancel()
        animator = ValueAnimator.ofInt(from, to).apply {
            duration = animationDuration
            addUpdateListener { show(it.animatedValue as Int) }
            start()
        }
    }

    private fun show(value: Int) {
        // Without a format the plain integer is shown, so 1234 appears as "1234". With
        // DecimalFormat("#,###") it appears as "1,234".
        text = decimalFormat?.format(value) ?: value.toString()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
