/*
 * Adds to WebContainerActivity the same push-open logging as SingleContainerActivity. It also
 * reloads the web view with the URL of any intent delivered again to the running activity.
 */
package me.pelbemex.ui

import android.content.Intent
import android.os.Bundle

import me.pelbemex.common.logEvent

class SingleWebContainerActivity : WebContainerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logPushEvent(intent)
    }

    /**
     * singleTop 하면 호출되는 부분
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An intent without EXTRA_URL returns here, so it gets neither a reload nor a push log.
        val url = intent?.extras?.getString("EXTRA_URL") ?: return
        loadUrlWithHistoryClear(url)
        logPushEvent(intent)
    }

    private fun logPushEvent(intent: Intent?) {
        // Without EXTRA_BUNDLE, nothing is logged.
        val bundle = intent?.extras?.getBundle("EXTRA_BUNDLE") ?: return
        val pushNotificationId = bundle.getString("push_notification_id", "")
        // A blank id skips logging, and missing fields are sent as empty strings.
        if (pushNotificationId.isNullOrBlank())
            return
        logEvent(this, "push_foreground_open", Bundle().apply {
            putString("push_notification_id", pushNotificationId)
            putString("notification_id", bundle.getString("notification_id", ""))
            putString("title", bundle.getString("title", ""))
            putString("body", bundle.getString("body", ""))
            putString("content_type", bundle.getString("content_type", ""))
            putString("item_id", bundle.getString("item_id", ""))
        })
    }
}
