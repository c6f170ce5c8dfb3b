/*
 * Checks that pelbemex-app links reach their screens and that Facebook's deferred link is followed
 * at startup. A link is resolved through the manifest to DeepLinkActivity, which is driven through
 * its lifecycle. Every activity it starts is then drained from Robolectric's queue of started
 * activities, oldest first, and the tests assert on those intents. Each test calls
 * StartHarness.prepare before anything else, and signs in first where a link should reach its
 * screen. ShadowAppLinkData.target is shared by all tests, so tearDown clears it and stops the
 * local server, keeping state from one test out of the next.
 */
package me.pelbemex.push

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.facebook.applinks.AppLinkData
import me.pelbemex.PelbemexApplication
import me.pelbemex.common.processNativeDeepLink
import me.pelbemex.server.PelbemexServer
import me.pelbemex.start.StartHarness
import me.pelbemex.ui.ContainerActivity
import me.pelbemex.ui.DeepLinkActivity
import me.pelbemex.ui.MainActivity
import me.pelbemex.ui.WebContainerActivity
import me.pelbemex.ui.offerwall.OfferwallActivity
import me.pelbemex.ui.payment.PaymentFragment
import me.pelbemex.ui.payment.history.PaymentHistoryFragment
import me.pelbemex.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Facebook's answer to the deferred app link request: the link that [target] names, or none. */
@Implements(AppLinkData::class)
class ShadowAppLinkData {
    /**
     * Lives in a companion object so the static fetch below and the tests share one value, which
     * tearDown resets to null.
     */
    companion object {
        /**
         * Null answers the fetch with no link at all; a string is wrapped as the link's target
         * URL.
         */
        var target: String? = null

        @JvmStatic
        @Implementation
        fun fetchDeferredAppLinkData(context: Context, handler: AppLinkData.CompletionHandler) {
            // Calls the handler at once, on the caller's thread. The intent carries an
            // al_applink_data bundle with target_url, which is the form createFromAlApplinkData
            // reads the link from.
            handler.onDeferredAppLinkDataFetched(target?.let { t ->
                AppLinkData.createFromAlApplinkData(Intent().putExtra("al_applink_data", android.os.Bundle().apply { putString("target_url", t) }))
            })
        }
    }
}

