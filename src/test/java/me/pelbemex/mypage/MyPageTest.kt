/*
 * Drives the My page tab of MainActivity through MyPageHarness against PelbemexServer. Each UI
 * test signs in a seeded user, opens the tab and waits for server data to reach Room and the
 * screen. It then clicks, and checks either the next started intent (a web URL or a container
 * fragment class name) or the server state and Room afterwards. After each test the server is
 * stopped and the shared database instance dropped, so this test's observers do not reach the next
 * test's screens. One test checks UserDto equality directly, with no screen.
 */
package me.pelbemex.mypage

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import me.pelbemex.AppDatabase
import me.pelbemex.R
import me.pelbemex.mypage.MyPageHarness.click
import me.pelbemex.mypage.MyPageHarness.clickDialogButton
import me.pelbemex.mypage.MyPageHarness.clickDialogItem
import me.pelbemex.mypage.MyPageHarness.nextStarted
import me.pelbemex.mypage.MyPageHarness.openMyPage
import me.pelbemex.mypage.MyPageHarness.webUrl
import me.pelbemex.server.PelbemexServer
import me.pelbemex.model.dto.UserDto
import me.pelbemex.server.ints
import me.pelbemex.start.StartHarness.views
import me.pelbemex.start.StartHarness.visibleTexts
import me.pelbemex.start.StartHarness.waitFor
import me.pelbemex.ui.MainActivity
import me.pelbemex.ui.mypage.EmailRegistrationGuideBottomSheetFragment
import me.pelbemex.ui.mypage.accountSetting.AccountSettingFragment
import me.pelbemex.ui.setting.SettingFragment
import me.pelbemex.ui.setting.account.EmailPasswordSettingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The My page tab: its header, links, and the story and community tabs. */
@RunWith(RobolectricTestRunner::class)
class MyPageTest {
    /**
     * Without this, the next test would get the process-wide database still observed by this
     * test's screens.
     */
    @After
    fun tearDown() = MyPageHarness.tearDown()

    /**
     * Matches on isShown as well as id, so a list in a hidden tab is not picked up.
     */
    private fun list(main: MainActivity, id: Int) = waitFor(what = "the list") {
        views(main.window.decorView, RecyclerView::class.java).firstOrNull { it.id == id && it.isShown }
    }

    @Test
    fun headerShowsTheUserAndTheServerGrantsAndLinksOpenTheirPages() {
        val main = openMyPage()
        // Both the nickname and the introduction must be shown, so the user has loaded.
        waitFor(what = "the header") { visibleTexts(main).takeIf { "김하늘" in it && "매일 밤 이야기를 씁니다." in it } }
        // The skins come from the server into Room; the live button shows as the server grants it
        val dao = AppDatabase.getDatabase(main).userDao()
        // Waiting on Room rather than on a view shows the server's skins have actually been
        // stored.
        waitFor(what = "the skins") { dao.getUser()?.skinItems?.takeIf { it.isNotEmpty() } }
        waitFor(what = "the live button") { main.findViewById<View>(R.id.llStartLive).takeIf { it.isShown } }
        // This email user gets no email registration guide; the social-user test below shows the
        // case where it appears.
        assertTrue(main.supportFragmentManager.fragments.none { it is EmailRegistrationGuideBottomSheetFragment })

        // nextStarted removes the intent it returns, so each assertion sees only the activity
        // started by the click just before it.
        click(main, "팬")
        assertEquals("https://m.app.example/me/fan-club", webUrl())
        click(main, "팔로워")
        assertEquals("https://m.app.example/users/1/followers", webUrl())
        click(main, "팔로잉")
        assertEquals("https://m.app.example/users/1/followings", webUrl())
        // Settings and the nickname open a container activity whose extra names the fragment class
        // to show.
        click(main, "설정")
        assertEquals(SettingFragment::class.java.name, nextStarted()!!.getStringExtra("EXTRA_FRAGMENT_CLASS_NAME"))
        click(main, "김하늘")
        assertEquals(AccountSettingFragment::class.java.name, nextStarted()!!.getStringExtra("EXTRA_FRAGMENT_CLASS_NAME"))
    }

