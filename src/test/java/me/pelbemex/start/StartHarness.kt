package me.pelbemex.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import me.pelbemex.AppDatabase
import me.pelbemex.server.PelbemexServer
import me.pelbemex.ui.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Starts the app from its launcher activity against the API stand-in server and follows the start. */
object StartHarness {
    const val API_URL_PROPERTY = "pelbemex.api.baseUrl"

    /** A fresh server, no signed-in user, and the given Remote Config values (fetched anew). */
    fun prepare(remoteConfig: Map<String, String> = emptyMap()) {
        // The database is process-wide: a fresh one, so that an earlier test's screens observe nothing of this one
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.let {
            (it.get(null) as AppDatabase?)?.close()
            it.set(null, null)
        }
        System.setProperty(API_URL_PROPERTY, PelbemexServer.start())
        FirebaseAuth.getInstance().signOut()
        FirebaseRemoteConfig::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        FirebaseRemoteConfig.publish(remoteConfig)
    }

    fun signIn(email: String, password: String) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
        idle()
        check(FirebaseAuth.getInstance().currentUser != null) { "sign-in failed for $email" }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds (Rx io work runs on its own threads meanwhile). */
    fun <T> waitFor(timeoutMs: Long = 15000, what: String = "the app", done: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            done()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** Launches the splash screen with [intent]; returns it with the intent of the screen it opens, if any, in [timeoutMs]. */
    fun launch(timeoutMs: Long = 15000, intent: Intent = Intent(Intent.ACTION_MAIN)): Pair<SplashActivity, Intent?> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val next = try {
            waitFor(timeoutMs, "the splash to open a screen") { app.nextStartedActivity }
        } catch (e: IllegalStateException) {
            null
        }
        return splash to next
    }

    /** Starts the activity that [intent] names, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    fun <T : View> views(root: View, type: Class<T>): List<T> =
        (if (type.isInstance(root)) listOf(type.cast(root)!!) else emptyList()) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), type) } } ?: emptyList())

    fun visibleTexts(activity: Activity): List<String> =
        views(activity.window.decorView, TextView::class.java).filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }

    /** Draws the window into target/screenshots/[name].png (needs @GraphicsMode(NATIVE)). */
    fun screenshot(activity: Activity, name: String): File {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        return File("target/screenshots/$name.png").apply { parentFile!!.mkdirs(); outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
