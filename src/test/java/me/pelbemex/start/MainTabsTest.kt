/*
 * Drives a signed-in user's main screen under Robolectric. Each test calls start, which resets the
 * server and app state, signs in, seeds shared preferences and opens the screen the splash
 * launches. Tests then switch bottom-navigation items and poll with waitFor until tabs, a web
 * page, curations or a dialog appear. Results are compared with the server's state data, the
 * intents the app started, preferences or cookies. The helpers walk the decor view tree, so they
 * only find views that are attached at that moment; the server is stopped after every test.
 */
package me.pelbemex.start

import android.content.DialogInterface
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.appboy.Appboy
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import me.pelbemex.R
import me.pelbemex.server.PelbemexServer
import me.pelbemex.start.StartHarness.idle
import me.pelbemex.start.StartHarness.launch
import me.pelbemex.start.StartHarness.open
import me.pelbemex.start.StartHarness.prepare
import me.pelbemex.start.StartHarness.signIn
import me.pelbemex.start.StartHarness.views
import me.pelbemex.start.StartHarness.visibleTexts
import me.pelbemex.start.StartHarness.waitFor
import me.pelbemex.ui.MainActivity
import me.pelbemex.ui.MainViewModel
import me.pelbemex.ui.mypage.MyPageFragment
import me.pelbemex.ui.offerwall.OfferwallActivity
import me.pelbemex.web.BrazeWebInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Main's tabs, the start tab, the home toolbar and the recommendation taps of a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    /**
     * Set only by start, so every test must call start before it touches main or nav.
     */
    private lateinit var main: MainActivity
    /**
     * A new shadow of the same application on each access; tests read the queue of started
     * activities from it.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    /**
     * Looked up anew on each access, so it always belongs to the current main.
     */
    private val nav get() = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)

    /**
     * The server lambda runs after prepare has started a fresh server and before sign-in and
     * launch, so its edits are seen by both. Preferences are written after sign-in but before
     * launch. Int and Long values keep their type; anything else is stored as its toString, so
     * "search" becomes a string preference.
     */
    private fun start(prefs: Map<String, Any> = emptyMap(), server: () -> Unit = {}) {
        prepare()
        server()
        signIn("haneul@example.com", "password1")
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFS_KEY", 0).edit().apply {
            prefs.forEach { (k, v) -> if (v is Int) putInt(k, v) else if (v is Long) putLong(k, v) else putString(k, v.toString()) }
        }.commit()
        // second is the intent the splash started; if the splash opened nothing it is null, and
        // the !! throws here.
        main = open(launch().second!!) as MainActivity
    }

    /**
     * Requires more than one tab, so a TabLayout that does not yet show the server's sections is
     * passed over until the timeout.
     */
    private fun shownTabs() = waitFor(what = "the home tabs") {
        views(main.window.decorView, TabLayout::class.java).firstOrNull { it.isShown && it.tabCount > 1 }
    }

    private fun shownWebView() = waitFor(what = "a web page") {
        // A shown WebView counts only once it has loaded a URL, so one that is still empty is not
        // returned.
        views(main.window.decorView, WebView::class.java).firstOrNull { it.isShown && shadowOf(it).lastLoadedUrl != null }
    }

    private fun clickText(text: String) {
        // Row listeners often sit on a container, so the loop climbs from the text view to the
        // nearest ancestor with a click listener.
        var v: View = waitFor(what = text) { views(main.window.decorView, TextView::class.java).firstOrNull { it.isShown && it.text == text } }
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /**
     * Each call pops one intent from the queue, so every tap needs exactly one nextUrl call to
     * match it.
     */
    private fun nextUrl() = app.nextStartedActivity.getStringExtra("EXTRA_URL")

    @After
    fun tearDown() = PelbemexServer.stop()

    @Test
    fun originalLibraryAndMyPageTabsShow() {
        start()
        nav.selectedItemId = R.id.original
        val tabs = shownTabs()
        // The expected list is the fixed first label, then the names of the OT-category sections
        // in ascending order.
        val original = PelbemexServer.state.list("sections").filter { it["category"].asString == "OT" }.sortedBy { it["order"].asInt }
        assertEquals(listOf("추천") + original.map { it["name"].asString }, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        nav.selectedItemId = R.id.library
        assertEquals("https://m.app.example/library", shadowOf(shownWebView()).lastLoadedUrl)
        nav.selectedItemId = R.id.mypage
        // The idle lets the fragment transaction commit before the primary navigation fragment is
        // checked.
        idle()
        assertTrue(main.supportFragmentManager.primaryNavigationFragment.let { it is MyPageFragment && it.isVisible })
    }

    @Test
    fun startTabComesFromSettings() {
        // The stored start-tab value decides which navigation item is selected at launch.
        start(mapOf("PREF_INITIAL_TAB" to "search"))
        assertEquals(R.id.search, nav.selectedItemId)
        assertEquals("https://m.app.example/search", shadowOf(shownWebView()).lastLoadedUrl)
    }

    @Test
    fun theWebTabsBrazeBridgeSkipsValuesOfTheWrongForm() {
        start(mapOf("PREF_INITIAL_TAB" to "search"))
        // This is the interface the page's script calls under that name, so each call below acts
        // as the page would.
        val bridge = shadowOf(shownWebView()).getJavascriptInterface("BrazeWebInterface") as BrazeWebInterface
        // The expected result is that "1.5" is rejected as an integer and "a,b" as an array; only
        // the third call sets age, which is read back as the Int 30.
        bridge.setCustomUserAttribute("age", "1.5", "integers")
        bridge.setCustomUserAttribute("tags", "a,b", "array")
        bridge.setCustomUserAttribute("age", "30", "integers")
        val attributes = Appboy.getInstance(main).currentUser!!.customAttributes
        assertEquals(30, attributes["age"])
        assertTrue("tags" !in attributes)
    }

    @Test
    fun secondTapOnTheCurrentTabReloadsTheWebViewOrScrollsHomeUp() {
        start()
        shownTabs()
        // Polls until a shown scroll view exists and the curation text is visible, so that the
        // content is tall enough to scroll.
        val scroll = waitFor(what = "the curations") {
            views(main.window.decorView, NestedScrollView::class.java).firstOrNull { it.isShown && "완결 작품" in visibleTexts(main) }
        }
        scroll.scrollTo(0, 300)
        assertTrue(scroll.scrollY > 0)
        // Home is already selected, so this is a reselect. idleFor gives the smooth scroll two
        // seconds of looper time, and computeScroll applies its final position.
        nav.selectedItemId = R.id.home
        shadowOf(main.mainLooper).idleFor(Duration.ofSeconds(2))
        scroll.computeScroll()
        assertEquals(0, scroll.scrollY)

        nav.selectedItemId = R.id.search
        shownWebView()
        // With the cookies cleared, the assertion can only pass if reselecting search sets the
        // id-token cookie again.
        CookieManager.getInstance().removeAllCookies(null)
        nav.selectedItemId = R.id.search
        idle()
        // The safe call with == true makes a missing cookie fail the assertion instead of
        // throwing.
        assertTrue(CookieManager.getInstance().getCookie("https://m.webapp.example")?.contains("firebaseIdToken=") == true)
    }

    @Test
    fun switchingHomeAndOriginalOftenOffersToChangeTheStartTab() {
        start()
        nav.selectedItemId = R.id.original
        // This first round trip builds both tab screens before the view model's timestamp is
        // reset.
        nav.selectedItemId = R.id.home
        val prefs = main.getSharedPreferences("PREFS_KEY", 0)
        // Both tabs are built now; the 10 s window after the start restarts here, so a slow machine can't close it
        MainViewModel::class.java.getDeclaredField("initializedTimestamp").apply { isAccessible = true }.setLong(main.vm, System.currentTimeMillis())
        // With the count at 2, the test expects the next switch to home to show nothing and the
        // switch to original after it to show the dialog.
        prefs.edit().putInt("PREF_KEY_SHOW_INITIAL_TAB_DIALOG_COUNT", 2).commit()
        nav.selectedItemId = R.id.original
        nav.selectedItemId = R.id.home
        idle()
        assertNull(ShadowDialog.getLatestDialog())
        nav.selectedItemId = R.id.original
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The message is formatted with the name of the current start tab and the name of the tab
        // being offered.
        assertEquals(main.getString(R.string.initial_tab_dialog_1_body, "홈", "오리지널"), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Accepting stores ORIGINAL as the start tab.
        assertEquals("ORIGINAL", prefs.getString("PREF_INITIAL_TAB", null))
        // Shown at most once in 14 days
        nav.selectedItemId = R.id.home
        nav.selectedItemId = R.id.original
        idle()
        // getShownDialogs counts every dialog shown during the test, including the one above, so
        // the total must still be 2 after this extra switch.
        assertEquals(2, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun homeToolbarButtons() {
        // The flag is set on user 1 before launch, so the first user load already reports a new
        // notification.
        start { PelbemexServer.state.user(1)!!.addProperty("has_new_notification", true) }
        shownTabs()
        // Waiting for the flag here first means the later check for the cleared flag shows that
        // the tap cleared it.
        waitFor(what = "the user") { main.vm.user.value?.takeIf { it.hasNewNotification } }
        main.findViewById<View>(R.id.ivNotification).performClick()
        assertEquals("https://m.app.example/notifications", nextUrl())
        waitFor(what = "the notification flag cleared") { main.vm.user.value?.takeUnless { it.hasNewNotification } }
        main.findViewById<View>(R.id.ivMarket).performClick()
        assertEquals("https://m.app.example/market", nextUrl())
        main.findViewById<View>(R.id.ivOfferwall).performClick()
        // The offerwall opens an activity by component, not by URL, so the class name is compared.
        assertEquals(OfferwallActivity::class.java.name, app.nextStartedActivity.component!!.className)
        idle()
        // The idle lets the logging from the tap run before the recorded analytics events are
        // read.
        assertTrue(FirebaseAnalytics.getInstance(main).events.any { it.name == "select_offerwall" })
        val tooltip = main.findViewById<View>(R.id.ivOfferwallTooltip)
        assertTrue(tooltip.isShown)
        tooltip.performClick()
        idle()
        // Closing the tooltip must both hide it and save LAST_CLOSE_TOOLTIP.
        assertTrue(!tooltip.isShown && main.getSharedPreferences("PREFS_KEY", 0).getString("LAST_CLOSE_TOOLTIP", null) != null)
        // Found by its content description; tapping it is expected to switch the bottom navigation
        // to the mypage item.
        views(main.window.decorView, View::class.java).first { it.isShown && it.contentDescription == "스튜디오" }.performClick()
        assertEquals(R.id.mypage, nav.selectedItemId)
    }

    @Test
    fun bannerStoryAdAndMoreTaps() {
        start()
        shownTabs()
        waitFor(what = "the curations") { visibleTexts(main).takeIf { "새로 올라온 이야기" in it } }
        // Among the shown pagers with this id, the banner pager is the one whose adapter holds
        // exactly one page.
        val banners = views(main.window.decorView, ViewPager::class.java).first { it.isShown && it.id == R.id.viewPager && it.adapter?.count == 1 }
        banners.getChildAt(0).performClick()
        assertEquals("https://m.app.example/stories/4", nextUrl())
        views(main.window.decorView, TextView::class.java).first { it.isShown && it.id == R.id.tvMore }.performClick()
        // The curation link carries a title query, so only its prefix is compared.
        assertTrue(nextUrl().startsWith("https://m.app.example/curations/21?title="))

        nav.selectedItemId = R.id.original
        waitFor(what = "the original curations") { visibleTexts(main).takeIf { "지금 뜨는 오리지널" in it } }
        // The row is found by story 2's title in the server data; the expected URL carries
        // story_ad_id=1, so the tap opens the story through an ad.
        clickText(PelbemexServer.state.find("stories", 2)!!["title"].asString)
        assertEquals("https://m.app.example/stories/2?story_ad_id=1", nextUrl())
    }
}
