package me.pelbemex.web

import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.Fragment
import me.pelbemex.ui.common.TransparentActivity
import me.pelbemex.ui.episodePayment.EpisodePaymentFragment

/**
 * The app's script bridge ("PelbemexAndroidInterface") of a WebViewFragment. It holds its web view
 * and fragment until destroy() lets them go.
 */
class PelbemexWebInterface(private var webView: WebView?, private var fragment: Fragment?) {
    /**
     * Called by a story page for an episode that needs paying: opens the episode payment, which
     * draws its own header, in the toolbar-less TransparentActivity.
     */
    @JavascriptInterface
    fun openEpisodePayment(storyId: Int, episodeId: Int) {
        val activity = fragment?.activity ?: return
        activity.startActivity(Intent(activity, TransparentActivity::class.java).apply {
            putExtra("EXTRA_FRAGMENT_CLASS_NAME", EpisodePaymentFragment::class.java.name)
            putExtra("EXTRA_BUNDLE", Bundle().apply {
                putInt("STORY_ID_KEY", storyId)
                putInt("EPISODE_ID_KEY", episodeId)
            })
        })
    }

    fun destroy() {
        webView = null
        fragment = null
    }
}
