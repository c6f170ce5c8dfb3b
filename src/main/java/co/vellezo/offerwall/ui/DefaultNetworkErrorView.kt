/*
 * Inflates view_network_error into itself and passes retry taps on its btn_retry button to the
 * caller's listener through RetryClickListener.
 */
package co.vellezo.offerwall.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import co.vellezo.offerwall.R

class DefaultNetworkErrorView constructor(context: Context) : BaseNetworkErrorView(context) {

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.view_network_error, null))
    }

    /**
     * Each call replaces the button's click listener, so only the last listener set receives taps.
     */
    override fun setOnRetryListener(onRetryListener: OnRetryListener) {
        (findViewById<View>(R.id.btn_retry) as ImageButton)
                .setOnClickListener(RetryClickListener(onRetryListener))
    }
}
