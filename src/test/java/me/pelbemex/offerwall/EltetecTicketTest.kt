/*
 * Covers the eltetec ticket screens, the mini offerwall view and the Unity bridge classes. Each
 * test starts from a prepared and initialised SDK, with 120 points and one history row for the
 * user on the server. ticketMain walks through the terms screen into the ticket main screen, and
 * the exchange flow starts from there. The tests read the server's codes, points and sent coupons
 * to check what the SDK sent, and collect listener callbacks in lists to check their order.
 */
package me.pelbemex.offerwall

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.eltetec.offerwall.EltetecMiniOfferwallListener
import com.eltetec.offerwall.EltetecOfferwall
import com.eltetec.offerwall.ui.list.MiniOfferwallView
import com.eltetec.offerwall.ui.ticket.EltetecOfferwallTicketActivity
import com.eltetec.offerwall.ui.ticket.EltetecOfferwallTicketTermActivity
import com.eltetec.offerwall.ui.ticket.EltetecOfferwallTicketWebview
import com.eltetec.offerwall.unity.EltetecOfferwallUnity
import com.eltetec.offerwall.unity.EltetecOfferwallUnityListener
import com.eltetec.offerwall.unity.EltetecOfferwallUnityPoint
import com.eltetec.offerwall.utils.loader.EltetecOfferwallPointListener
import com.eltetec.offerwall.utils.pref.Prefs
import me.pelbemex.R
import me.pelbemex.offerwall.EltetecHarness.USER
import me.pelbemex.offerwall.EltetecHarness.app
import me.pelbemex.offerwall.EltetecHarness.click
import me.pelbemex.offerwall.EltetecHarness.clickText
import me.pelbemex.offerwall.EltetecHarness.nextStarted
import me.pelbemex.offerwall.EltetecHarness.server
import me.pelbemex.offerwall.EltetecHarness.waitForTexts
import me.pelbemex.start.StartHarness.open
import me.pelbemex.start.StartHarness.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** The eltetec ticket exchange, mini offerwall and Unity bridge on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class EltetecTicketTest {
    /**
     * This is a getter, so each use sees the userInfo from the latest init; tests pass it to SDK
     * screens in intents and constructors.
     */
    private val user get() = EltetecOfferwall.getInstance().userInfo

    @Before
    fun setUp() {
        EltetecHarness.prepare()
        EltetecHarness.init()
        // The main screen and the history screen later show these points and this history row.
        server.points[USER] = 120
        server.addHistory(USER, "별빛 퍼즐", "적립", "+120")
    }

    private fun ticketMain(): Activity {
        val term = open(Intent(app, EltetecOfferwallTicketTermActivity::class.java).putExtra("userInfo", user))
        // Confirming before agreeing is refused with a toast. After agree-all, confirm stores the
        // agreement in Prefs and starts the main screen.
        click(term.findViewById(R.id.text_ticket_term_confirm))
        assertEquals("약관에 동의해 주세요.", ShadowToast.getTextOfLatestToast())
        click(term.findViewById(R.id.layout_ticket_agree_all))
        click(term.findViewById(R.id.text_ticket_term_confirm))
        assertTrue(Prefs.getInstance().getBoolean(app, "ticket_offerwall_terms_agree_key", false))
        // The main screen loads the balance and the coupon list in the background, so it is
        // returned only once those texts show.
        return open(nextStarted()).also { waitForTexts(it, "120장", "아메리카노", "티켓 40장", "크루아상") }
    }

    @Test
    fun ticketMainOpensHistoryHelpAndTheOfferwall() {
        val main = ticketMain()
        click(main.findViewById(R.id.layout_ticket_main_history))
        waitForTexts(open(nextStarted()), "티켓 내역", "별빛 퍼즐", "적립", "+120")
        click(main.findViewById(R.id.layout_ticket_main_help))
        waitForTexts(open(nextStarted()), "이용안내")
        click(main.findViewById(R.id.text_start_offerwall))
        // Only the started intent's class is checked; the wall itself is not opened here.
        assertEquals(EltetecOfferwallTicketActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun exchangeSendsACodeAndTheRightCodeBuysTheCoupon() {
        clickText(ticketMain().window.decorView, "아메리카노")
        val detail = open(nextStarted())
        waitForTexts(detail, "카페봄", "아메리카노", "40장", "교환한 쿠폰은 30일 동안 쓸 수 있습니다.")
        // Confirming with no verified phone is refused before the terms are checked.
        click(detail.findViewById(R.id.text_confirm))
        assertEquals("인증이 완료되지 않았습니다.", ShadowToast.getTextOfLatestToast())

        detail.findViewById<EditText>(R.id.edit_phone).setText("010-1234-5678")
        click(detail.findViewById(R.id.text_request_auth_code))
        // Requesting a code starts a countdown whose text begins with 02:5 for the first seconds.
        // The server stores the code under the phone number with its dashes removed.
        waitFor(what = "the countdown") { detail.findViewById<TextView>(R.id.text_confirm_auth_code).text.takeIf { it.startsWith("02:5") } }
        val code = server.codes.getValue("01012345678")
        detail.findViewById<EditText>(R.id.edit_auth_code).setText(code)
        click(detail.findViewById(R.id.text_confirm))
        // With the right code but no agreement, confirm asks for the terms.
        assertEquals("약관에 동의해 주세요.", ShadowToast.getTextOfLatestToast())

        // The agree row opens the webview with the server's privacy page for this media key.
        click(detail.findViewById(R.id.layout_agree))
        val terms = nextStarted()
        val url = terms.getStringExtra("url")!!
        assertEquals(System.getProperty("eltetec.api.baseUrl") + "etc/eltetec-media-key/orderprivacy.html", url)
        // The page has to contain the privacyokay scheme, the link the webview intercepts below.
        assertTrue("privacyokay://" in URL(url).readText())
        val web = Robolectric.buildActivity(EltetecOfferwallTicketWebview::class.java, terms).setup().get()
        val webView = web.findViewById<android.webkit.WebView>(R.id.webview)
        // Loading the privacyokay scheme makes the webview set RESULT_OK. That result is then
        // handed to the detail through receiveResult, since the test calls no activity-result
        // routing itself.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "privacyokay://")
        assertEquals(Activity.RESULT_OK, shadowOf(web).resultCode)
        shadowOf(detail).receiveResult(terms, Activity.RESULT_OK, null)

        // The wrong code is picked so that it always differs from the server's, whatever code was
        // generated.
        detail.findViewById<EditText>(R.id.edit_auth_code).setText(if (code == "0000") "1111" else "0000")
        click(detail.findViewById(R.id.text_confirm))
        waitFor(what = "the wrong-code toast") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "인증번호가 일치하지 않습니다." } }
        detail.findViewById<EditText>(R.id.edit_auth_code).setText(code)
        click(detail.findViewById(R.id.text_confirm))
        // The right code buys the coupon: the 40-ticket price takes 120 down to 80, and the server
        // records one P1 coupon for the phone number's digits.
        val sent = open(nextStarted())
        assertEquals(80, server.point(USER))
        assertEquals(listOf("01012345678" to "P1"), server.sentCoupons)
        waitForTexts(sent, "쿠폰 발송 완료")
        click(sent.findViewById(R.id.text_ticket_start_offerwall))
        assertEquals(EltetecOfferwallTicketActivity::class.java.name, nextStarted().component!!.className)
        assertEquals(Activity.RESULT_OK, shadowOf(sent).resultCode)
    }

    @Test
    fun miniOfferwallShowsThreeOffersAndReportsItsCodes() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val codes = mutableListOf<Int>()
        // The listener records 0 for success and the error code otherwise, so the list keeps the
        // order of the callbacks.
        val listener = object : EltetecMiniOfferwallListener {
            override fun onSuccess() { codes += 0 }
            override fun onError(code: Int, message: String?) { codes += code }
        }
        host.setContentView(MiniOfferwallView(host, user).createView(listener))
        waitFor(what = "the mini list") { codes.firstOrNull() }
        assertEquals(listOf(0), codes)
        assertEquals(3, host.findViewById<ListView>(R.id.listview_eltetec_offerwall_mini).adapter.count)
        clickText(host.window.decorView, "하루 가계부")
        // Clicking an offer first asks for confirmation in an alert; its positive button starts
        // the store link.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("https://play.example/ledger", nextStarted().dataString)
        // The opened offer leaves the list, which is asked for again
        waitFor(what = "the list again") { codes.takeIf { it == listOf(0, 0) } }

        // The loaded time is reset and the server's offers are emptied, so the new view loads
        // again and reports error 1004.
        Prefs.getInstance().save(app, "offerwall_loaded_time", 0L)
        server.offers.clear()
        codes.clear()
        MiniOfferwallView(host, user).createView(listener)
        waitFor(what = "no ads") { codes.firstOrNull() }
        assertEquals(1004, codes[0])

        // With the phone permission denied, error 1006 is already in the list when createView
        // returns, without any wait.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        codes.clear()
        MiniOfferwallView(host, user).createView(listener)
        assertEquals(listOf(1006), codes)
    }

    @Test
    fun unityBridgeRelaysTheWallAndUsesPoints() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val points = mutableListOf<String>()
        val pointListener = object : EltetecOfferwallPointListener {
            override fun onReceivePoint(point: Int) { points += "point $point" }
            override fun onErrorReceivePoint(msg: String?) { points += "point error $msg" }
            override fun onResultPoint(point: Int) { points += "left $point" }
            override fun onErrorResultPoint(msg: String?) { points += "use error $msg" }
        }
        // With userInfo cleared, getPoint reports the uninitialised error through the listener
        // before init.
        EltetecOfferwall.getInstance().setuserInfo(null)
        val bridge = EltetecOfferwallUnityPoint(host, pointListener)
        bridge.getPoint()
        assertEquals(listOf("point error Eltetec uninitialized"), points)
        bridge.init("eltetec-media-key", USER)
        // Each call waits until the listener has one more entry, so replies line up with calls.
        // The balance is 120, using 50 leaves 70, and 500 is refused for lack of points.
        for (call in listOf({ bridge.getPoint() }, { bridge.usePoint(50) }, { bridge.usePoint(500) })) {
            val before = points.size
            call()
            waitFor(what = "the point reply") { points.takeIf { it.size > before } }
        }
        assertEquals(listOf("point 120", "left 70", "use error 포인트가 부족합니다."), points.drop(1))

        val events = mutableListOf<String>()
        val wall = EltetecOfferwallUnity(host, object : EltetecOfferwallUnityListener {
            override fun onOfferwallLoadComplete() { events += "loaded" }
            override fun onOfferwallLoadError() { events += "error" }
            override fun onOfferwallClosed() { events += "closed" }
        })
        wall.init("eltetec-media-key", USER)
        wall.setOfferwallType(3)
        // startOfferwall starts the wall activity. Finishing it leads the listener to
        // load-complete and then closed, which arrive later and are therefore waited for.
        wall.startOfferwall()
        open(nextStarted()).finish()
        waitFor(what = "the broadcasts") { events.takeIf { it.size == 2 } }
        assertEquals(listOf("loaded", "closed"), events)
    }
}
