/*
 * Runs the app's balloon payment screens against PelbemexServer under Robolectric. Each test
 * prepares the server, signs in and launches the app from the splash, then opens screens by deep
 * link or intent. It checks visible texts, started intents and the user's record at the server.
 * Play billing is swapped through BillingClient.store for a PaidStore or an inline Store, and
 * tearDown puts back UNPAID, resets RxJava's plugins and stops the server. Fragment screens start
 * as container activities that name their fragment in EXTRA_FRAGMENT_CLASS_NAME, and next matches
 * these as well as plain component names.
 */
package me.pelbemex.payment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import io.reactivex.plugins.RxJavaPlugins
import me.pelbemex.R
import me.pelbemex.common.DeepLinkIntent
import me.pelbemex.model.PaymentInflow
import me.pelbemex.server.PelbemexServer
import me.pelbemex.server.int
import me.pelbemex.server.sub
import me.pelbemex.start.StartHarness.launch
import me.pelbemex.start.StartHarness.open
import me.pelbemex.start.StartHarness.prepare
import me.pelbemex.start.StartHarness.signIn
import me.pelbemex.start.StartHarness.views
import me.pelbemex.start.StartHarness.visibleTexts
import me.pelbemex.start.StartHarness.waitFor
import me.pelbemex.ui.WebContainerActivity
import me.pelbemex.ui.common.TransparentActivity
import me.pelbemex.ui.episodePayment.EpisodePaymentFragment
import me.pelbemex.ui.offerwall.OfferwallActivity
import me.pelbemex.ui.offerwall.OfferwallFragment
import me.pelbemex.ui.payment.PaymentFragment
import me.pelbemex.ui.payment.history.PaymentHistoryFragment
import me.pelbemex.ui.payment.paymentFail.PaymentFailFragment
import me.pelbemex.ui.payment.paymentSuccess.PaymentSuccessFragment
import me.pelbemex.ui.splash.SplashActivity
import me.pelbemex.web.PelbemexWebInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlin.concurrent.thread

