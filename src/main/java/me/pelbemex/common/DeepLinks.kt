package me.pelbemex.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import me.pelbemex.ui.chat.OpenChatDeepLinkActivity

/**
 * Follows an in-app link the way DeepLinkDispatch does: the link's scheme, host and path pick the
 * @DeepLink target, and the last intent gets the query parameters, "is_deep_link_flag" and
 * "deep_link_uri" as extras. Unknown links are ignored; returns whether one was followed.
 */
fun processNativeDeepLink(activity: Activity, uri: Uri?): Boolean {
    uri ?: return false
    val builder = when ("${uri.scheme}://${uri.host}${uri.path ?: ""}".trimEnd('/')) {
        "pelbemex-app://offerwall" -> DeepLinkIntent.processDeepLinkOfferwall(activity)
        "pelbemex-app://payment" -> DeepLinkIntent.processDeepLinkPayment(activity)
        "pelbemex-app://balloon/histories" -> DeepLinkIntent.processDeepLinkBalloonHistories(activity)
        "pelbemex-app://web" -> DeepLinkIntent.web(activity)
        "example://site.example/open-live" ->
            TaskStackBuilder.create(activity).addNextIntent(Intent(activity, OpenChatDeepLinkActivity::class.java))
        else -> return false
    }
    builder.editIntentAt(builder.intentCount - 1)?.apply {
        uri.queryParameterNames.forEach { putExtra(it, uri.getQueryParameter(it)) }
        putExtra("is_deep_link_flag", true)
        putExtra("deep_link_uri", uri.toString())
    }
    builder.startActivities()
    return true
}
