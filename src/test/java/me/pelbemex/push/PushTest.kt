/*
 * Runs the app's FCM service on pushes built as data bundles and checks the notifications it
 * posts, what a tap on each opens and the analytics events it logs. A notification is found
 * through the shadow NotificationManager by its push_notification_id, and tapping sends its
 * content PendingIntent, after which the started activity is read from Robolectric's queue. The
 * local PelbemexServer serves push images from its files map, so the server has to be started
 * before a push that names an image. The last test instead hands push extras to the launch intent,
 * as a tray tap would, and goes through the splash to main.
 */
package me.pelbemex.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.appboy.AppboyFirebaseMessagingService
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.RemoteMessage
import me.pelbemex.common.PelbemexFirebaseMessagingService
import me.pelbemex.server.PelbemexServer
import me.pelbemex.start.StartHarness
import me.pelbemex.ui.ContainerActivity
import me.pelbemex.ui.MainActivity
import me.pelbemex.ui.SingleWebContainerActivity
import me.pelbemex.ui.WebContainerActivity
import me.pelbemex.ui.offerwall.OfferwallActivity
import me.pelbemex.ui.payment.PaymentFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import kotlin.concurrent.thread

/** Pushes: the FCM service's notifications and their taps, and a tap on a tray notification through the splash. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * Getters, so each use fetches the current application and its shadow.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    /**
     * Events logged through FirebaseAnalytics, read back by name and params in the tests below.
     */
    private val events get() = FirebaseAnalytics.getInstance(context).events

    /**
     * By default the push carries a title and a body; passing notification = null makes it
     * data-only.
     */
    private fun push(vararg data: Pair<String, String>, notification: Map<String, String>? = mapOf("gcm.n.title" to "새 소식", "gcm.n.body" to "본문")) {
        // Notification keys win over data keys of the same name, and gcm.n.e is added only when
        // there is a notification. For example, push("url" to u) yields url, gcm.n.title,
        // gcm.n.body and gcm.n.e=1.
        val bundle = Bundle().apply { (data.toMap() + (notification?.plus("gcm.n.e" to "1") ?: emptyMap())).forEach { (k, v) -> putString(k, v) } }
        // A fresh service for each push, created through its lifecycle.
        val service = Robolectric.buildService(PelbemexFirebaseMessagingService::class.java).create().get()
        // FCM delivers on a worker thread, where the service may wait for the image
        thread { service.onMessageReceived(RemoteMessage(bundle)) }.join()
    }

    private fun tap(id: Int): Intent {
        // Fails the test through !! when nothing was posted under this id.
        val n = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(id)!!
        n.contentIntent.send()
        // The activity the PendingIntent started, or null if it started none.
        return app.nextStartedActivity
    }

    @After
    fun tearDown() = PelbemexServer.stop()

    @Test
    fun foregroundPushesPostNotificationsThatOpenTheirTargets() {
        // The returned base URL ends in a slash, since image URLs below append "files/…" to it.
        val base = PelbemexServer.start()
        // An 8×8 PNG stored under "push-image", so the push's image URL loads real bytes.
        PelbemexServer.state.files["push-image"] = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))

        // A push marked _ab=true goes to the Braze service, which records its data; this app posts
        // nothing for it.
        push("_ab" to "true", "url" to "https://m.app.example/events/1")
        assertEquals("https://m.app.example/events/1", AppboyFirebaseMessagingService.handledPushes.last()["url"])
        assertEquals(0, manager.allNotifications.size)

        // push_notification_id 11 becomes the id the notification is posted under.
        push("push_notification_id" to "11", "url" to "https://m.app.example/stories/3", notification = mapOf(
            "gcm.n.title" to "새 에피소드", "gcm.n.body" to "지금 읽어 보세요", "gcm.n.image" to "${base}files/push-image"))
        val n = manager.getNotification(11)!!
        assertEquals("pelbemex_default", n.channelId)
        assertEquals("새 에피소드", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("지금 읽어 보세요", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The big picture template appears because the image loaded.
        assertEquals("android.app.Notification\$BigPictureStyle", n.extras.getString(Notification.EXTRA_TEMPLATE))
        // The foreground event carries the same push id.
        assertTrue(events.any { it.name == "push_foreground" && it.params.getString("push_notification_id") == "11" })
        val web = tap(11)
        assertEquals(SingleWebContainerActivity::class.java.name, web.component!!.className)
        assertEquals("https://m.app.example/stories/3", web.getStringExtra("EXTRA_URL"))
        // Only opening the started activity logs push_foreground_open.
        StartHarness.open(web)
        assertTrue(events.any { it.name == "push_foreground_open" && it.params.getString("push_notification_id") == "11" })

        // App links in the url open their native screens: the offerwall here, and the payment
        // fragment inside ContainerActivity.
        push("push_notification_id" to "12", "url" to "pelbemex-app://offerwall")
        assertEquals(OfferwallActivity::class.java.name, tap(12).component!!.className)
        push("push_notification_id" to "13", "url" to "pelbemex-app://payment")
        val payment = tap(13)
        assertEquals(ContainerActivity::class.java.name, payment.component!!.className)
        assertEquals(PaymentFragment::class.java.name, payment.getStringExtra("EXTRA_FRAGMENT_CLASS_NAME"))

        // A data-only push, or one whose link opens nothing, posts nothing
        push("push_notification_id" to "14", "url" to "pelbemex-app://offerwall", notification = null)
        // A market: link opens nothing, so id 15 posts nothing. The count stays 3, for ids 11, 12
        // and 13.
        push("push_notification_id" to "15", "url" to "market://details?id=x")
        assertEquals(3, manager.allNotifications.size)

        // A later push to the same screen leaves the earlier notification its own target
        push("push_notification_id" to "16", "url" to "https://m.app.example/stories/5")
        // After push 16, tapping notification 11 again still carries the stories/3 address.
        assertEquals("https://m.app.example/stories/3", tap(11).getStringExtra("EXTRA_URL"))
    }

    @Test
    fun aPushWhoseImageFailsToLoadIsPostedWithoutIt() {
        val base = PelbemexServer.start()
        // "missing" is not in the server's files map, so loading the image fails.
        push("push_notification_id" to "17", "url" to "https://m.app.example/stories/3", notification = mapOf(
            "gcm.n.title" to "새 에피소드", "gcm.n.body" to "지금 읽어 보세요", "gcm.n.image" to "${base}files/missing"))
        val n = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(17)!!
        // The notification is still posted, with its title.
        assertEquals("새 에피소드", n.extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun trayTapStartsTheSplashAndMainLogsPushOpenAndOpensTheUri() {
        // Sign-in comes first, so the launch goes through to main.
        StartHarness.prepare()
        StartHarness.signIn("haneul@example.com", "password1")
        val extras = Bundle().apply {
            putString("push_notification_id", "21")
            putString("title", "새 에피소드")
            putString("url", "https://m.app.example/stories/3")
            // Where both come, the uri is followed
            putString("uri", "https://m.app.example/stories/4")
        }
        // The extras go on the ACTION_MAIN launch intent, as a tray notification's tap delivers
        // them.
        val main = StartHarness.open(StartHarness.launch(intent = Intent(Intent.ACTION_MAIN).putExtras(extras)).second!!)
        assertTrue(main is MainActivity)
        // The last push_open event is the one this launch logged, with both the id and the title.
        val open = events.last { it.name == "push_open" }.params
        assertEquals("21" to "새 에피소드", open.getString("push_notification_id") to open.getString("title"))
        val web = app.nextStartedActivity
        assertEquals(WebContainerActivity::class.java.name, web.component!!.className)
        // stories/4 comes from "uri", not "url", confirming the comment above.
        assertEquals("https://m.app.example/stories/4", web.getStringExtra("EXTRA_URL"))
    }
}
