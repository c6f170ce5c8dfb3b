package co.vellezo.offerwall.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Shown over a screen whose data failed to load; its retry action reloads.
 */
abstract class BaseNetworkErrorView(context: Context) : FrameLayout(context) {

    interface OnRetryListener {
        fun onRetry()
    }

    abstract fun setOnRetryListener(onRetryListener: OnRetryListener)

    /**
     * Takes the view off the screen it was added to.
     */
    fun hide() {
        (parent as? ViewGroup)?.removeView(this)
    }
}
