/*
 * Tests the settings screen reached from My page: the user code and version, the rows that open
 * web pages or other screens, signing out, the start tab, and the information screen. Rows are
 * clicked by their text. The harness then reports what the click opened: webUrl for a web page,
 * nextStarted for an activity intent, and openContainer for a container's fragment. The sign-out
 * tests stop and restart the local server to make the first try fail, restarting it on the same
 * port so the app's base URL still works.
 */
package me.pelbemex.setting

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import me.pelbemex.R
import me.pelbemex.mypage.MyPageHarness
import me.pelbemex.mypage.MyPageHarness.click
import me.pelbemex.mypage.MyPageHarness.clickDialogButton
import me.pelbemex.mypage.MyPageHarness.nextStarted
import me.pelbemex.mypage.MyPageHarness.openContainer
import me.pelbemex.mypage.MyPageHarness.webUrl
import me.pelbemex.server.PelbemexServer
import me.pelbemex.start.StartHarness
import me.pelbemex.start.StartHarness.waitFor
import me.pelbemex.ui.MainActivity
import me.pelbemex.ui.setting.SettingFragment
import me.pelbemex.ui.setting.account.SettingAccountFragment
import me.pelbemex.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The settings screen, opened from My page, and its sub-screens that need no account change. */
@RunWith(RobolectricTestRunner::class)
class SettingTest {
    @After
    fun tearDown() = MyPageHarness.tearDown()

    /**
     * Clicks the settings row on My page and returns the SettingFragment of the container it
     * started.
     */
    private fun openSettings(): SettingFragment {
        val main = MyPageHarness.openMyPage()
        click(main, "설정")
        return openContainer()
    }

    @Test
    fun settingsShowTheUserCodeAndVersionAndOpenTheirPages() {
        val view = openSettings().requireView()
        // The code loads asynchronously, so it is polled for until it reads "user1".
        waitFor(what = "the user code") { view.findViewById<TextView>(R.id.tvUserCode).text.takeIf { it == "user1" } }
        click(view, "복사")
        // Copying puts the code on the clipboard as its first item.
        val clip = view.context.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("user1", clip.getItemAt(0).text.toString())
        // The version counts only in a TextView that is shown.
        assertTrue(StartHarness.views(view, TextView::class.java).any { it.isShown && it.text == "2.19.11" })

        // Each of these rows opens a web page, whose address webUrl reports.
        click(view, "차단한 사용자")
        assertEquals("https://m.app.example/blocked-users", webUrl())
        click(view, "출금 신청")
        assertEquals("https://m.app.example/withdrawals", webUrl())
        click(view, "이용 제한 내역")
        assertEquals("https://m.app.example/restrictions", webUrl())
        click(view, "계정 설정")
        assertEquals(SettingAccountFragment::class.java.name, nextStarted()!!.getStringExtra("EXTRA_FRAGMENT_CLASS_NAME"))
    }

    @Test
    fun signOutAfterConfirmingRestartsAtTheSplashSignedOut() {
        val settings = openSettings()
        click(settings.requireView(), "로그아웃")
        // The first click only asks for confirmation, so the user is still signed in.
        assertTrue(FirebaseAuth.getInstance().currentUser != null)
        clickDialogButton()
        val splash = waitFor(what = "the splash") { nextStarted() }
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        // CLEAR_TASK leaves the splash as the only activity in the task.
        assertTrue(splash.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(FirebaseAuth.getInstance().currentUser)
        // The stored ID token under PREFS_ID_TOKEN is removed, along with the Firebase user.
        assertNull(settings.requireContext().getSharedPreferences("PREFS_KEY", Context.MODE_PRIVATE).getString("PREFS_ID_TOKEN", null))
    }

    @Test
    fun aSignOutThatFailsCanBeConfirmedAgain() {
        val settings = openSettings()
        // The port is kept so the server can come back on the address the app already uses.
        val port = Uri.parse(PelbemexServer.baseUrl).port
        PelbemexServer.stop()
        click(settings.requireView(), "로그아웃")
        val confirm = MyPageHarness.dialog()
        clickDialogButton()
        // The !== check skips the confirm dialog, so only a new error dialog counts. It is
        // dismissed before retrying.
        waitFor(what = "the error") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== confirm && it.isShowing } }.dismiss()
        PelbemexServer.start(port)
        // The same confirm flow, run again, now reaches the server and ends at the splash.
        click(settings.requireView(), "로그아웃")
        clickDialogButton()
        assertEquals(SplashActivity::class.java.name, waitFor(what = "the splash") { nextStarted() }.component!!.className)
    }

    @Test
    fun theChosenStartTabIsWhereMainOpens() {
        click(openSettings().requireView(), "시작 탭 설정")
        val tab = openContainer<androidx.fragment.app.Fragment>().requireView()
        // Choosing the original tab is saved once the looper goes idle.
        tab.findViewById<RadioButton>(R.id.rbOriginal).performClick()
        StartHarness.idle()
        // A new launch through the splash opens main, which is idled before its bottom navigation
        // is read.
        val main = StartHarness.open(StartHarness.launch().second!!) as MainActivity
        StartHarness.idle()
        // The selected item is the tab chosen above.
        assertEquals(R.id.original, main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
    }

    @Test
    fun informationOpensHelpMailLicencesAndPages() {
        click(openSettings().requireView(), "정보")
        val view = openContainer<androidx.fragment.app.Fragment>().requireView()
        click(view, "도움말")
        // The help page's address comes from a string resource, not a fixed URL.
        assertEquals(view.context.getString(R.string.help_url), webUrl())
        click(view, "공지사항")
        assertEquals("https://m.app.example/notices", webUrl())
        click(view, "서비스 이용약관")
        assertEquals("https://m.app.example/terms-of-service", webUrl())
        click(view, "개인정보 처리방침")
        assertEquals("https://m.app.example/privacy-policy", webUrl())
        click(view, "오픈소스 라이선스")
        // The open source licences row starts the library's licences activity.
        assertEquals(OssLicensesMenuActivity::class.java.name, nextStarted()!!.component!!.className)

        // The inquiry goes to a mail app, with the user code in the text
        val mailApp = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail.app"; name = "Compose" } }
        // Registers an activity for ACTION_SEND, so the app finds a mail app to send the inquiry
        // to.
        shadowOf(view.context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND), mailApp)
        click(view, "문의하기")
        val mail = nextStarted()!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        // The recipient comes from the requestEmail string resource, as the only entry of
        // EXTRA_EMAIL.
        assertArrayEquals(arrayOf(view.context.getString(R.string.requestEmail)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("user1"))
    }
}
