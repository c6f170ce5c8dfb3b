/*
 * Abstract FrameLayout whose subclasses show a reward through setAvailableReward, given two
 * nullable labels and a point count.
 */
package co.vellezo.offerwall.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class PrepareView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    abstract fun setAvailableReward(unit: String?, moduleName: String?, netPoints: Int)
}
