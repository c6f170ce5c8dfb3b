package me.pelbemex

import android.app.Application
import android.net.Uri
import android.os.Bundle

/**
 * The application class: it carries the deep link and the push extras that SplashActivity receives
 * until MainActivity follows them.
 */
class PelbemexApplication : Application() {
    var deferredDeepLinkUri: Uri? = null
    val pushNotificationExtra: Bundle = Bundle()
}
