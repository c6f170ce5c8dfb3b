/*
 * Opens vellezo's OfferwallDetailActivity for ad ids seeded on VellezoServer, and checks the
 * texts, the join landing, the install postback and the refusals. Each test starts from fresh().
 * openDetail waits until the ad is bound to the button, and dialogMessage reads and dismisses the
 * latest dialog so the next one can be read. Play Store presence and installed packages are set
 * through Robolectric's package manager, because the SDK checks both before a join.
 */
package me.pelbemex.offerwall

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.Button
import android.widget.TextView
import co.vellezo.offerwall.R
import co.vellezo.offerwall.ui.activity.offerwalldetail.OfferwallDetailActivity
import co.vellezo.server.VellezoServer
import me.pelbemex.offerwall.VellezoHarness.app
import me.pelbemex.offerwall.VellezoHarness.fresh
import me.pelbemex.offerwall.VellezoHarness.next
import me.pelbemex.start.StartHarness.open
import me.pelbemex.start.StartHarness.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** An ad's detail screen: showing it, joining it and the install postback, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class VellezoDetailTest {
    private lateinit var detail: Activity

    @Before
    fun start() = fresh()

    /**
     * When cta is given, the wait also requires the button text to start with it, as when the
     * detail is reopened after a join.
     */
    private fun openDetail(adId: Int, cta: String? = null) {
        detail = open(Intent(app, OfferwallDetailActivity::class.java).putExtra("AD_ID", adId))
        // The layout's own text shows until the ad is bound, together with the button's listener
        waitFor(what = "the ad detail") { button().text.toString().takeIf { button().hasOnClickListeners() && (cta == null || it.startsWith(cta)) } }
    }

    private fun button() = detail.findViewById<Button>(R.id.btn_call_to_action)

    private fun text(id: Int) = detail.findViewById<TextView>(id).text.toString()

    /**
     * This returns null while no dialog is showing, which keeps waitFor polling. Dismissing the
     * dialog lets a later call find a newer one.
     */
    private fun dialogMessage() = waitFor(what = "a dialog") {
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { d -> d.findViewById<TextView>(R.id.messageLabel)?.text?.toString().also { d.dismiss() } }
    }

    /** The Play Store, which market:// landings need. */
    private fun installPlayStore() = shadowOf(app.packageManager).addResolveInfoForIntent(
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.youtube")),
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" } })

    private fun install(packageName: String) = shadowOf(app.packageManager).installPackage(PackageInfo().apply { this.packageName = packageName })

    @Test
    fun detailShowsTheAdsTexts() {
        openDetail(101)
        assertEquals("퍼즐 왕국", text(R.id.title))
        assertEquals("설치형 이벤트", text(R.id.subtitle))
        assertEquals("설치 후 3분 안에 실행해 주세요.", text(R.id.info))
        assertEquals("이미 설치한 적이 있으면 지급되지 않습니다.", text(R.id.description))
        assertEquals("설치하고 풍선 받기", button().text.toString())
    }

    @Test
    fun joiningLandsOnTheFilledUrlThenCountsDownAgainstServerTime() {
        VellezoServer.state.clockOffsetMs = 600_000   // the server's clock runs 10 minutes ahead
        openDetail(102)
        button().performClick()
        val landing = next()
        assertEquals(Intent.ACTION_VIEW, landing.action)
        // The landing is a view intent on the ad's URL, filled with the user id and the app's
        // vellezo id.
        assertEquals("https://m.event.example/attend?uid=1&app=${app.getString(me.pelbemex.R.string.vellezo_app_id)}", landing.dataString)

        openDetail(102, "준비 중")
        // After the join the countdown reads 00:59:5x or 01:00:00. Read against the device clock
        // it would be about ten minutes off, so this shows the wait is measured from the server's
        // time.
        assertTrue(button().text.toString(), button().text.matches(Regex("준비 중 (00:59:5\\d|01:00:00)")))
    }

    @Test
    fun installAdPostsBackItsClickKeyOnceInstalledAndTheDetailReloads() {
        installPlayStore()
        openDetail(101)
        button().performClick()
        // The market link carries the ad's package and a referrer, and the join records exactly
        // one click key on the server.
        assertEquals("market://details?id=com.example.puzzlekingdom&referrer=1", next().dataString)
        val clickKey = VellezoServer.state.clicks.keys.single()

        install("com.example.puzzlekingdom")
        // The package-added broadcast makes the SDK post back the recorded click key and reload
        // the detail, whose button then reads done.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.puzzlekingdom")))
        waitFor(what = "the postback") { VellezoServer.state.postbacks.takeIf { it == listOf(clickKey) } }
        waitFor(what = "the reload") { button().text.toString().takeIf { it == "받기완료" } }
    }

    @Test
    fun localGuardsStopAJoinBeforeTheServer() {
        // A participation time of now puts ad 102 in its waiting period, so a join shows the
        // out-of-stock message.
        VellezoServer.state.participatedAt["1/102"] = System.currentTimeMillis()
        openDetail(102, "준비 중")
        button().performClick()
        assertTrue(dialogMessage().startsWith("준비된 수량이 모두 소진되었습니다.\n풍선 준비가 완료되면"))

        // The ad's package is already installed, so the install ad is refused locally.
        install("com.example.puzzlekingdom")
        openDetail(101)
        button().performClick()
        assertEquals("앱이 이미 설치되어 있습니다.", dialogMessage())

        VellezoServer.state.completed.add("1/103")
        openDetail(103)
        assertEquals("받기완료", button().text.toString())
        // The done button of a completed ad is not tested by a click; the presenter's
        // requestParticipate is called directly instead.
        detail.supportFragment().presenter.requestParticipate()
        assertEquals("이미 참여한 이벤트입니다.", dialogMessage())
        // None of the three joins reached the server: no click was recorded and only the seeded
        // participation remains.
        assertTrue(VellezoServer.state.clicks.isEmpty())
        assertEquals(setOf("1/102"), VellezoServer.state.participatedAt.keys)
    }

    @Test
    fun installAdWithoutAPlayStoreKeepsTheUserOnTheDetail() {
        openDetail(101)
        button().performClick()
        assertEquals("최신버전의 google play가 설치되어 있어야 참여가 가능합니다.", dialogMessage())
        // Without a store the dialog shows, and no intent is started.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aJoinTheServerRefusesShowsItsMessageAndRefreshes() {
        openDetail(102)
        VellezoServer.state.completed.add("1/102")   // joined elsewhere meanwhile
        button().performClick()
        // The server's own refusal text is shown, then the detail refreshes to done.
        assertEquals("이미 참여한 이벤트 입니다.", dialogMessage())
        waitFor(what = "the refresh") { button().text.toString().takeIf { it == "받기완료" } }
    }

    private fun Activity.supportFragment() = (this as androidx.fragment.app.FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.contentFrame) as co.vellezo.offerwall.ui.activity.offerwalldetail.BaseOfferwallDetailFragment
}
