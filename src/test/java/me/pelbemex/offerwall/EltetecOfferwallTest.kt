/*
 * Drives the eltetec offerwall through its own screens. Before each test, EltetecHarness gives the
 * SDK a fresh EltetecServer and opens the wall as the app does, with type 3. The tests then click
 * through the SDK's views and check both the visible texts and the server's recorded state: calls,
 * targets, points and inquiries. Every wait goes through StartHarness.waitFor, because the SDK
 * loads in the background and posts its results back. assertDialogEnds is the shared ending for
 * refusals: an alert with a fixed message whose confirm button finishes the wall.
 */
package me.pelbemex.offerwall

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.eltetec.offerwall.ui.contact.EltetecContactActivity
import com.eltetec.offerwall.ui.premium.EltetecPremiumDetailActivity
import com.eltetec.offerwall.ui.ticket.EltetecOfferwallTicketActivity
import com.eltetec.offerwall.utils.pref.Prefs
import com.eltetec.server.EltetecServer
import me.pelbemex.R
import me.pelbemex.offerwall.EltetecHarness.USER
import me.pelbemex.offerwall.EltetecHarness.app
import me.pelbemex.offerwall.EltetecHarness.click
import me.pelbemex.offerwall.EltetecHarness.clickText
import me.pelbemex.offerwall.EltetecHarness.dialogWith
import me.pelbemex.offerwall.EltetecHarness.nextStarted
import me.pelbemex.offerwall.EltetecHarness.openWall
import me.pelbemex.offerwall.EltetecHarness.server
import me.pelbemex.offerwall.EltetecHarness.texts
import me.pelbemex.offerwall.EltetecHarness.waitForTexts
import me.pelbemex.server.PelbemexServer
import me.pelbemex.start.StartHarness
import me.pelbemex.start.StartHarness.waitFor
import me.pelbemex.ui.offerwall.OfferwallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** The eltetec offerwall (premium type, as the app sets it) on its server stand-in. */
@RunWith(RobolectricTestRunner::class)
class EltetecOfferwallTest {
    /**
     * Each test starts with a new server, no user set on the SDK singleton, the phone permission
     * granted and the terms already agreed, so the wall opens without those prompts.
     */
    @Before
    fun setUp() = EltetecHarness.prepare()

    /** The alert with [message] shows; its confirm button ends [wall]. */
    private fun assertDialogEnds(wall: Activity, message: String) {
        // This polls until the newest alert is showing, so an earlier dismissed alert cannot pass.
        // The message is read from the shadow because AlertDialog has no public getter for it.
        val alert = waitFor(what = "\"$message\"") { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        assertEquals(message, shadowOf(alert).message)
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling runs the work that the click posted, so finish has been called before isFinishing
        // is read.
        StartHarness.idle()
        assertTrue(wall.isFinishing)
    }

    @Test
    fun offerwallScreenButtonsOpenTheirSdks() {
        // The app's own sign-in and launch run first, so the offerwall screen opens for a
        // signed-in account; the log checks below expect user 1 at both SDKs.
        StartHarness.prepare()
        StartHarness.signIn("haneul@example.com", "password1")
        StartHarness.open(StartHarness.launch().second!!)
        val screen = StartHarness.open(Intent(app, OfferwallActivity::class.java))
        // The screen sets up the eltetec SDK, but userInfo is not filled at once, so the clicks
        // below wait until it is.
        waitFor(what = "the SDK init") { com.eltetec.offerwall.EltetecOfferwall.getInstance().userInfo }
        // Clearing the log leaves only lines written by the two clicks, so the any checks cannot
        // match earlier output.
        ShadowLog.clear()
        screen.findViewById<View>(R.id.btnTnk).performClick()
        screen.findViewById<View>(R.id.btnAdPopcorn).performClick()
        // These two buttons are checked only through the log lines their SDKs write, with the key
        // and the user id in the message.
        assertTrue(ShadowLog.getLogsForTag("TnkSession").any { it.msg == "showAdList tnk-cpi-key for 1" })
        assertTrue(ShadowLog.getLogsForTag("IgawAdpopcorn").any { it.msg == "openOfferWall for 1" })

        screen.findViewById<View>(R.id.btnEltetec).performClick()
        // Other activities may be started first. Each poll pops one intent and keeps waiting until
        // one targets the ticket activity, which is this offerwall type's wall.
        val intent = waitFor(what = "the offerwall") {
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == EltetecOfferwallTicketActivity::class.java.name }
        }
        val wall = StartHarness.open(intent)
        waitForTexts(wall, "별빛 퍼즐", "하루 가계부", "일반", "추천", "프리미엄")
        assertFalse("새봄 쇼핑" in texts(wall))
        // EltetecHarness.click idles 600 ms before clicking, past the SDK's 500 ms throttle, so
        // back-to-back tab clicks are not dropped.
        click(wall.findViewById(R.id.text_eltetec_tab2))
        waitForTexts(wall, "새봄 쇼핑")
        click(wall.findViewById(R.id.text_eltetec_tab3))
        waitForTexts(wall, "구름 여행")
        // The third tab replaces the list, so the offer from the first tab is no longer shown.
        assertFalse("별빛 퍼즐" in texts(wall))
        // Only this test starts the app's API server, through StartHarness, so it stops that
        // server here.
        PelbemexServer.stop()
    }

