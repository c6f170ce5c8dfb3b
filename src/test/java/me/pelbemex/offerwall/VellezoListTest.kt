/*
 * Drives the vellezo offerwall list end to end under Robolectric. Each test calls fresh to start
 * VellezoServer and initialize the SDK, opens the list through Vellezo.showOfferwall and the
 * harness's next or open, then checks views and the server's recorded state. Time-based behaviour
 * is driven by idling the main looper for set durations: the prepare counter, the list's one tap a
 * second, and the help button. So tests that tap twice in a row must call waitOut between the
 * taps. Server state such as down and impressions is flipped or read directly between steps.
 */
package me.pelbemex.offerwall

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import co.vellezo.offerwall.R
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.ui.DefaultPrepareView
import co.vellezo.offerwall.ui.SharedWebViewActivity
import co.vellezo.offerwall.ui.activity.offerwalldetail.OfferwallDetailActivity
import co.vellezo.offerwall.ui.activity.offerwalllist.OfferwallListActivity
import co.vellezo.server.VellezoServer
import com.google.android.material.tabs.TabLayout
import me.pelbemex.offerwall.VellezoHarness.fresh
import me.pelbemex.offerwall.VellezoHarness.next
import me.pelbemex.offerwall.VellezoHarness.openList
import me.pelbemex.offerwall.VellezoHarness.titles
import me.pelbemex.start.StartHarness.views
import me.pelbemex.start.StartHarness.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The vellezo offerwall list, opened through the SDK's entry against its stand-in server. */
@RunWith(RobolectricTestRunner::class)
class VellezoListTest {

    /**
     * Advances the main looper's clock by 1.1 s, just past the one-second spacing the list keeps
     * between taps, so the following tap is taken and starts its activity.
     */
    private fun waitOut() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

    @Test
    fun listShowsSortedAdsTheAvailableRewardAndThePrepareCounter() {
        fresh()
        val list = openList()
        // openList only waits for more than two adapter items, so comparing the exact four titles
        // in this order is what checks the list's sorting.
        assertEquals(listOf("퍼즐 왕국 설치하기", "설문 참여하기", "출석 체크 이벤트", "스토어 둘러보기"), titles(list))
        // The reward label fills after the ads arrive, so it is polled rather than read once; trim
        // drops any padding around the text.
        waitFor(what = "the available reward") { list.findViewById<TextView>(R.id.lbl_available_reward).text.toString().trim().takeIf { it == "풍선 47 개" } }
        // single() fails the test if the window holds zero or several prepare views.
        val prepare = views(list.window.decorView, DefaultPrepareView::class.java).single()
        assertEquals("지금 받을 수 있는 풍선", prepare.findViewById<TextView>(R.id.lbl_title).text.toString())
        // After 1.5 s of looper time the counter reads 47, the same number as the available
        // reward. After 3 s more the view is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals("47", prepare.findViewById<TextView>(R.id.lbl_counter).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.GONE, prepare.visibility)
    }

    @Test
    fun switchingTabLoadsThatTabsAds() {
        // tabs = true turns on the config's tab mode through VellezoSettings before the uid is
        // set.
        fresh(tabs = true)
        val list = openList()
        val tabs = list.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(3, tabs.tabCount)
        // Selecting the tab at index 1 makes the list load that tab's ads. The wait passes only
        // once the list holds just the one install ad, so the four titles shown before no longer
        // match.
        tabs.getTabAt(1)!!.select()
        waitFor(what = "the install tab") { titles(list).takeIf { it == listOf("퍼즐 왕국 설치하기") } }
    }

    @Test
    fun leavingTheListReportsTheAdsSeen() {
        fresh()
        Vellezo.showOfferwall()
        // Built through buildActivity instead of the harness's open, so the test keeps the
        // controller and can call pause itself.
        val controller = Robolectric.buildActivity(OfferwallListActivity::class.java, next()).setup()
        // Waiting for all four titles lays the whole list out, so every row has been bound before
        // the pause.
        waitFor(what = "the ad list") { titles(controller.get()).takeIf { it.size == 4 } }
        controller.pause()
        // Pausing sends the report. The server records it as a pair of uid and ad ids, here user
        // "1" and ids 101 to 104.
        val seen = waitFor(what = "the impressions") { VellezoServer.state.impressions.firstOrNull() }
        assertEquals("1", seen.first)
        assertTrue(seen.second.containsAll(listOf(101, 102, 103, 104)))
    }

    @Test
    fun retryAfterANetworkErrorLoadsTheList() {
        fresh()
        // With down set, the first load fails and the list shows its retry button. findViewById
        // returns null until that button exists, so waitFor keeps polling.
        VellezoServer.state.down = true
        Vellezo.showOfferwall()
        val list = me.pelbemex.start.StartHarness.open(next())
        val retry = waitFor(what = "the network error view") { list.findViewById<View>(R.id.btn_retry) }
        // The server is brought back before the click, so the retried load gets the four ads.
        VellezoServer.state.down = false
        retry.performClick()
        waitFor(what = "the ad list") { titles(list).takeIf { it.size == 4 } }
    }

    @Test
    fun openingAnAdFollowsItsDeeplink() {
        fresh()
        val list = openList()
        // row lays out the whole list and returns the item view that holds this title.
        VellezoHarness.row(list, "퍼즐 왕국 설치하기").performClick()
        // An install ad opens the SDK's detail screen, with its id 101 in AD_ID.
        next().let {
            assertEquals(OfferwallDetailActivity::class.java.name, it.component!!.className)
            assertEquals(101, it.getIntExtra("AD_ID", 0))
        }
        waitOut()   // the list takes one tap a second
        VellezoHarness.row(list, "설문 참여하기").performClick()
        // The survey ad opens the shared web view on its link, which carries uid=1 from fresh().
        next().let {
            assertEquals(SharedWebViewActivity::class.java.name, it.component!!.className)
            assertTrue(it.getStringExtra("url")!!.startsWith("https://m.survey.example/start?"))
            assertTrue(it.getStringExtra("url")!!.contains("uid=1"))
        }
        waitOut()
        VellezoHarness.row(list, "스토어 둘러보기").performClick()
        // The store ad leaves the SDK with a plain VIEW intent on its market URL.
        next().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("market://details?id=com.example.store", it.dataString)
        }
    }

    @Test
    fun helpDeskOpensTheContactPageForASignedInUserOnly() {
        // With no uid set, the help button starts nothing. idle runs pending main-looper work
        // first, so the null check that follows is not made too early.
        fresh(uid = null)
        val list = openList()
        list.findViewById<View>(R.id.contractButton).performClick()
        me.pelbemex.start.StartHarness.idle()
        assertEquals(null, shadowOf(VellezoHarness.app).nextStartedActivity)

        // Setting the uid mid-test and then waiting out the tap spacing lets the second tap open
        // the help page in the web view, with uid=1 in its query.
        Vellezo.setUid("1")
        waitOut()
        list.findViewById<View>(R.id.contractButton).performClick()
        next().let {
            assertEquals(SharedWebViewActivity::class.java.name, it.component!!.className)
            assertTrue(it.getStringExtra("url")!!.startsWith(VellezoServer.baseUrl + "help_requests/new?headless=true&"))
            assertTrue(it.getStringExtra("url")!!.contains("uid=1"))
        }
    }
}