/** pelbemex-app:// links through the manifest's handler activity, from inside the app, and Facebook's deferred link. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAppLinkData::class])
class DeepLinkTest {
    /**
     * A getter, so each use asks Robolectric for the application's shadow again.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** The activities started since the last call, oldest first. */
    private fun started(): List<Intent> = generateSequence { app.nextStartedActivity }.toList().asReversed()

    /** Opens [link] as a browser would: through the activity that the manifest names for it. */
    private fun follow(link: String): Pair<Activity, List<Intent>> {
        // An ACTION_VIEW intent carrying the parsed link, as a browser would send it.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // Resolution goes through the manifest's intent filters. The !! fails the test when no
        // activity accepts the scheme.
        val handler = RuntimeEnvironment.getApplication().packageManager.resolveActivity(view, 0)!!.activityInfo.name
        // Fails here, before anything is started, if the manifest sends the link to any other
        // activity.
        assertEquals(DeepLinkActivity::class.java.name, handler)
        // setup() runs create, start and resume, so the activity handles the link before this
        // returns.
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, view).setup().get()
        // started() empties the queue, so the next follow only sees the activities that its own
        // link started.
        return activity to started()
    }

    @After
    fun tearDown() {
        // Without this, a later test's startup fetch would still receive the last deferred link.
        ShadowAppLinkData.target = null
        PelbemexServer.stop()
    }

    @Test
    fun linksReachTheirScreensBehindTheSplash() {
        // Preparing and signing in come before the first link. Signed out, the link only reaches
        // the splash, as the next test shows.
        StartHarness.prepare()
        StartHarness.signIn("haneul@example.com", "password1")
        // The handler finishes itself, and its starts come out in order: the splash first, then
        // the target.
        val (handler, offerwall) = follow("pelbemex-app://offerwall")
        assertTrue(handler.isFinishing)
        assertEquals(listOf(SplashActivity::class.java.name, OfferwallActivity::class.java.name), offerwall.map { it.component!!.className })
        // Only the target, the last start, is checked for the deep link flag.
        assertTrue(offerwall.last().getBooleanExtra("is_deep_link_flag", false))

        // The query parameter inflow=push arrives as the extra "inflow" with the value "push".
        val payment = follow("pelbemex-app://payment?inflow=push").second.last()
        assertEquals(PaymentFragment::class.java.name, payment.getStringExtra("EXTRA_FRAGMENT_CLASS_NAME"))
        assertEquals("push", payment.getStringExtra("inflow"))

        // The path balloon/histories chooses the payment history fragment. The item type comes
        // inside the nested EXTRA_BUNDLE, not as a top-level extra.
        val histories = follow("pelbemex-app://balloon/histories").second.last()
        assertEquals(PaymentHistoryFragment::class.java.name, histories.getStringExtra("EXTRA_FRAGMENT_CLASS_NAME"))
        assertEquals("BALLOON", histories.getBundleExtra("EXTRA_BUNDLE")!!.getString("PAYMENT_ITEM_TYPE_KEY"))

        val web = follow("pelbemex-app://web?url=https%3A%2F%2Fm.app.example%2Fstories%2F3").second.last()
        assertEquals(WebContainerActivity::class.java.name, web.component!!.className)
        val page = StartHarness.open(web)
        assertEquals("https://m.app.example/stories/3", page.intent.getStringExtra("EXTRA_URL"))
    }

    @Test
    fun aSignedOutUserGetsTheSplashWhichKeepsTheLink() {
        StartHarness.prepare()
        // single() asserts that the splash is the only activity started while signed out.
        val splash = follow("pelbemex-app://payment").second.single()
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        // Opening the splash stores the pending link on the application, where it waits until
        // sign-in.
        StartHarness.open(splash)
        assertEquals(Uri.parse("pelbemex-app://payment"), (RuntimeEnvironment.getApplication() as PelbemexApplication).deferredDeepLinkUri)
    }

    @Test
    fun unknownLinksOpenNothingAndAWebLinkWithoutUrlOpensAnEmptyContainer() {
        StartHarness.prepare()
        StartHarness.signIn("haneul@example.com", "password1")
        // An unknown host still finishes the handler, but starts nothing at all.
        val (handler, none) = follow("pelbemex-app://nowhere")
        assertTrue(handler.isFinishing && none.isEmpty())
        // A web link with an extra path segment is not handled, so processNativeDeepLink returns
        // false.
        assertFalse(processNativeDeepLink(handler, Uri.parse("pelbemex-app://web/nowhere")))
        // A bare web link still starts the container, only without a url extra.
        val web = follow("pelbemex-app://web").second.last()
        assertEquals(WebContainerActivity::class.java.name, web.component!!.className)
        assertEquals(null, web.getStringExtra("url"))
        // The container needs a url: without one it refuses to start
        assertTrue(runCatching { StartHarness.open(web) }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun facebookDeferredLinkIsFollowedByMain() {
        StartHarness.prepare()
        StartHarness.signIn("haneul@example.com", "password1")
        // Set before launch, so the fetch made during startup returns this link.
        ShadowAppLinkData.target = "pelbemex-app://offerwall"
        // launch().second is the intent the launch started, and opening it yields the main screen.
        val main = StartHarness.open(StartHarness.launch().second!!)
        assertTrue(main is MainActivity)
        // The offerwall is the last activity started, after main.
        assertEquals(OfferwallActivity::class.java.name, started().last().component!!.className)
        // Nothing is left pending on the application afterwards.
        assertEquals(null, (RuntimeEnvironment.getApplication() as PelbemexApplication).deferredDeepLinkUri)
    }
}