    @Test
    fun targetPopupSendsTheTargetAndItsExitWaitsADay() {
        // popupFlag makes the server ask for the target popup when the wall opens.
        server.popupFlag = true
        var wall = openWall()
        val popup = waitFor(what = "the target popup") { dialogWith(R.id.text_eltetec_target_telecom) }
        // pick opens one field's picker, reads the label of the given row through the adapter's
        // getView, then selects that row. It returns the label so the test can compare it with
        // what the server stores.
        fun pick(field: Int, row: Int): String {
            click(popup.findViewById(field))
            val list = waitFor(what = "the picker") { dialogWith(R.id.listview_eltetec) }.findViewById<ListView>(R.id.listview_eltetec)
            val label = list.adapter.getView(row, null, list).findViewById<TextView>(R.id.text_eltetec_target_item).text.toString()
            list.performItemClick(null, row, 0)
            return label
        }
        // Completing with nothing chosen is refused with a toast asking for the carrier.
        click(popup.findViewById(R.id.text_eltetec_offerwall_target_complete))
        assertEquals("통신사를 선택해 주세요.", ShadowToast.getTextOfLatestToast())
        assertEquals("KT", pick(R.id.text_eltetec_target_telecom, 1))
        pick(R.id.text_eltetec_target_sex, 1)
        // The age row's label ends in a suffix; removing it leaves the birth year the server
        // receives, so the year is not hard-coded, and row 30 only has to exist.
        val year = pick(R.id.text_eltetec_target_age, 30).removeSuffix("년생")
        click(popup.findViewById(R.id.text_eltetec_offerwall_target_complete))
        waitForTexts(wall, "별빛 퍼즐")
        // server.targets maps the user id to the carrier, the sex value (row 1 sends 2) and the
        // birth year.
        assertEquals(Triple("KT", "2", year), server.targets[USER])

        // The second open shows the popup again. Leaving it with exit instead of complete stores a
        // popup date in Prefs, which the third open depends on.
        wall.finish()
        wall = openWall()
        val again = waitFor(what = "the popup again") { dialogWith(R.id.text_eltetec_target_telecom) }
        click(again.findViewById(R.id.text_eltetec_offerwall_target_exit))
        waitForTexts(wall, "별빛 퍼즐")
        assertTrue(Prefs.getInstance().getLong(app, "offerwall_popup_date", 0L) > 0)

        wall.finish()
        // calls is cleared so that only the third open is recorded. With the date stored, that
        // open makes just the set and offer calls and shows no popup.
        server.calls.clear()
        wall = openWall()
        waitForTexts(wall, "별빛 퍼즐")
        assertEquals(listOf("set", "offer"), server.calls)
        assertNull(dialogWith(R.id.text_eltetec_target_telecom))
    }

