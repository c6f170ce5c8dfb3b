/*
 * Each test starts from a fresh server, signs in, launches the splash, opens the screen it starts
 * and waits until the home TabLayout shows more than one tab. The tests then check the home tabs,
 * the curations, a section's paged story list, the search WebView and back-press handling.
 * Expected values are read from the server's state data or from shared preferences. tabs() takes
 * the first shown TabLayout, so the helpers assume the home tabs are the only one on screen.
 */
package me.pelbemex.start

import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import me.pelbemex.R
import me.pelbemex.server.PelbemexServer
import me.pelbemex.start.StartHarness.launch
import me.pelbemex.start.StartHarness.open
import me.pelbemex.start.StartHarness.prepare
import me.pelbemex.start.StartHarness.signIn
import me.pelbemex.start.StartHarness.views
import me.pelbemex.start.StartHarness.visibleTexts
import me.pelbemex.start.StartHarness.waitFor
import me.pelbemex.ui.MainActivity
import me.pelbemex.ui.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The main screen of a signed-in user, reached from the launcher, against the API stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MainTest {
    /**
     * Assigned in startMain before each test.
     */
    private lateinit var main: MainActivity

    private fun tabs() = views(main.window.decorView, TabLayout::class.java).first { it.isShown }
    private fun tabTexts() = tabs().let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    @Before
    fun startMain() {
        prepare()
        signIn("haneul@example.com", "password1")
        main = open(launch().second!!) as MainActivity
        // More than one tab means the server's sections have arrived alongside the fixed first
        // tab.
        waitFor(what = "the home tabs") { tabs().tabCount.takeIf { it > 1 } }
    }

    @After
    fun tearDown() = PelbemexServer.stop()

    @Test
    fun homeShowsTheServerSectionsAsTabs() {
        // The expected order is the ST-category sections sorted by order, after the fixed first
        // label.
        val standard = PelbemexServer.state.list("sections").filter { it["category"].asString == "ST" }.sortedBy { it["order"].asInt }
        assertEquals(listOf("추천") + standard.map { it["name"].asString }, tabTexts())
    }

    @Test
    fun recommendationShowsCurationsAndOpensAStory() {
        waitFor(what = "the curations") { visibleTexts(main).takeIf { "새로 올라온 이야기" in it && "완결 작품" in it } }
        // first throws if no such view exists; the wait above makes sure the curations are shown
        // first.
        val title = views(main.window.decorView, TextView::class.java).first { it.isShown && it.text == "편의점 야간 알바 일지" }
        var v: View = title
        // The loop climbs to the nearest ancestor with a click listener, because the title view
        // itself may have none.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("https://m.app.example/stories/5", web.getStringExtra("EXTRA_URL"))
    }

    /** The story list page at tab 1, once its list has rows (the pager also holds the next section's list). */
    private fun storyListPage(): View {
        tabs().getTabAt(1)!!.select()
        return waitFor(what = "the story list") {
            // Only the visible HomeFragment is used. The tag is the one a FragmentPagerAdapter
            // gives its page at position 1, and the page counts only once its RecyclerView has
            // rows.
            main.supportFragmentManager.fragments.firstNotNullOfOrNull { (it as? HomeFragment)?.takeIf { f -> f.isVisible } }?.childFragmentManager
                ?.findFragmentByTag("android:switcher:${R.id.viewPager}:1")?.view
                ?.takeIf { (it.findViewById<RecyclerView>(R.id.rvStoryList).adapter?.itemCount ?: 0) > 0 }
        }
    }

    @Test
    fun storyListShowsTheSectionStories() {
        val list = storyListPage().findViewById<RecyclerView>(R.id.rvStoryList)
        waitFor(what = "the list's rows") {
            views(list, TextView::class.java).filter { it.isShown }.map { it.text.toString() }
                .takeIf { "우리 동네 고양이 탐정" in it && "편의점 야간 알바 일지" in it }
        }
        // A second tap on Home scrolls the shown list up
        list.scrollBy(0, 200)
        val layout = list.layoutManager as LinearLayoutManager
        // A first fully visible position above 0 proves the scroll moved the list.
        assertTrue(layout.findFirstCompletelyVisibleItemPosition() > 0)
        // Home is already selected, so this reselect triggers the scroll up; two seconds of looper
        // time let it finish.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.home
        shadowOf(main.mainLooper).idleFor(Duration.ofSeconds(2))
        assertEquals(0, layout.findFirstCompletelyVisibleItemPosition())
    }

    @Test
    fun searchTabLoadsItsUrlWithTheIdTokenCookie() {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.search
        val webView = waitFor(what = "the search page") {
            views(main.window.decorView, WebView::class.java).firstOrNull { it.isShown && shadowOf(it).lastLoadedUrl != null }
        }
        assertEquals("https://m.app.example/search", shadowOf(webView).lastLoadedUrl)
        // The cookie must carry exactly the token saved under PREFS_ID_TOKEN.
        val token = main.getSharedPreferences("PREFS_KEY", 0).getString("PREFS_ID_TOKEN", null)!!
        assertTrue(CookieManager.getInstance().getCookie("https://m.webapp.example").contains("firebaseIdToken=$token"))
    }

    @Test
    fun storyListPagesFromTheServerAfterARefresh() {
        val data = PelbemexServer.state.data
        val template = data.getAsJsonArray("stories").first { it.asJsonObject["id"].asInt == 4 }.asJsonObject
        val ids = PelbemexServer.state.list("sections").first { it["id"].asInt == 3 }.getAsJsonArray("story_ids")
        // Adds 25 copies of story 4 with ids 100 to 124 to the section with id 3. The section then
        // has enough stories for the waits below: at least 20 after the first page and at least 27
        // after the next.
        for (id in 100 until 125) {
            data.getAsJsonArray("stories").add(template.deepCopy().apply { addProperty("id", id); addProperty("title", "이야기 $id") })
            ids.add(id)
        }
        val page = storyListPage()
        val list = page.findViewById<RecyclerView>(R.id.rvStoryList)
        val swipe = page.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
        // The private listener is read by reflection so the test can call onRefresh as a swipe
        // would.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener
        // A swipe before the list's first load has finished reloads nothing, so it is repeated
        var swiped = 0L
        waitFor(what = "page 1") {
            // The swipe is repeated at most once a second until the first page has loaded.
            if (System.currentTimeMillis() - swiped > 1000) refresh.onRefresh().also { swiped = System.currentTimeMillis() }
            list.adapter!!.itemCount.takeIf { it >= 20 }
        }
        // What binding a row near the end does (the bound rows may already have done it): the next page
        (list.adapter as PagedListAdapter<*, *>).currentList!!.loadAround(list.adapter!!.itemCount - 1)
        waitFor(what = "page 2") { list.adapter!!.itemCount.takeIf { it >= 27 } }
    }

    @Test
    fun backReturnsToTheStartTabThenLeavesOnASecondPress() {
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        nav.selectedItemId = R.id.library
        StartHarness.idle()
        // Pressing back from library returns to the start tab instead of finishing.
        main.onBackPressed()
        StartHarness.idle()
        assertEquals(R.id.home, nav.selectedItemId)
        // At the start tab, the first press only keeps the activity open; the next press finishes
        // it.
        main.onBackPressed()
        StartHarness.idle()
        assertTrue(!main.isFinishing)
        main.onBackPressed()
        StartHarness.idle()
        assertTrue(main.isFinishing)
    }
}