/** Balloons, Play purchases, histories and the episode payment screen, from the running app against the API stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    /**
     * Kept as the context for building deep-link intents; mainIntent is the main screen intent
     * that launch returned, used by pageBridge.
     */
    private lateinit var splash: SplashActivity
    private var mainIntent: Intent? = null
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    private val user get() = PelbemexServer.state.user(1)!!
    /**
     * Read from the server on every call. The user starts at 300 gold, so 300 means nothing was
     * credited and 310 means one 10-balloon purchase was.
     */
    private fun gold() = user.sub("balloon_detail").int("gold")

    @Before
    fun start() {
        prepare()
        signIn("haneul@example.com", "password1")
        // launch returns the splash activity and the intent it started, in that order.
        launch().let { (s, m) -> splash = s; mainIntent = m }
    }

    @After
    fun tearDown() {
        // store is set on BillingClient itself, so without this reset a test's PaidStore or inline
        // store would carry into the next test.
        BillingClient.store = BillingClient.UNPAID
        RxJavaPlugins.reset()
        PelbemexServer.stop()
    }

    /**
     * The payment deep link yields a stack of intents, and the last one is the payment screen.
     */
    private fun openPayment(): Activity = open(DeepLinkIntent.processDeepLinkPayment(splash).intents.last())

    /**
     * Re-reads the visible texts on each poll and names them in the failure message.
     */
    private fun waitForText(a: Activity, text: String) = waitFor(what = "\"$text\" in ${visibleTexts(a)}") { visibleTexts(a).takeIf { text in it } }

    /**
     * Finds the shown TextView with exactly this text, then climbs to the nearest ancestor with a
     * click listener, since a row may take the tap on its container rather than on its label.
     */
    private fun click(a: Activity, text: String) {
        var v: View = views(a.window.decorView, TextView::class.java).first { it.isShown && it.text.toString() == text }
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /**
     * nextStartedActivity removes each intent it returns, so intents that match neither the
     * fragment extra nor the component are dropped while waiting.
     */
    private fun next(className: String): Intent = waitFor(what = className) { app.nextStartedActivity?.takeIf {
        it.getStringExtra("EXTRA_FRAGMENT_CLASS_NAME") == className || it.component?.className == className } }

    @Test
    fun paymentShowsTheBalanceTheItemsAndLinksToHistories() {
        val payment = openPayment()
        // The 10-balloon item appearing means the item list has loaded.
        waitForText(payment, "풍선 10개")
        val texts = visibleTexts(payment)
        assertTrue(texts.toString(), texts.any { "330" in it })
        assertTrue(texts.toString(), texts.any { it.startsWith("풍선 100개") })
        click(payment, "충전 내역")
        // Each history link starts PaymentHistoryFragment with its own item type under
        // PAYMENT_ITEM_TYPE_KEY: BALLOON for one link, COIN for the other.
        assertEquals("BALLOON", next(PaymentHistoryFragment::class.java.name).getBundleExtra("EXTRA_BUNDLE")!!.getString("PAYMENT_ITEM_TYPE_KEY"))
        click(payment, "코인 사용 내역")
        assertEquals("COIN", next(PaymentHistoryFragment::class.java.name).getBundleExtra("EXTRA_BUNDLE")!!.getString("PAYMENT_ITEM_TYPE_KEY"))
        click(payment, "무료로 풍선 받기")
        next(OfferwallFragment::class.java.name)
    }

    @Test
    fun anUnpaidPurchaseShowsItsErrorAndAnotherTapAsksTheStoreAgain() {
        val asked = ArrayList<List<String>>()
        // This store offers no products and records every request; Store's other members keep
        // their interface defaults.
        BillingClient.store = object : BillingClient.Store {
            override fun skuDetails(skus: List<String>): List<SkuDetails> = emptyList<SkuDetails>().also { asked += skus }
        }
        val errors = ArrayList<Throwable>()
        // Errors RxJava cannot deliver land in this list, which must stay empty through both
        // failed taps.
        RxJavaPlugins.setErrorHandler { errors += it }
        val payment = openPayment()
        waitForText(payment, "풍선 10개")
        click(payment, "풍선 10개")
        val first = waitFor(what = "the billing error") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        first.dismiss()
        click(payment, "풍선 10개")
        // The second dialog must be a new one, not the first one dismissed, and the store must
        // have been asked twice, so the failed lookup was not reused.
        waitFor(what = "the second billing error") { ShadowDialog.getLatestDialog()?.takeIf { it !== first && it.isShowing } }
        assertEquals(2, asked.size)
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun aPendingPurchaseIsNotVerified() {
        // purchaseState 4 makes every new purchase pending, as PaidStore defines.
        val pending = PaidStore(purchaseState = 4).also { BillingClient.store = it }
        val payment = openPayment()
        waitForText(payment, "풍선 10개")
        click(payment, "풍선 10개")
        waitFor(what = "the purchase state error") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // PaidStore owns the pending purchase and records it at the server, but the app credits
        // nothing: gold stays 300, the purchase is not consumed and no payment is processed.
        assertEquals(300, gold())
        assertEquals(1, pending.owned().size)
        assertTrue(PelbemexServer.state.list("payments").none { it["processed"].asBoolean })
    }

    @Test
    fun aPurchaseIsVerifiedConsumedAndShownWithTheOldAndNewBalance() {
        val store = PaidStore().also { BillingClient.store = it }
        // Entering from the offerwall sets the OFFERWALL inflow. The payment screen then hides the
        // free-balloon link, and the success screen hands the inflow back when confirmed.
        val offerwall = open(Intent(splash, OfferwallActivity::class.java)) as OfferwallActivity
        offerwall.startPaymentContainer()
        val payment = open(next(PaymentFragment::class.java.name))
        waitForText(payment, "풍선 50개")
        assertTrue("무료로 풍선 받기" !in visibleTexts(payment))
        click(payment, "풍선 50개")
        // Buying 50 balloons goes straight to the success screen and finishes the payment screen.
        // At the server, gold goes from 300 to 350 and silver becomes 25, and the store no longer
        // owns the purchase.
        val success = open(next(PaymentSuccessFragment::class.java.name))
        assertTrue(payment.isFinishing)
        assertEquals(350, gold())
        assertEquals(25, user.sub("balloon_detail").int("silver"))
        assertTrue(store.owned().isEmpty())
        waitFor(what = "the balances") { success.findViewById<TextView>(R.id.tvBeforeBalloon).text.takeIf { "385" in it } }
        assertTrue(success.findViewById<TextView>(R.id.tvAfterBalloon).text.contains("330"))
        click(success, "확인")
        assertTrue(success.isFinishing)
        // Confirming success reopens the payment screen with the same OFFERWALL inflow.
        assertEquals(PaymentInflow.OFFERWALL, next(PaymentFragment::class.java.name).getBundleExtra("EXTRA_BUNDLE")!!.getSerializable("EXTRA_INFLOW"))
    }

    @Test
    fun anUnconsumedPurchaseIsResubmittedAndCreditedOnce() {
        val store = PaidStore().also { BillingClient.store = it }
        // A purchase already owned before the screen opens. Opening payment submits it without a
        // tap and shows success.
        store.own("balloon_10", "token-left")
        openPayment()
        val success = open(next(PaymentSuccessFragment::class.java.name))
        // 300 + 10 = 310 gold.
        assertEquals(310, gold())
        assertTrue(store.owned().isEmpty())
        // Back finishes the success screen and starts nothing after it.
        success.onBackPressed()
        assertTrue(success.isFinishing)
        assertEquals(null, app.nextStartedActivity)
        // The consume was lost: the store still owns the purchase, which the server has processed.
        store.own("balloon_10", "token-left")
        openPayment()
        waitFor(what = "the consume") { store.owned().isEmpty() }
        assertEquals(310, gold())
    }

    @Test
    fun balloonHistoriesPageThroughTheServerHistory() {
        // Adds 25 history entries, more than fit on the first 20-row page.
        repeat(25) { PelbemexServer.state.changeBalance(user, "PT", 1, "출석 보상 $it", "reward") }
        val history = open(DeepLinkIntent.processDeepLinkBalloonHistories(splash).intents.last())
        val list = history.findViewById<RecyclerView>(R.id.rvHistoryList)
        // The first page holds 20 rows, and the last entry added, number 24, is among them.
        waitFor(what = "the first page") { list.adapter!!.itemCount.takeIf { it == 20 } }
        assertTrue(visibleTexts(history).toString(), visibleTexts(history).contains("출석 보상 24"))
        // Scrolling to the last row of the first page loads the next page, after which the adapter
        // holds 27 rows.
        list.scrollToPosition(19)
        waitFor(what = "the second page") { list.adapter!!.itemCount.takeIf { it == 27 } }
    }

    @Test
    fun backOnAWebPaymentPageShowsTheFailScreen() {
        // A web container on a card payment page; pressing back there counts as a failed payment.
        val web = open(Intent(splash, WebContainerActivity::class.java).putExtra("EXTRA_URL", "https://m.app.example/imp-payment/?method=card&item_id=1"))
        // Back finishes the web screen and starts the fail screen.
        web.onBackPressed()
        assertTrue(web.isFinishing)
        val fail = open(next(PaymentFailFragment::class.java.name))
        click(fail, "확인")
        assertTrue(fail.isFinishing)
    }

    /** The script bridge of Main's web tab, as a page finds it. */
    private fun pageBridge(): PelbemexWebInterface {
        // Opens Main, switches its bottom navigation to the search tab and waits for a shown
        // WebView. It then takes the object registered under the bridge's script name.
        val main = open(mainIntent!!)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.search
        val webView = waitFor(what = "the web tab") { views(main.window.decorView, WebView::class.java).firstOrNull { it.isShown } }
        return shadowOf(webView).getJavascriptInterface("PelbemexAndroidInterface") as PelbemexWebInterface
    }

    /** Calls the bridge on a thread of its own, as a page's script does, and opens the screen it starts. */
    private fun openEpisodePaymentFromAPage(storyId: Int, episodeId: Int): Activity {
        val bridge = pageBridge()
        // The bridge is called on a new thread and joined, as a page's script calls it off the
        // main thread; the started intent is awaited afterwards.
        thread { bridge.openEpisodePayment(storyId, episodeId) }.join()
        val intent = next(EpisodePaymentFragment::class.java.name)
        // The episode payment fragment runs inside a TransparentActivity container.
        assertEquals(TransparentActivity::class.java.name, intent.component!!.className)
        return open(intent)
    }

    @Test
    fun aStoryPageOpensTheEpisodePaymentWithItsPurchaseInfoAndItems() {
        val stories = PelbemexServer.state.data.getAsJsonArray("stories")
        // Adds story 90 as a deep copy of story 1, with a new id and title and one episode, 901,
        // priced at 3 balloons and 2 to rent.
        stories.add(stories.first { it.asJsonObject["id"].asInt == 1 }.asJsonObject.deepCopy().apply {
            addProperty("id", 90)
            addProperty("title", "새벽의 편지")
            add("episodes", JsonParser.parseString("""[{"id":901,"title":"7화","balloon":3,"rented_balloon":2}]"""))
        })
        val episode = openEpisodePaymentFromAPage(90, 901)
        waitForText(episode, "새벽의 편지")
        waitForText(episode, "풍선 10개")
        assertTrue(visibleTexts(episode).toString(), episode.findViewById<TextView>(R.id.tvEpisodeName).text.contains("7화"))
        // The payment items inside the episode screen are a child fragment in clPayment, and they
        // must be given the EPISODE inflow.
        val items = (episode as FragmentActivity).supportFragmentManager.fragments.first { it.javaClass.name == EpisodePaymentFragment::class.java.name }
            .childFragmentManager.findFragmentById(R.id.clPayment)!!
        assertEquals(PaymentInflow.EPISODE, items.arguments!!.getSerializable("EXTRA_INFLOW"))
        // The first clickable ImageView without an id is taken as the info button; it shows a
        // dialog.
        views(episode.window.decorView, ImageView::class.java).first { it.id == View.NO_ID && it.hasOnClickListeners() }.performClick()
        val dialog = waitFor(what = "the info dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        dialog.dismiss()
        episode.onBackPressed()
        assertTrue(episode.isFinishing)
    }

    @Test
    fun anEpisodeThatTheServerDoesNotKnowShowsItsErrorAndNoPurchaseInfo() {
        // Story 1 holds no episode 999, so the server answers with an error. The dialog shows that
        // message, and the story title stays empty.
        val episode = openEpisodePaymentFromAPage(1, 999)
        val dialog = waitFor(what = "the error") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals("존재하지 않는 회차입니다.", dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals("", episode.findViewById<TextView>(R.id.tvStoryTitle).text.toString())
    }
}
