/*
 * Drives the account flows through the app's real activities under Robolectric, checking each
 * result against PelbemexServer state. Each test readies the start through StartHarness and opens
 * the sign-in screen. It then taps its buttons or fills its forms and follows the intents the app
 * starts in order. Social sign-in is steered by setDeviceAccount on each provider's SDK entry
 * point, and tearDown clears those accounts and stops the server. Dialog messages are read from
 * the last AlertDialog still showing, which message() then dismisses so the next read cannot
 * return it again.
 */
package me.pelbemex.account

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.FirebaseAuth
import com.kakao.auth.Session
import com.nhn.android.naverlogin.OAuthLogin
import me.pelbemex.R
import me.pelbemex.databinding.ActivitySignInBinding
import me.pelbemex.server.PelbemexServer
import me.pelbemex.server.confirmEmailVerification
import me.pelbemex.server.int
import me.pelbemex.server.str
import me.pelbemex.start.StartHarness.launch
import me.pelbemex.start.StartHarness.open
import me.pelbemex.start.StartHarness.prepare
import me.pelbemex.start.StartHarness.views
import me.pelbemex.start.StartHarness.waitFor
import me.pelbemex.ui.MainActivity
import me.pelbemex.ui.account.signin.SignInActivity
import me.pelbemex.ui.account.signup.SocialSignUpFragment
import me.pelbemex.ui.account.verify.EmailVerifyFragment
import me.pelbemex.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Sign-in, sign-up, verification and recovery from the sign-in screen that the start opens, against the API stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * A getter, so every read returns PelbemexServer.state as it is at that moment rather than a
     * value captured when the test class was built.
     */
    private val server get() = PelbemexServer.state

    @After
    fun tearDown() {
        // Each social SDK keeps the device account it was given across tests; clearing all four
        // keeps one test's account from signing in during the next, even after a failure.
        Session.setDeviceAccount(null)
        OAuthLogin.setDeviceAccount(null)
        LoginManager.setDeviceAccount(null)
        GoogleSignIn.setDeviceAccount(null)
        PelbemexServer.stop()
    }

    /**
     * prepare() readies the start, launch() runs it and its second value is the intent it ends on;
     * the !! and the cast fail right here if the start yields no intent or lands anywhere other
     * than SignInActivity.
     */
    private fun signInScreen(): SignInActivity {
        prepare()
        return open(launch().second!!) as SignInActivity
    }

    /**
     * The binding is recovered from the first child of the content frame, the root inflated
     * through data binding; !! fails if that root carries no ActivitySignInBinding.
     */
    private fun SignInActivity.buttons() = DataBindingUtil.findBinding<ActivitySignInBinding>(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /**
     * Polls until the application has a started activity; nextStartedActivity removes the intent
     * it returns, so successive calls walk the starts in order and never see one intent twice.
     */
    private fun nextIntent(what: String): Intent = waitFor(what = what) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }

    /** The social sign-up screen that a new social account is taken to. */
    private fun socialSignUp(): Intent = nextIntent("the social sign-up").also {
        // The social sign-up is recognized by the fragment class name in its extras, not by the
        // intent's component.
        assertEquals(SocialSignUpFragment::class.java.name, it.getStringExtra("EXTRA_FRAGMENT_CLASS_NAME"))
    }

    private fun assertSocialSignUpWith(type: String, token: String) {
        val extras = socialSignUp().getBundleExtra("EXTRA_BUNDLE")!!
        // Type and token are compared as one pair, so a failure shows both values at once.
        assertEquals(type to token, extras.getString("BUNDLE_SOCIAL_TYPE") to extras.getString("BUNDLE_SOCIAL_TOKEN"))
    }

    /**
     * Consumes the next started intent and builds its activity through StartHarness.open.
     */
    private fun next(what: String): Activity = open(nextIntent(what))

    /**
     * Taps the email button on a fresh sign-in screen and returns the email sign-in activity it
     * starts.
     */
    private fun emailSignIn(): Activity = signInScreen().run { buttons().btnEmail.performClick(); next("the email sign-in") }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** Checks [value] with the nickname button of a sign-up screen; the message it shows. */
    private fun Activity.checkNickname(value: String): String { type(R.id.etNickname, value); click(R.id.btnCheckNicknameDuplicate); return message() }

    /** The message of the dialog shown next (the dialog is closed). */
    private fun message(): String = waitFor(what = "a message") {
        // Only AlertDialogs still showing count, and the last one wins; waitFor retries while none
        // is showing.
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }
    }.run { dismiss(); findViewById<TextView>(android.R.id.message)!!.text.toString() }

    /**
     * Fills both fields and taps sign-in without waiting; callers then wait for the started intent
     * or the dialog message.
     */
    private fun Activity.signIn(email: String, password: String) {
        type(R.id.et_email, email)
        type(R.id.et_password, password)
        click(R.id.btnSignIn)
    }

    /**
     * The !! fails on an intent that names no explicit component.
     */
    private fun assertMain(intent: Intent) = assertEquals(MainActivity::class.java.name, intent.component!!.className)

    /**
     * The verify screen is a fragment named in the extras, with the address it verifies in the
     * bundle under BUNDLE_KEY_EMAIL.
     */
    private fun assertVerifyScreen(intent: Intent, email: String) {
        assertEquals(EmailVerifyFragment::class.java.name, intent.getStringExtra("EXTRA_FRAGMENT_CLASS_NAME"))
        assertEquals(email, intent.getBundleExtra("EXTRA_BUNDLE")!!.getString("BUNDLE_KEY_EMAIL"))
    }

    @Test
    fun emailSignInOpensMain() {
        emailSignIn().signIn("haneul@example.com", "password1")
        assertMain(nextIntent("main"))
        // The Firebase user's uid maps back to the seeded server user with id 1, so the app signed
        // in as that account.
        assertEquals(1, server.userByUid(FirebaseAuth.getInstance().currentUser!!.uid)!!.int("id"))
    }

    @Test
    fun emailSignInRefusesMalformedEmailAndWrongPassword() {
        val form = emailSignIn()
        // An address without a top-level domain and a wrong password produce two different
        // messages, and neither attempt leaves a Firebase user signed in.
        form.signIn("haneul@example", "password1")
        assertEquals("이메일 혹은 비밀번호를 확인해주세요.", message())
        form.signIn("haneul@example.com", "password9")
        assertEquals("이메일 혹은 비밀번호가 잘못되었습니다.", message())
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun unverifiedEmailStaysUnverifiedUntilTheServerConfirmsIt() {
        emailSignIn().signIn("minjun@example.com", "password4")
        // An unverified account is routed to the verify screen for its own address, and no
        // Firebase session is kept.
        val verifyIntent = nextIntent("the verify screen")
        assertVerifyScreen(verifyIntent, "minjun@example.com")
        assertNull(FirebaseAuth.getInstance().currentUser)

        val verify = open(verifyIntent)
        val resend = verify.findViewById<ViewGroup>(R.id.llResendContainer)
        // Tapping the resend container records a verification mail on the server as an
        // address-to-kind pair.
        resend.performClick()
        assertEquals("이메일 전송이 완료되었습니다.", message())
        assertTrue(server.mails.contains("minjun@example.com" to "verification"))
        // The container's second child turns into a countdown; the regex accepts mm:ss text whose
        // minutes are 00 or 01.
        waitFor(what = "the resend countdown") { (resend.getChildAt(1) as TextView).text.takeIf { it.matches(Regex("0[01]:[0-9]{2}")) } }

        // Only the server is changed here; the app has to find out through the next sign-in.
        server.confirmEmailVerification("minjun@example.com")
        // The mail's link opens the email sign-in through the splash, with the email filled in.
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://m.messenger.example/sign-in-by-email?email=minjun@example.com"))).setup()
        // The link starts two screens: the first intent consumed is the email sign-in and the
        // second is SignInActivity. The address from the link's query is already in the email
        // field.
        val linked = next("the email sign-in")
        assertEquals(SignInActivity::class.java.name, nextIntent("the sign-in beneath it").component!!.className)
        assertEquals("minjun@example.com", linked.findViewById<EditText>(R.id.et_email).text.toString())
        // Only the password is typed, so reaching main depends on the prefilled email.
        linked.type(R.id.et_password, "password4")
        linked.click(R.id.btnSignIn)
        assertMain(nextIntent("main"))
    }

    @Test
    fun emailSignUpChecksItsFieldsThenSignsInOnceVerified() {
        val form = emailSignIn()
        form.click(R.id.tvEmailSignUp)
        val up = next("the sign-up")
        // Types a value, taps its check button and returns the dialog message, closing the dialog
        // before the next check.
        fun check(field: Int, value: String, button: Int): String = up.run { type(field, value); click(button); message() }
        // The email check answers three ways in turn: an address a seeded user already has, a
        // malformed one, then a free one.
        assertEquals("이미 사용중인 이메일입니다.", check(R.id.etEmail, "haneul@example.com", R.id.btnCheckEmailDuplicate))
        assertEquals("이메일을 확인해주세요.", check(R.id.etEmail, "jiwoo@example", R.id.btnCheckEmailDuplicate))
        assertEquals("사용 가능한 이메일입니다.", check(R.id.etEmail, "jiwoo@example.com", R.id.btnCheckEmailDuplicate))
        // Nickname checks cover a taken nickname, one with a space that fails the pattern, and a
        // free one.
        assertEquals("이미 사용중인 닉네임입니다.", check(R.id.etNickname, "김하늘", R.id.btnCheckNicknameDuplicate))
        assertEquals(up.getString(R.string.invalid_nickname_pattern), check(R.id.etNickname, "지우 1", R.id.btnCheckNicknameDuplicate))
        assertEquals("사용 가능한 닉네임입니다.", check(R.id.etNickname, "지우", R.id.btnCheckNicknameDuplicate))
        up.click(R.id.cbAllowAllTerms)
        // The confirmation matches the password, so the refusal that follows is the password-rule
        // message for the five-character "pass1", not a mismatch.
        up.type(R.id.etPasswordConfirm, "pass1")
        assertEquals("비밀번호는 영문 + 숫자 포함 8글자 이상이어야 합니다.", check(R.id.etPassword, "pass1", R.id.btnSignUp))
        up.type(R.id.etPasswordConfirm, "password7")
        up.type(R.id.etPassword, "password7")
        // With every field valid, sign-up starts the verify screen and records a verification
        // mail.
        up.click(R.id.btnSignUp)
        assertVerifyScreen(nextIntent("the verify screen"), "jiwoo@example.com")
        assertTrue(server.mails.contains("jiwoo@example.com" to "verification"))

        // The earlier email sign-in activity stays usable: before confirmation the same
        // credentials lead back to the verify screen, after it to main.
        form.signIn("jiwoo@example.com", "password7")
        assertVerifyScreen(nextIntent("the verify screen"), "jiwoo@example.com")
        server.confirmEmailVerification("jiwoo@example.com")
        form.signIn("jiwoo@example.com", "password7")
        assertMain(nextIntent("main"))
        // The signed-in server user carries the nickname chosen during sign-up.
        assertEquals("지우", server.userByUid(FirebaseAuth.getInstance().currentUser!!.uid)!!.str("nickname"))
    }

    @Test
    fun kakaoSignsInItsRegisteredUser() {
        // The Kakao SDK signs in as the device account set here, which the server already knows as
        // user 2.
        Session.setDeviceAccount("doyun")
        val screen = signInScreen().apply { buttons().btnKakao.performClick() }
        assertMain(nextIntent("main"))
        // No dialog may still be showing on the sign-in screen; a dialog's context is a wrapper
        // whose base is the activity it belongs to.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && (it.context as ContextWrapper).baseContext === screen })
        assertEquals(2, server.userByUid(FirebaseAuth.getInstance().currentUser!!.uid)!!.int("id"))
        // The next sign-in screen marks Kakao as the most recent method.
        val again = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        // For each of the five buttons, in this order, true when some TextView inside the button
        // shows the recent label and is visible.
        val recent = again.buttons().run { listOf(btnEmail, btnFacebook, btnKakao, btnNaver, btnGoogle) }.map { button ->
            views(button, TextView::class.java).any { it.text == again.getString(R.string.sign_in_recent) && it.visibility == View.VISIBLE }
        }
        // Only the third entry, Kakao, is marked.
        assertEquals(listOf(false, false, true, false, false), recent)
    }

    /** The social sign-up screen that Naver takes the device's new account "jiwoo" to. */
    private fun naverSignUp(): Activity {
        // The Naver account set here is not registered on the server, so the tap leads to social
        // sign-up.
        OAuthLogin.setDeviceAccount("jiwoo")
        signInScreen().buttons().btnNaver.performClick()
        return open(socialSignUp())
    }

    @Test
    fun naverNewAccountSignsUpWithANickname() {
        val up = naverSignUp()
        // The nine-character nickname is answered with the maximum-length warning rather than a
        // duplicate check.
        assertEquals("이미 사용중인 닉네임입니다.", up.checkNickname("박서연"))
        assertEquals(up.getString(R.string.nickname_max_length_warning), up.checkNickname("가나다라마바사아자"))
        assertEquals("사용 가능한 닉네임입니다.", up.checkNickname("지우"))
        up.click(R.id.cbAllowAllTerms)
        up.click(R.id.btnSignUp)
        assertMain(nextIntent("main"))
        // The new server user is found by its Naver type and token, and it is the same record as
        // the Firebase user's.
        assertEquals("지우", server.userBySocial("naver", "naver-token-jiwoo")!!.str("nickname"))
        assertEquals(server.userBySocial("naver", "naver-token-jiwoo"), server.userByUid(FirebaseAuth.getInstance().currentUser!!.uid))
    }

    @Test
    fun bothSignUpsRefuseANicknameWithABar() {
        OAuthLogin.setDeviceAccount("jiwoo")
        // One sign-in screen serves both paths: the email sign-up is reached from it first, then
        // Naver is tapped on it again.
        val screen = signInScreen()
        screen.buttons().btnEmail.performClick()
        val emailUp = next("the email sign-in").run { click(R.id.tvEmailSignUp); next("the sign-up") }
        // The same nickname with a bar is refused with different string resources:
        // invalid_nickname_pattern on email sign-up, nickname_validate_error on social sign-up.
        assertEquals(emailUp.getString(R.string.invalid_nickname_pattern), emailUp.checkNickname("ab|cd"))
        screen.buttons().btnNaver.performClick()
        val socialUp = open(socialSignUp())
        assertEquals(socialUp.getString(R.string.nickname_validate_error), socialUp.checkNickname("ab|cd"))
    }

    @Test
    fun aRefusedSocialSignUpEndsItsSpinnerAndCanBeTappedAgain() {
        val up = naverSignUp()
        assertEquals("사용 가능한 닉네임입니다.", up.checkNickname("지우"))
        up.click(R.id.cbAllowAllTerms)
        // Another user takes the nickname between the check and the tap
        server.user(2)!!.addProperty("nickname", "지우")
        // The same button view is tapped twice, so its clickable state shows whether the refused
        // attempt has ended.
        val button = up.findViewById<View>(R.id.btnSignUp)
        button.performClick()
        assertEquals("이미 사용중인 닉네임입니다.", message())
        // The button stays unclickable while the sign-up is in progress; waiting for it to turn
        // clickable, with no dialog left showing, proves the refusal ended that state.
        waitFor(what = "the spinner to end") { button.isClickable.takeIf { it } }
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        // A second tap reaches the server again and is refused with the same message.
        button.performClick()
        assertEquals("이미 사용중인 닉네임입니다.", message())
    }

    @Test
    fun facebookNewAccountGoesToSocialSignUpWithItsToken() {
        LoginManager.setDeviceAccount("jiwoo")
        signInScreen().buttons().btnFacebook.performClick()
        // Facebook's unregistered account reaches social sign-up with type FACEBOOK and the SDK's
        // token for that account.
        assertSocialSignUpWith("FACEBOOK", "facebook-token-jiwoo")
    }

    /** Taps Google on the sign-in screen and picks the device's account in the picker the tap opens. */
    private fun googleSignIn(account: String) {
        GoogleSignIn.setDeviceAccount(account)
        val screen = signInScreen().apply { buttons().btnGoogle.performClick() }
        // The Google tap starts the account picker, whose intent is consumed here.
        val picker = nextIntent("the Google account picker")
        // Delivers RESULT_OK to the screen for the request made with that intent, passing the same
        // intent back as the result data.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, picker)
    }

    @Test
    fun googleSignsInItsRegisteredUser() {
        googleSignIn("haneul")
        assertMain(nextIntent("main"))
        // The registered Google account maps to server user 1.
        assertEquals(1, server.userByUid(FirebaseAuth.getInstance().currentUser!!.uid)!!.int("id"))
    }

    @Test
    fun googleNewAccountGoesToSocialSignUpWithItsToken() {
        googleSignIn("jiwoo")
        // An unregistered Google account reaches social sign-up with type GOOGLE and its token.
        assertSocialSignUpWith("GOOGLE", "google-token-jiwoo")
    }

    @Test
    fun forgotAccountSendsThePasswordResetMail() {
        signInScreen().buttons().tvForgotAccount.performClick()
        val forgot = next("forgot account")
        // An account that matches no user is refused with a message on the same screen.
        forgot.type(R.id.etAccount, "없는계정")
        forgot.click(R.id.btnNext)
        assertEquals("일치하는 계정이 없습니다.", message())
        // A known address opens the password reset screen, which shows that user's nickname.
        forgot.type(R.id.etAccount, "doyun@example.com")
        forgot.click(R.id.btnNext)
        val reset = next("password reset")
        assertEquals("이도윤", reset.findViewById<TextView>(R.id.tvNickname).text.toString())
        reset.click(R.id.btnSendEmail)
        assertEquals("이메일 전송이 완료되었습니다.", message())
        // Sending records a password_reset mail for that address on the server.
        assertTrue(server.mails.contains("doyun@example.com" to "password_reset"))
    }
}
