package me.pelbemex.offerwall

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.Vellezo
import co.vellezo.server.VellezoServer
import me.pelbemex.R
import me.pelbemex.start.StartHarness.open
import me.pelbemex.start.StartHarness.views
import me.pelbemex.start.StartHarness.waitFor
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The vellezo SDK against its stand-in server, started as the app starts it. */
object VellezoHarness {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * A fresh stand-in server, and the SDK initialized anew for this test's application (the SDK
     * object outlives each test's application, so the one it holds is dropped first), as signed-in
     * user [uid] with points and tabs as given.
     */
    fun fresh(uid: String? = "1", points: Boolean = false, tabs: Boolean = false) {
        System.setProperty("vellezo.baseUrl", VellezoServer.start())
        Class.forName("co.vellezo.offerwall.VellezoInternal").getDeclaredField("applicationContext")
            .apply { isAccessible = true }.set(null, null)
        Vellezo.initialize(app, app.getString(R.string.vellezo_app_id))
        VellezoSettings.apply(tabs, points)
        Vellezo.setUid(uid)
    }

    /** The next activity started (by the app or any of its activities). */
    fun next(): Intent = waitFor(what = "a started activity") { shadowOf(app).nextStartedActivity }

    /** Opens the offerwall list through the SDK's entry and waits for its ads. */
    fun openList(): Activity {
        Vellezo.showOfferwall()
        val list = open(next())
        waitFor(what = "the ad list") { adList(list).takeIf { (it.adapter?.itemCount ?: 0) > 2 } }
        return list
    }

    fun adList(activity: Activity): RecyclerView = activity.findViewById(co.vellezo.offerwall.R.id.offerwall_ads_list)

    /** Lays the whole list out at once, so every row is bound. */
    private fun layOut(activity: Activity): RecyclerView = adList(activity).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
    }

    /** The ad titles the list shows, in order. */
    fun titles(activity: Activity): List<String> =
        views(layOut(activity), TextView::class.java).filter { it.id == co.vellezo.offerwall.R.id.lbl_title }.map { it.text.toString() }

    /** The row whose title is [title]. */
    fun row(activity: Activity, title: String): View {
        val list = layOut(activity)
        return list.findContainingItemView(views(list, TextView::class.java).first { it.text.toString() == title })!!
    }
}
