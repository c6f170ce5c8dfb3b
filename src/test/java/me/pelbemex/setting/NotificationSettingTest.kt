/*
 * Tests the notification settings screen, opened from My page through settings, and the Braze
 * attributes that its choices write onto server user 1. The pause tests first wait until the
 * screen has cached its settings in SharedPreferences, then use the switch and the pause sheet.
 * They read the pause end back from the server as a UTC timestamp. Server writes are asynchronous,
 * so each check polls with waitFor.
 */
package me.pelbemex.setting

import android.app.NotificationManager
import android.content.Context
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import me.pelbemex.R
import me.pelbemex.mypage.MyPageHarness
import me.pelbemex.mypage.MyPageHarness.click
import me.pelbemex.mypage.MyPageHarness.nextStarted
import me.pelbemex.mypage.MyPageHarness.openContainer
import me.pelbemex.server.PelbemexServer
import me.pelbemex.server.str
import me.pelbemex.server.sub
import me.pelbemex.start.StartHarness.idle
import me.pelbemex.start.StartHarness.waitFor
import me.pelbemex.ui.ContainerActivity
import me.pelbemex.ui.setting.notification.SettingNotificationDetailFragment
import me.pelbemex.ui.setting.notification.SettingNotificationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

/** The notification settings: the system-off guide, pausing all, and each category's on/off through the Braze attributes. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingTest {
    @After
    fun tearDown() = MyPageHarness.tearDown()

    /**
     * User 1's "braze" map on the server holds the attributes these settings write.
     */
    private fun braze() = PelbemexServer.state.user(1)!!.sub("braze")
    /**
     * Null until a pause is sent. The pattern reads a UTC string such as 2000-01-01T10:00:00.000Z
     * into a zone-less LocalDateTime, compared below against now in UTC.
     */
    private fun pausedAt() = braze().str("setting__push__global__paused_at")?.let {
        LocalDateTime.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
    }

    private fun openNotifications(): Fragment {
        val main = MyPageHarness.openMyPage()
        click(main, "설정")
        // Clicks the notification settings row, then returns the fragment of the container it
        // started.
        click(openContainer<Fragment>().requireView(), "알림 설정")
        return openContainer()
    }

    @Test
    fun withSystemNotificationsOffAGuideLeadsToTheSystemSettings() {
        val app = RuntimeEnvironment.getApplication()
        // Turning notifications off at the system level is what makes the screen show its guide.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val view = openNotifications().requireView()
        // waitFor returns the guide only once it is shown.
        waitFor(what = "the guide") { view.findViewById<android.view.View>(R.id.tvGuideAlarm).takeIf { it.isShown } }
        click(view, "설정하기")
        val intent = nextStarted()!!
        // The guide's button opens the system's notification settings for this app, named by the
        // package extra.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", intent.action)
        assertEquals(app.packageName, intent.getStringExtra("android.provider.extra.APP_PACKAGE"))
    }

    /** The pause switch, once the notification settings' attributes are cached. */
    private fun pauseSwitch(fragment: Fragment): SwitchCompat {
        // Waits until PREF_NOTIFICATION_SETTING is non-null in the "PREFS_KEY" file.
        waitFor(what = "the cached settings") { prefs(fragment).getString("PREF_NOTIFICATION_SETTING", null) }
        return fragment.requireView().findViewById(R.id.switchPausePush)
    }

    private fun prefs(fragment: Fragment) = fragment.requireContext().getSharedPreferences("PREFS_KEY", Context.MODE_PRIVATE)

    private fun pauseFor60(fragment: Fragment) {
        // The pause sheet is the fragment's first child fragment, and it is ready once it has a
        // view.
        val sheet = waitFor(what = "the pause sheet") { fragment.childFragmentManager.fragments.firstOrNull()?.view }
        // Chooses the 60-minute pause.
        sheet.findViewById<TextView>(R.id.tvPausePush60).performClick()
    }

    @Test
    fun pauseAllSendsTheChosenEndAndSwitchingOffEndsIt() {
        val fragment = openNotifications()
        val switch = pauseSwitch(fragment)
        switch.performClick()
        pauseFor60(fragment)
        // Taken after the choice, so the window below allows one minute on either side. A pause
        // ending at now + 60 minutes passes.
        val now = LocalDateTime.now(ZoneOffset.UTC)
        val until = waitFor(what = "the pause") { pausedAt() }
        assertTrue(until.isAfter(now.plusMinutes(59)) && until.isBefore(now.plusMinutes(61)))

        // Switching off writes a past time rather than removing the attribute, so the wait ends
        // once the value is before now.
        switch.performClick()
        waitFor(what = "the pause to end") { pausedAt()!!.takeIf { it.isBefore(LocalDateTime.now(ZoneOffset.UTC)) } }
    }

    @Test
    fun pauseAllWorksWithoutCachedSettings() {
        val fragment = openNotifications()
        val switch = pauseSwitch(fragment)
        // Removes the cached value after the switch is ready, so the pause must go through without
        // the cache.
        prefs(fragment).edit().remove("PREF_NOTIFICATION_SETTING").commit()
        switch.performClick()
        pauseFor60(fragment)
        waitFor(what = "the pause") { pausedAt() }
    }

    @Test
    fun aPauseSheetOpenWhenTheScreenIsRecreatedClosesInsteadOfCrashing() {
        val main = MyPageHarness.openMyPage()
        click(main, "설정")
        click(openContainer<Fragment>().requireView(), "알림 설정")
        // The container is built by hand from the started intent, so that the test can recreate
        // it.
        val screen = Robolectric.buildActivity(ContainerActivity::class.java, nextStarted()).setup()
        // A lambda, because recreation replaces the fragment and each call must find the current
        // one.
        val fragment = { screen.get().supportFragmentManager.fragments.first { it is SettingNotificationFragment } }
        pauseSwitch(fragment()).performClick()
        waitFor(what = "the pause sheet") { fragment().childFragmentManager.fragments.firstOrNull() }
        screen.recreate()
        idle()
        // After recreation no child fragment is left, the switch is off, and no pause was sent to
        // the server.
        assertEquals(emptyList<Fragment>(), fragment().childFragmentManager.fragments)
        assertFalse(pauseSwitch(fragment()).isChecked)
        assertNull(pausedAt())
    }

    @Test
    fun eachCategoryOpensItsSettingsWhoseChoiceReachesTheServer() {
        val view = openNotifications().requireView()
        // Each title is paired with the number of rows its detail screen should list.
        val rows = listOf("스토리 알림" to 5, "댓글 알림" to 3, "팔로우 알림" to 2, "아이템 알림" to 1, "펠베멕스 소식" to 5, "이벤트 및 혜택 알림" to 1)
        // Reassigned on every pass, so after the loop it holds the last row's list, the event and
        // benefit notices with a single row.
        lateinit var list: RecyclerView
        for ((title, count) in rows) {
            click(view, title)
            // Each title click starts a detail container, whose list is awaited until it has the
            // expected count.
            list = openContainer<SettingNotificationDetailFragment>().requireView().findViewById(R.id.rvNotificationSetting)
            waitFor(what = title) { list.adapter?.itemCount?.takeIf { it == count } }
        }
        // The last one is the promotion consent, off by default: switching it on reaches the server with its date
        val on = waitFor(what = "the consent row") { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RadioButton>(R.id.rbNotificationOn) }
        assertTrue(!on.isChecked)
        on.performClick()
        waitFor(what = "the consent") { braze().str("setting__eos__etc__promo")?.takeIf { it == "on" } }
        // The server also gets an updated_at attribute next to the consent.
        assertTrue(braze().has("setting__eos__etc__promo__updated_at"))
    }
}
