package me.pelbemex.web

import android.webkit.WebView
import androidx.fragment.app.Fragment

/**
 * The app's script bridge ("PelbemexAndroidInterface") of a WebViewFragment. It holds its web view
 * and fragment until destroy() lets them go.
 */
class PelbemexWebInterface(private var webView: WebView?, private var fragment: Fragment?) {
    fun destroy() {
        webView = null
        fragment = null
    }
}
