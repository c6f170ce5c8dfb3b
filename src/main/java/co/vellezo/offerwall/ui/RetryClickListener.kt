/*
 * Forwards any click, whatever the view, to the given retry listener's onRetry.
 */
package co.vellezo.offerwall.ui

import android.view.View

class RetryClickListener(private val onRetryListener: BaseNetworkErrorView.OnRetryListener) : View.OnClickListener {
    override fun onClick(v: View?) {
        onRetryListener.onRetry()
    }
}
