/*
 * Handles incoming FCM messages. Braze messages go to the Braze SDK, messages carrying a
 * push_notification_id are logged to Firebase Analytics, and notification payloads whose data
 * holds a supported url are shown as a system notification. getIntent turns the url into a launch
 * intent, with https links opening a web screen and pelbemex-app links resolved by
 * getSingleContainerIntent, and attaches every data field as a bundle. The notification,
 * optionally with a picture downloaded by Glide, opens that intent when tapped. Nothing is posted
 * when the notification part, a usable url or, on Android O and later, the channel is missing.
 */
package me.pelbemex.common

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.appboy.AppboyFirebaseMessagingService
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.UUID
import me.pelbemex.R
import me.pelbemex.ui.ContainerActivity
import me.pelbemex.ui.SingleWebContainerActivity
import me.pelbemex.ui.offerwall.OfferwallActivity
import me.pelbemex.ui.payment.PaymentFragment

class PelbemexFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Created on first use, which happens only when a message carries a push_notification_id.
     */
    private val analytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // When Braze's handler returns true nothing below runs, so there is no analytics event and
        // no second notification.
        if (AppboyFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) {
            return
        }

        val data = remoteMessage.data
        val pushNotificationId = data["push_notification_id"]
        if (!pushNotificationId.isNullOrBlank()) {
            // Each event gets a fresh random UUID as pelbemex_event_id, and absent fields are
            // logged as empty strings rather than left out.
            val bundle = Bundle().apply {
                putString("pelbemex_event_id", UUID.randomUUID().toString())
                putString("push_notification_id", pushNotificationId)
                putString("notification_id", data["notification_id"] ?: "")
                putString("title", data["title"] ?: "")
                putString("body", data["body"] ?: "")
                putString("content_type", data["content_type"] ?: "")
                putString("item_id", data["item_id"] ?: "")
            }

            analytics.logEvent("push_foreground", bundle)
        }

        // Data-only messages stop here after logging, and a notification without a usable url is
        // not shown at all.
        val notification = remoteMessage.notification ?: return
        val intent = getIntent(data) ?: return

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = getString(R.string.default_notification_channel_id)
            // From Android O a notification needs a channel, so if the configured channel has not
            // been created the message is dropped.
            @Suppress("Deprecation") val channel = manager.getNotificationChannel(channelId) ?: return
            NotificationCompat.Builder(this, channel.id)
        } else {
            @Suppress("Deprecation") NotificationCompat.Builder(this)
        }

        // A notification without a title falls back to the app name.
        builder.setContentTitle(
                notification.title ?: applicationContext.getString(R.string.app_name))
        builder.setContentText(notification.body)
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setAutoCancel(true)
        // Each notification uses its own request code, so it keeps its own PendingIntent and
        // extras.
        builder.setContentIntent(
                PendingIntent.getActivity(
                        this,
                        UUID.randomUUID().hashCode(),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT))

        notification.imageUrl?.let { imageUrl ->
            // Blocks until the image is downloaded
            val future = Glide.with(applicationContext)
                    .asBitmap()
                    .load(imageUrl)
                    .submit()
            // This blocks this thread until Glide finishes, and a failed load shows no image.
            val bitmap = try { future.get() } catch (e: Exception) { null } ?: return@let
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
            builder.setLargeIcon(bitmap)
        }

        // The notification id is the numeric push_notification_id, so "42" gives 42. A missing or
        // non-numeric value gives 0, and notifications sharing an id replace each other.
        val id = pushNotificationId?.toIntOrNull() ?: 0
        manager.notify(id, builder.build())
    }

    /**
     * Returns null for a missing or empty url, a parse failure, or an unsupported scheme or host.
     * Otherwise the intent carries all data fields.
     */
    private fun getIntent(data: Map<String, String>): Intent? {
        val urlString = data["url"]

        if (urlString.isNullOrEmpty()) {
            return null
        }

        val uri = try {
            Uri.parse(urlString)
        } catch (e: Exception) {
            return null
        }

        // Only https and pelbemex-app URLs open a screen, and any other scheme drops the
        // notification.
        val intent = when (uri.scheme) {
            "https" -> Intent(this, SingleWebContainerActivity::class.java)
                    .apply { putExtra("EXTRA_URL", urlString) }
            "pelbemex-app" -> getSingleContainerIntent(uri)
            else -> null
        }
                ?: return null

        val intentBundle = Bundle()
        // Every data entry, including push_notification_id and url, is copied as a string into
        // EXTRA_BUNDLE.
        data.forEach { (key, value) -> intentBundle.putString(key, value) }
        intent.putExtra("EXTRA_BUNDLE", intentBundle)

        return intent
    }

    private fun getSingleContainerIntent(uri: Uri): Intent? {
        // Only the offerwall and payment hosts map to screens. Any other host, such as web, yields
        // null and so no notification.
        return when (uri.host) {
            "offerwall" -> Intent(this, OfferwallActivity::class.java)
            "payment" -> {
                Intent(this, ContainerActivity::class.java).apply {
                    putExtra("EXTRA_FRAGMENT_CLASS_NAME", PaymentFragment::class.java.name)
                    putExtra("EXTRA_TOOLBAR_TITLE", getString(R.string.title_i_want_to_get_balloons))
                    putExtra("EXTRA_BORDER_VISIBILITY", false)
                }
            }
            else -> null
        }
    }

    /**
     * The refreshed token is only passed to the superclass; nothing here stores or sends it.
     */
    override fun onNewToken(refreshedToken: String) {
        super.onNewToken(refreshedToken)
    }
}
