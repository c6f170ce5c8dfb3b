/*
 * Decides what happens to each link loaded in a WebView. Both shouldOverrideUrlLoading overloads
 * pass the URI to handleUri, whose boolean result tells the WebView whether the app has taken over
 * the link (true) or the page should load normally (false). Store links and links that another app
 * can open are sent out as intents, and links under the CDN prefix are downloaded through
 * DownloadManager. isClearHistory is a one-shot flag: set it before a load, and the next finished
 * page clears the back history.
 */
package me.pelbemex.web

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import me.pelbemex.R
import me.pelbemex.common.checkPermission
import java.net.URISyntaxException

class PelbemexWebViewClient(
        val activity: Activity,
        private val view: WebView
        ) : WebViewClient() {

    /**
     * This flag is read and reset only in onPageFinished, so one load clears history once.
     */
    var isClearHistory = false

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return handleUri(request?.url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return handleUri(Uri.parse(url))
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        if (isClearHistory) {
            isClearHistory = false
            view?.clearHistory()
        }
        super.onPageFinished(view, url)
    }

    private fun downloadFile(uri: Uri) {
        val download: () -> Unit = download@{
            val request = DownloadManager.Request(uri)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

            // The last path segment becomes the file name; for "/files/a.pdf", split gives ["",
            // "files", "a.pdf"], so the file is named "a.pdf".
            val filename = uri.path?.split("/")
            // This check fires when the URI has no path, because split returns at least one
            // element otherwise.
            if (filename.isNullOrEmpty()) {
                Toast.makeText(activity, activity.getString(R.string.bad_url), Toast.LENGTH_SHORT).show()
                return@download
            }
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename[filename.size - 1])
            val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

            downloadManager.enqueue(request)
            Toast.makeText(activity, activity.getString(R.string.downloading), Toast.LENGTH_SHORT).show()
        }
        // Scoped storage (API 29+) needs no write permission for public downloads
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            download()
        } else {
            // Below API 29, the download lambda is passed to checkPermission together with the
            // permission and a string resource instead of running directly.
            checkPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                R.string.file_download,
                download
            )
        }
    }

    private fun handleUri(uri: Uri?): Boolean {
        if (uri == null) {
            return false
        }
        // A market link returns true even when no app handles it, so the WebView never tries to
        // load that scheme.
        if ("market" == uri.scheme) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            try {
                activity.startActivity(intent)
                activity.finish()
            } catch (e: ActivityNotFoundException) {
                // No app can open the store link: stay on the current page
            }
            return true
        }
        val url = uri.toString()
        // A CDN link is consumed and downloaded instead of displayed.
        if (hasUrlPrefix(url, activity.getString(R.string.cdn_url_1))) {
            downloadFile(uri)
            return true
        }
        if (hasUrlPrefix(url, activity.getString(R.string.help_url))) {
            return false
        }
        // Any other URL outside the messenger prefix, other than javascript: URLs, is parsed as an
        // intent URI and opened with ACTION_VIEW on its data.
        if (!hasUrlPrefix(url, "https://m.messenger.example") && !url.startsWith("javascript:")) {
            var intent: Intent? = null
            try {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                // An intent with no data returns false, so the WebView loads the URL itself.
                val uri2 = Uri.parse(intent.dataString ?: return false)
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri2))
                // The activity finishes only when the WebView has no back history and its current
                // page is outside the messenger prefix.
                if (!view.canGoBack() && !hasUrlPrefix(view.url ?: "", "https://m.messenger.example")) {
                    activity.finish()
                }
                return true
            } catch (e: URISyntaxException) {
                return false
            } catch (e: ActivityNotFoundException) {
                // No app can open the link: send the user to the store page of its package
                val packagename = intent?.`package`
                if (packagename != null) {
                    try {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packagename")))
                        return true
                    } catch (ignored: ActivityNotFoundException) {
                        // No store app is installed either
                    }
                }
                return false
            }
        }
        // This line is reached only for URLs under the messenger prefix or javascript: URLs.
        return "pelbemex-app" == uri.scheme
    }

    private fun hasUrlPrefix(url: String, prefix: String): Boolean {
        if (prefix.isEmpty() || !url.startsWith(prefix)) return false
        val hostStart = prefix.indexOf("://").let { if (it == -1) 0 else it + 3 }
        if (prefix.indexOf('/', hostStart) != -1 || url.length == prefix.length) return true
        return url[prefix.length] in "/?#:"
    }
}
