/*
 * Tests the app's OfferwallActivity as opened from Home's toolbar button. Each test signs in a
 * seeded account, launches the app and taps the button, then checks what the roulette, the balloon
 * purchase and the vellezo button start. The roulette uses a free play, or a rewarded ad once that
 * is used up. RewardedAd.fill decides whether an ad loads, and it is reset after each test
 * together with the API server.
 */
package me.pelbemex.offerwall

import android.app.Activity
import android.view.View
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.ui.activity.offerwalllist.OfferwallListActivity
import com.eltetec.offerwall.EltetecOfferwall
import com.google.android.gms.ads.rewarded.RewardedAd
import me.pelbemex.R
import me.pelbemex.offerwall.VellezoHarness.app
import me.pelbemex.offerwall.VellezoHarness.fresh
import me.pelbemex.offerwall.VellezoHarness.next
import me.pelbemex.server.PelbemexServer
import me.pelbemex.start.StartHarness.launch
import me.pelbemex.start.StartHarness.open
import me.pelbemex.start.StartHarness.prepare
import me.pelbemex.start.StartHarness.signIn
import me.pelbemex.start.StartHarness.waitFor
import me.pelbemex.ui.ContainerActivity
import me.pelbemex.ui.WebContainerActivity
import me.pelbemex.ui.offerwall.OfferwallActivity
import me.pelbemex.ui.payment.PaymentFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's offerwall screen, reached from Home's toolbar against the API and vellezo stand-in servers. */
@RunWith(RobolectricTestRunner::class)
class OfferwallScreenTest {
    /**
     * openFromHome sets this, and every test calls openFromHome first.
     */
    private lateinit var screen: Activity

    /** Signs [email] in, starts the app and taps the offerwall button on Home. */
    private fun openFromHome(email: String, password: String) {
        prepare()
        // fresh(uid = null) clears the vellezo user, so the waits on Vellezo.uid only pass once
        // the screen has set the signed-in id.
        fresh(uid = null)
        signIn(email, password)
        val main = open(launch().second!!)
        // Home shows the toolbar button only after loading, so the test waits until it is shown.
        val button = waitFor(what = "the home offerwall button") { main.findViewById<View>(R.id.ivOfferwall)?.takeIf { it.isShown } }
        button.performClick()
        screen = open(next())
        assertEquals(OfferwallActivity::class.java, screen.javaClass)
    }

    private fun roulette() = waitFor(what = "the roulette") { screen.findViewById<View>(R.id.clRoulette) }

    @After
    fun tearDown() {
        RewardedAd.fill = false
        PelbemexServer.stop()
    }

    /** Taps the roulette until it opens a page (the tap does nothing until the promotion has loaded). */
    private fun playRoulette() = waitFor(what = "the roulette page") {
        screen.findViewById<View>(R.id.clRoulette).performClick()
        shadowOf(screen).nextStartedActivity
    }

    @Test
    fun freePlayOpensTheRoulettePageAndEachSdkGetsTheUserId() {
        openFromHome("doyun@example.com", "password2")
        waitFor(what = "the user id at the SDKs") { Vellezo.uid?.takeIf { it == "2" } }
        // The eltetec user id is read by reflection: userInfo from the SDK singleton, then userId,
        // which is declared on userInfo's superclass.
        val eltetecUser = EltetecOfferwall::class.java.getDeclaredField("userInfo").apply { isAccessible = true }.get(EltetecOfferwall.getInstance())
        assertEquals("2", eltetecUser.javaClass.superclass.getDeclaredField("userId").apply { isAccessible = true }.get(eltetecUser))
        val page = playRoulette()
        assertEquals(WebContainerActivity::class.java.name, page.component!!.className)
        assertEquals("https://m.rewards.example/roulette", page.getStringExtra("EXTRA_URL"))
    }

    @Test
    fun adPlayWatchesARewardedAdThenOpensTheRoulettePage() {
        RewardedAd.fill = true
        openFromHome("haneul@example.com", "password1")   // her free play is used; ad plays are left
        assertEquals("https://m.rewards.example/roulette", playRoulette().getStringExtra("EXTRA_URL"))
    }

    @Test
    fun adPlayWithNoAdToShowStaysOnTheScreen() {
        openFromHome("haneul@example.com", "password1")
        // Five taps with short sleeps and idles give an ad load time to finish. With fill left
        // false, none loads and nothing is started.
        repeat(5) { screen.findViewById<View>(R.id.clRoulette).performClick(); Thread.sleep(100); me.pelbemex.start.StartHarness.idle() }
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun buyBalloonsOpensThePaymentScreenAndTheVellezoButtonTheSdkList() {
        openFromHome("haneul@example.com", "password1")
        screen.findViewById<View>(R.id.iv_offerwall_charge).performClick()
        val payment = next()
        assertEquals(ContainerActivity::class.java.name, payment.component!!.className)
        assertEquals(PaymentFragment::class.java.name, payment.getStringExtra("EXTRA_FRAGMENT_CLASS_NAME"))
        assertEquals(app.getString(R.string.title_balloon_charge), payment.getStringExtra("EXTRA_TOOLBAR_TITLE"))

        waitFor(what = "the user id at vellezo") { Vellezo.uid?.takeIf { it == "1" } }
        screen.findViewById<View>(R.id.btnVellezo).performClick()
        // The vellezo button is only clicked after the SDK holds user 1, and it must start the
        // SDK's own list activity.
        assertEquals(OfferwallListActivity::class.java.name, next().component!!.className)
    }
}