    @Test
    fun aRestrictedSocialUserSeesTheStampAndTheEmailGuideOnce() {
        // A null password makes the harness sign in by custom token, as a social-only account.
        val main = openMyPage("user-3", null)
        waitFor(what = "the stamp") { visibleTexts(main).takeIf { "1차 경고" in it } }
        // The stamp is clickable and opens the restrictions page.
        click(main, "1차 경고")
        assertEquals("https://m.app.example/restrictions", webUrl())

        val guide = waitFor(what = "the guide") { main.supportFragmentManager.fragments.firstOrNull { it is EmailRegistrationGuideBottomSheetFragment } }
        // The stored next-show time is in seconds, compared with currentTimeMillis / 1000. The
        // default 0, meaning nothing was stored, fails the check.
        val next = main.getSharedPreferences("PREFS_KEY", Context.MODE_PRIVATE).getLong("PREF_KEY_EMAIL_GUIDE_SHOW_TIMESTAMP", 0)
        // More than 29 days of 86400 seconds ahead, so the guide is held back for about a month
        // after showing once.
        assertTrue(next > System.currentTimeMillis() / 1000 + 29 * 86400)
        // The guide's button leads to the email and password settings screen.
        click(guide.requireView(), "지금 등록하기")
        assertEquals(EmailPasswordSettingFragment::class.java.name, nextStarted()!!.getStringExtra("EXTRA_FRAGMENT_CLASS_NAME"))
    }

    @Test
    fun usersEqualInWhatTheHeaderShowsHashAlike() {
        fun user(coin: Int) = UserDto(id = 1, coin = coin, balloonDetail = null, nickname = "김하늘", picture = null,
            introduce = null, created = null, username = null, skinItems = emptyList())
        // DTOs that differ only in coin are equal and collapse to one set entry, so coin takes no
        // part in equals or hashCode.
        assertEquals(user(10), user(20))
        assertEquals(1, setOf(user(10), user(20)).size)
    }

    @Test
    fun myStoriesListTheServerStoriesAndOpenTheStudio() {
        val main = openMyPage()
        // Waits for the list view first, because its button is looked up inside it later.
        val list = list(main, R.id.rvStoryList)
        waitFor(what = "my stories") { visibleTexts(main).takeIf { "비 오는 날의 편지" in it && "도시 괴담 수집가" in it } }
        click(main, "비 오는 날의 편지")
        assertEquals("https://m.app.example/studio/stories/7", webUrl())
        // btnProfile is found inside the list, so it belongs to one of its items; it opens the
        // create page.
        list.findViewById<View>(R.id.btnProfile).performClick()
        assertEquals("https://m.app.example/studio/stories/create", webUrl())
    }

    @Test
    fun myCommunityPostsOpenLikeAndDeleteAfterConfirming() {
        val main = openMyPage()
        // Tab index 1 switches the lower list to community posts.
        views(main.window.decorView, TabLayout::class.java).first { it.id == R.id.tabLayout }.getTabAt(1)!!.select()
        val list = list(main, R.id.rvCommunityList)
        val first = "오늘 밤 10시에 새 회차 올라가요!"
        waitFor(what = "my posts") { visibleTexts(main).takeIf { first in it } }
        // The second post lies below the small screen: scrolled to, it shows from Room too
        list.scrollToPosition(2)
        waitFor(what = "the second post") { visibleTexts(main).takeIf { "응원해 주셔서 감사합니다. 표지 시안 공개합니다." in it } }
        // Scrolls back so the first post is shown again; click only matches shown views.
        list.scrollToPosition(0)
        click(main, first)
        assertEquals("https://m.app.example/community/posts/1", webUrl())
        list.findViewById<View>(R.id.btnProfile).performClick()
        assertEquals("https://m.app.example/community/posts/create", webUrl())

        // Like: the server counts it and the row reads it back from Room
        val row = { views(list, TextView::class.java).first { it.text == first }.let { t -> generateSequence(t as View) { it.parent as? View }.first { it.parent === list } } }
        row().findViewById<View>(R.id.ivLike).performClick()
        // The count is read back from Room once the server has recorded the like.
        waitFor(what = "the like") { row().findViewById<TextView>(R.id.tvLikeCount).text.toString().takeIf { it == "3" } }
        // User 1 is now among the post's liked_by ids on the server.
        assertTrue(1 in PelbemexServer.state.find("communities", 1)!!.ints("liked_by"))

        // Edit and delete from the menu; delete asks first
        row().findViewById<View>(R.id.ivDot).performClick()
        // Menu item 0 is edit.
        clickDialogItem(0)
        assertEquals("https://m.app.example/community/posts/1/edit", webUrl())
        row().findViewById<View>(R.id.ivDot).performClick()
        clickDialogItem(1)
        // Item 1 only asks for confirmation; the post still exists on the server.
        assertTrue(PelbemexServer.state.find("communities", 1) != null)
        // The positive button confirms, and only then is the post deleted.
        clickDialogButton()
        waitFor(what = "the post to go") { visibleTexts(main).takeIf { first !in it } }
        assertNull(PelbemexServer.state.find("communities", 1))
        // Room no longer lists post 1 among the user's own posts.
        assertFalse(AppDatabase.getDatabase(main).communityDao().let { dao -> dao.getMyCommunityIdListById(listOf(1)).isNotEmpty() })
    }
}