    @Test
    fun premiumOfferGoesFromJoinToInstallCheckToComplete() {
        val wall = openWall()
        waitForTexts(wall, "별빛 퍼즐")
        clickText(wall.window.decorView, "별빛 퍼즐")
        // The detail is built from the started intent with an ActivityController, so the test can
        // pause and resume it to trigger the install re-check.
        val detail = Robolectric.buildActivity(EltetecPremiumDetailActivity::class.java, nextStarted()).setup()
        val join = detail.get().findViewById<TextView>(R.id.text_detail_ad_join)
        // The join button's text tracks the offer's state: join and earn 30 first, then install
        // check, then done.
        waitFor(what = "state 1") { join.text.takeIf { it == "별빛 퍼즐 참여하고 30장 받기" } }
        click(join)
        assertEquals("https://play.example/starpuzzle", nextStarted().dataString)

        // Installing the package and resuming makes the detail re-check installation, which moves
        // the button to the install-check state.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.starpuzzle" })
        detail.pause().resume()
        waitFor(what = "state 2") { join.text.takeIf { it == "설치 확인" } }
        click(join)
        waitFor(what = "the completion") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "30장이 적립되었습니다." } }
        detail.pause().resume()
        waitFor(what = "state 0") { join.text.takeIf { it == "참여완료" } }
        // Clicking install check completes the offer: a toast names the 30 points and the server's
        // balance for the user becomes 30.
        assertEquals(30, server.point(USER))
    }

    @Test
    fun installCheckCompletesAnAttemptedOfferAndShowsTheTickets() {
        // Marking A300 as attempted gives the second tab an install-check button. The 120 points
        // make the ticket dialog count up to 120 when the wall opens.
        server.attempted.add(USER to "A300")
        server.points[USER] = 120
        val wall = openWall()
        val dialog = waitFor(what = "the ticket dialog") { dialogWith(R.id.text_ticket_total) }
        waitFor(what = "the count-up") { dialog.findViewById<TextView>(R.id.text_ticket_total).text.takeIf { it == "120장" } }
        click(wall.findViewById(R.id.text_eltetec_tab2))
        waitForTexts(wall, "새봄 쇼핑")
        clickText(wall.window.decorView, "설치확인")
        // On completion the list reloads without the offer, and the server adds 100 to the 120,
        // giving 220.
        waitFor(what = "the reload") { texts(wall).takeIf { "새봄 쇼핑" !in it } }
        assertEquals("100장이 적립되었습니다.", ShadowToast.getTextOfLatestToast())
        assertEquals(220, server.point(USER))
    }

    @Test
    fun footerOpensTheGuideAndTheContactFormSendsAnInquiry() {
        // A200, as the only attempted offer, becomes the single entry in the contact form's
        // participated-apps spinner.
        server.attempted.add(USER to "A200")
        val wall = openWall()
        waitForTexts(wall, "별빛 퍼즐")
        val list = wall.findViewById<ListView>(R.id.listview_eltetec_offerwall)
        // The footer is the adapter's last row; it is built through getView rather than scrolled
        // into view.
        val footer = list.adapter.getView(list.adapter.count - 1, null, list)
        assertEquals("광고 참여 안내", footer.findViewById<TextView>(R.id.text_eltetec_footer_title).text)
        click(footer.findViewById(R.id.layout_eltetec_footer_logo))
        assertEquals("https://offerwall.example/guide", nextStarted().dataString)
        click(footer.findViewById(R.id.layout_eltetec_footer_question))
        val contact = StartHarness.open(nextStarted()) as EltetecContactActivity
        val spinners = StartHarness.views(contact.window.decorView, android.widget.Spinner::class.java)
        // The second spinner holds the participated apps. The first and third edit fields, in
        // layout order, take the phone number and the message.
        waitFor(what = "the participated apps") { spinners[1].adapter?.takeIf { it.count == 1 } }
        val edits = StartHarness.views(contact.window.decorView, android.widget.EditText::class.java)
        edits[0].setText("01012345678")
        edits[2].setText("적립이 안 됐어요")
        clickText(contact.window.decorView, "문의하기")
        // The first inquiry the server records must carry the selected app key and the typed
        // message.
        waitFor(what = "the inquiry") { server.inquiries.firstOrNull() }.let {
            assertEquals("A200", it["appkey"])
            assertEquals("적립이 안 됐어요", it["context"])
        }
    }

    @Test
    fun serverCodesReloadTheListOrCloseTheWall() {
        server.attempted.add(USER to "A300")
        val wall = openWall()
        click(wall.findViewById(R.id.text_eltetec_tab2))
        waitForTexts(wall, "새봄 쇼핑")
        // Adding A300 to completed after the list is shown makes the install check get the
        // already-joined reply. That reply shows a toast and reloads the list through a comp call
        // followed by an offer call.
        server.completed.add(USER to "A300")
        server.calls.clear()
        clickText(wall.window.decorView, "설치확인")
        waitFor(what = "the reload") { texts(wall).takeIf { "새봄 쇼핑" !in it } }
        assertEquals("이미 참여한 광고입니다.", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("comp", "offer"), server.calls)

        // A blocked user gets an alert on the next open, and its confirm button finishes the wall.
        server.blockedUsers.add(USER)
        wall.finish()
        val blocked = openWall()
        assertDialogEnds(blocked, "이용이 제한된 사용자입니다.")
    }

    @Test
    fun abusingUserAndNoNetworkEndTheWall() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // A VPN transport on the active network is what makes the SDK refuse the user as abnormal
        // on open.
        val vpn = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_VPN) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, vpn)
        val wall = openWall()
        assertDialogEnds(wall, "비정상적인 사용자로 확인되어 이용할 수 없습니다.")

        // The VPN is cleared, and the base URL is pointed where the server is not listening, so
        // the next open's request fails and the network toast shows instead of the list.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        System.setProperty("eltetec.api.baseUrl", "http://127.0.0.1:9/")
        openWall()
        waitFor(what = "the network toast") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "네트워크 연결을 확인해 주세요." } }
    }
}
