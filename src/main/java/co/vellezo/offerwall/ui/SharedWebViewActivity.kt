package co.vellezo.offerwall.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.ui.base.BaseActivity

/**
 * Shows the page of the "url" extra (help desk, http(s) deep links). Page dialogs (alert,
 * confirm) use the WebView's own dialogs only when useSystemDialogInSharedWebview is set.
 */
class SharedWebViewActivity : BaseActivity() {
    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        if (VellezoInternal.useSystemDialogInSharedWebview) {
            webView.webChromeClient = WebChromeClient()
        }
        setContentView(webView)

        val url = intent.getStringExtra("url")
        if (url == null) {
            finish()
            return
        }
        webView.loadUrl(url)
    }

    override fun onBackPressed() {
        if (::webView.isInitialized && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
