/*
 * Walks the account settings screens, reached from My page through settings, and checks each
 * change in two places: the local server's user records and Firebase Auth. Navigation works by
 * clicking visible texts. Each click starts a ContainerActivity whose fragment openContainer opens
 * and returns. Server calls complete asynchronously, so results are polled with waitFor or settled
 * with idle before asserting. tearDown clears the Kakao device account set by the social test,
 * along with the harness state.
 */
package me.pelbemex.setting

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthBackend
import com.google.firebase.auth.FirebaseAuth
import com.kakao.auth.Session
import me.pelbemex.R
import me.pelbemex.mypage.MyPageHarness
import me.pelbemex.mypage.MyPageHarness.click
import me.pelbemex.mypage.MyPageHarness.clickDialogButton
import me.pelbemex.mypage.MyPageHarness.dialogMessage
import me.pelbemex.mypage.MyPageHarness.texts
import me.pelbemex.mypage.MyPageHarness.nextStarted
import me.pelbemex.mypage.MyPageHarness.openContainer
import me.pelbemex.server.PelbemexServer
import me.pelbemex.server.str
import me.pelbemex.server.sub
import me.pelbemex.start.StartHarness.idle
import me.pelbemex.start.StartHarness.waitFor
import me.pelbemex.ui.account.verify.EmailVerifyFragment
import me.pelbemex.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Account settings: the email and its flag, email and password changes, social links and unregistering. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingTest {
    @After
    fun tearDown() {
        // The Kakao session's device account would otherwise carry over into later tests.
        Session.setDeviceAccount(null)
        MyPageHarness.tearDown()
    }

    /**
     * A null password is passed for an account with no email password, as the social test below
     * uses.
     */
    private fun openAccount(email: String = "haneul@example.com", password: String? = "password1"): View {
        // My page, then settings, then account settings; each step opens the container its click
        // started.
        val main = MyPageHarness.openMyPage(email, password)
        click(main, "설정")
        click(openContainer<Fragment>().requireView(), "계정 설정")
        return openContainer<Fragment>().requireView()
    }

    /**
     * Clicks a row on the account screen and returns the screen that row opened.
     */
    private fun open(account: View, row: String): View {
        click(account, row)
        return openContainer<Fragment>().requireView()
    }

    private fun type(view: View, id: Int, text: String) = view.findViewById<EditText>(id).setText(text)

    private fun signsIn(email: String, password: String): Boolean {
        // The task is read only after idle() lets the sign-in request finish. Until then it is not
        // successful.
        val task: Task<*> = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
        idle()
        // True only for a completed, successful sign-in, so a wrong password gives false.
        return task.isSuccessful
    }

    @Test
    fun theEmailAndWhetherItIsVerifiedAreShown() {
        val main = MyPageHarness.openMyPage()
        click(main, "설정")
        val settings = openContainer<Fragment>().requireView()
        // The screen reads the flag again on resume
        AuthBackend.setEmailVerified(FirebaseAuth.getInstance().currentUser!!.uid, false)
        // The account screen is opened only after the flag was cleared, so it shows the unverified
        // state.
        val account = open(settings, "계정 설정")
        // waitFor repeats the block until it returns non-null; here that means both the email and
        // the notice are on screen.
        waitFor(what = "the email") { texts(account.rootView).takeIf { "haneul@example.com" in it && "아직 인증하지 않은 이메일이에요." in it } }
        click(account, "이메일 인증하기")
        // The verify button starts the container holding the email verification fragment.
        assertEquals(EmailVerifyFragment::class.java.name, nextStarted()!!.getStringExtra("EXTRA_FRAGMENT_CLASS_NAME"))
    }

    @Test
    fun changingTheEmailNeedsTheCurrentPassword() {
        val screen = open(openAccount(), "이메일 변경")
        type(screen, R.id.etEmail, "sky@example.com")
        type(screen, R.id.etPassword, "wrong-password")
        click(screen, "이메일 변경")
        // A wrong current password shows an error dialog, and the email stored on the server for
        // user 1 stays the same.
        assertEquals("현재 비밀번호가 틀립니다.", dialogMessage())
        assertEquals("haneul@example.com", PelbemexServer.state.user(1)!!.str("email"))

        type(screen, R.id.etPassword, "password1")
        click(screen, "이메일 변경")
        // A user with a linked social account is signed in again and goes on to verify the new email
        val verify = waitFor(what = "the verify screen") { nextStarted() }
        // After the verify screen starts, the new email is on both the server and the Firebase
        // user.
        assertEquals(EmailVerifyFragment::class.java.name, verify.getStringExtra("EXTRA_FRAGMENT_CLASS_NAME"))
        assertEquals("sky@example.com", PelbemexServer.state.user(1)!!.str("email"))
        assertEquals("sky@example.com", FirebaseAuth.getInstance().currentUser!!.email)
    }

    @Test
    fun changingThePasswordNeedsTheCurrentOne() {
        val screen = open(openAccount(), "비밀번호 변경")
        // The current password is wrong, so nothing changes yet.
        type(screen, R.id.etPassword, "password0")
        type(screen, R.id.etNewPassowrd, "newpassword9")
        type(screen, R.id.etNewPasswordConfirm, "newpassword9")
        click(screen, "비밀번호 변경")
        assertEquals("현재 비밀번호가 틀립니다.", dialogMessage())

        type(screen, R.id.etPassword, "password1")
        click(screen, "비밀번호 변경")
        // The change is done once the completion dialog shows.
        waitFor(what = "the done dialog") { dialogMessage().takeIf { it == "비밀번호 변경이 완료되었습니다." } }
        // The new password now signs in and the old one fails, proving the change reached
        // Firebase.
        assertTrue(signsIn("haneul@example.com", "newpassword9"))
        assertFalse(signsIn("haneul@example.com", "password1"))
    }

    @Test
    fun aSocialAccountAddsAnEmailAndPassword() {
        // "user-3" opens a social account without a password, which offers the row for adding an
        // email and password.
        val screen = open(openAccount("user-3", null), "이메일과 비밀번호 등록")
        type(screen, R.id.etEmail, "seoyeon@example.com")
        type(screen, R.id.etPassword, "password3")
        type(screen, R.id.etPasswordConfirm, "password3")
        click(screen, "확인")
        val verify = waitFor(what = "the verify screen") { nextStarted() }
        assertEquals(EmailVerifyFragment::class.java.name, verify.getStringExtra("EXTRA_FRAGMENT_CLASS_NAME"))
        // The email is stored on server user 3.
        assertEquals("seoyeon@example.com", PelbemexServer.state.user(3)!!.str("email"))
        // Signs out first, so the next sign-in must succeed with only the new email and password.
        FirebaseAuth.getInstance().signOut()
        assertTrue(signsIn("seoyeon@example.com", "password3"))
    }

    @Test
    fun aSocialAccountConnectsThroughItsButtonAndDisconnects() {
        // A device account for the Kakao session. The stored token below is formed from this name.
        Session.setDeviceAccount("haneul")
        val screen = open(openAccount(), "소셜 계정 연결")
        // The links list is loaded once a connected marker shows.
        waitFor(what = "the links") { texts(screen.rootView).takeIf { "연결됨" in it } }
        click(screen, "카카오")
        waitFor(what = "the connect") { dialogMessage().takeIf { it == "카카오 계정을 연결했습니다." } }
        // Connecting stores the Kakao token under the user's "socials" map on the server.
        assertEquals("kakao-token-haneul", PelbemexServer.state.user(1)!!.sub("socials").str("kakao"))
        // Dismisses the dialog so the next click reaches the screen.
        clickDialogButton()
        // Clicking the same row again disconnects, which removes the "kakao" key.
        click(screen, "카카오")
        waitFor(what = "the disconnect") { dialogMessage().takeIf { it == "카카오 계정 연결을 해제했습니다." } }
        assertFalse(PelbemexServer.state.user(1)!!.sub("socials").has("kakao"))
    }

    @Test
    fun unregisteringNeedsTheNicknameAndEndsTheAccount() {
        val screen = open(openAccount(), "회원 탈퇴")
        val button = screen.findViewById<View>(R.id.btnUnregister)
        // Checkbox 3 is the reason recorded at the end.
        screen.findViewById<CheckBox>(R.id.cbUnregisterReason3).performClick()
        // A nickname that doesn't match leaves the unregister button disabled and shows a prompt
        // naming the real nickname.
        type(screen, R.id.etCheckNickname, "김하늘아님")
        // The button's state is updated after the text change, so the looper is idled before
        // reading it.
        idle()
        assertFalse(button.isEnabled)
        assertTrue(texts(screen.rootView).any { it.contains("김하늘") && it.contains("입력해 주세요") })

        type(screen, R.id.etCheckNickname, "김하늘")
        idle()
        assertTrue(button.isEnabled)
        // The click asks for confirmation, which clickDialogButton accepts.
        button.performClick()
        idle()
        clickDialogButton()
        val splash = waitFor(what = "the splash") { nextStarted() }
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        // The account is gone from the server, and the chosen reason's label is recorded as the
        // single unregister entry.
        assertNull(PelbemexServer.state.user(1))
        assertEquals(listOf("볼 만한 작품이 없어요"), PelbemexServer.state.unregisterReasons.single().second)
        // The old credentials no longer sign in.
        assertFalse(signsIn("haneul@example.com", "password1"))
    }
}
