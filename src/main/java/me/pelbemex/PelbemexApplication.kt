package me.pelbemex

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.facebook.FacebookSdk
import com.jakewharton.threetenabp.AndroidThreeTen
import com.sendbird.android.SendBird
import co.vellezo.offerwall.Vellezo
import me.pelbemex.di.apiModule
import me.pelbemex.di.pelbemexModule
import org.koin.android.ext.android.startKoin

/**
 * The application class: it carries the deep link and the push extras that SplashActivity receives
 * until MainActivity follows them.
 */
class PelbemexApplication : Application() {
    var deferredDeepLinkUri: Uri? = null
    val pushNotificationExtra: Bundle = Bundle()

    override fun onCreate() {
        super.onCreate()

        startKoin(this, listOf(apiModule, pelbemexModule))
        AndroidThreeTen.init(this)
        SendBird.init(getString(R.string.sendbird_app_id), this)
        // AppLinkData reads the app id from the manifest's com.facebook.sdk.ApplicationId
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        // The offerwall SDK needs its app id before setUid and showOfferwall act
        Vellezo.initialize(this, getString(R.string.vellezo_app_id))

        // The channel that the push service posts to
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(NotificationChannel(
                    getString(R.string.default_notification_channel_id), "Default", NotificationManager.IMPORTANCE_HIGH))
        }
    }
}
