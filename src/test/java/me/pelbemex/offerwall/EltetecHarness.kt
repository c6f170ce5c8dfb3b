package me.pelbemex.offerwall

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import com.eltetec.offerwall.EltetecOfferwall
import com.eltetec.offerwall.utils.pref.Prefs
import com.eltetec.server.EltetecServer
import me.pelbemex.R
import me.pelbemex.start.StartHarness
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The eltetec SDK against its server stand-in, opened the way the offerwall screen opens it. */
object EltetecHarness {
    const val USER = "1"
    val app get() = RuntimeEnvironment.getApplication()
    val server get() = EltetecServer.state

    /** A fresh server; with [ready] the phone permission is granted and the terms agreed. */
    fun prepare(ready: Boolean = true) {
        System.setProperty("eltetec.api.baseUrl", EltetecServer.start())
        EltetecOfferwall.getInstance().setuserInfo(null)
        if (ready) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
            Prefs.getInstance().putBoolean(app, "offerwall_terms_agree_key", true)
        }
    }

    /** init and type 3 as OfferwallFragment sets them, then the SDK's start call. */
    fun init() = EltetecOfferwall.getInstance().run {
        init(app, app.getString(R.string.eltetec_key), USER)
        setOfferwallType(3)
    }

    fun openWall(): Activity {
        init()
        EltetecOfferwall.getInstance().startEltetecOfferwallActivity(app)
        return StartHarness.open(nextStarted())
    }

    fun nextStarted(): Intent = StartHarness.waitFor(what = "a started activity") { shadowOf(app).nextStartedActivity }

    /** Lets the SDK's click throttle (500 ms) pass, then clicks. */
    fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        check(view.performClick()) { "no click listener on $view" }
    }

    fun texts(activity: Activity) = StartHarness.visibleTexts(activity)

    fun waitForTexts(activity: Activity, vararg wanted: String) =
        StartHarness.waitFor(what = wanted.joinToString()) { texts(activity).takeIf { it.containsAll(wanted.toList()) } }

    /** Clicks the shown text [text], or the nearest parent that takes clicks. */
    fun clickText(root: View, text: String) {
        var v: View = StartHarness.views(root, android.widget.TextView::class.java).first { it.isShown && it.text.toString() == text }
        while (!v.hasOnClickListeners()) v = v.parent as View
        click(v)
    }

    /** The shown dialog holding [id]. */
    fun dialogWith(id: Int): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
}
