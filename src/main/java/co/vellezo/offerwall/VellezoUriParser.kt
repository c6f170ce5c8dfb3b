package co.vellezo.offerwall

import android.content.Context
import android.content.Intent
import android.net.Uri

import co.vellezo.offerwall.networks.UriHandler
import co.vellezo.offerwall.ui.SharedWebViewActivity
import co.vellezo.offerwall.ui.activity.offerwalldetail.OfferwallDetailActivity

import java.util.regex.Pattern

class VellezoUriParser {
    companion object {
        /**
         * http and https open the web view with default params appended. A scheme of vellezo or
         * vellezo+anything with path /ads/<id> opens the detail screen. Anything else returns null.
         */
        @JvmStatic
        fun process (context : Context, uri: Uri):Intent? {
            // network level
            val intent:Intent? = if (arrayOf("http", "https").contains(uri.scheme)) {
                Intent(context, SharedWebViewActivity::class.java).apply {
                    putExtra("url", UriHandler.appendDefaultParams(uri.toString()))
                }
            } else if (uri.scheme.split("+").first() == "vellezo") {
                // internal deep link level
                if (uri.path.matches("/ads/(\\w+)".toRegex())) {
                    val matcher = match(uri.path, "/ads/(\\w+)")
                    // \w also matches letters and underscores, so an id such as "abc" passes the
                    // regex and gives null here when it does not parse as a number.
                    val adId = matcher[1].toIntOrNull()
                    if (adId == null) null else Intent(context, OfferwallDetailActivity::class.java).apply {
                        putExtra("AD_ID", adId)
                    }
                } else null
            } else null
            return intent
        }

        /**
         * Returns group 0 followed by each capture group, or an empty list if nothing matches.
         * "/ads/42" gives ["/ads/42", "42"].
         */
        private fun match(s: String, pattern: String): List<String> {
            val p = Pattern.compile(pattern)
            val m = p.matcher(s)

            val r = arrayListOf<String>()
            if(m.find()) {
                for(i in 0..m.groupCount()) {
                    r.add(m.group(i))
                }
            }
            return r
        }
    }
}
