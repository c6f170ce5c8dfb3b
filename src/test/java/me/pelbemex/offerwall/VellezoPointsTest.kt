/*
 * Checks the vellezo SDK's points screens, turned on by fresh(points = true). The tests go from
 * the list's points header through choosing a product, the user's histories and the code-checked
 * purchase. header opens the list and waits for either the signed-in header or the intro.
 * purchaseScreen builds on header, and requestCode builds on purchaseScreen, so each test starts
 * from a newly initialized SDK and server. Assertions read both the screens and
 * VellezoServer.state, whose users, codes and clock offset change as each test runs.
 * purchaseCodeRules swaps RxJava's computation scheduler for a TestScheduler to drive the code
 * timer, and tearDown resets the plugins after every test.
 */
package me.pelbemex.offerwall

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.R
import co.vellezo.offerwall.integration.points.ui.ProductListActivity
import co.vellezo.offerwall.integration.points.ui.PurchaseActivity
import co.vellezo.offerwall.integration.points.ui.PurchaseResultActivity
import co.vellezo.offerwall.integration.points.ui.UserAccountActivity
import co.vellezo.server.VellezoServer
import com.google.android.material.tabs.TabLayout
import me.pelbemex.offerwall.VellezoHarness.fresh
import me.pelbemex.offerwall.VellezoHarness.next
import me.pelbemex.offerwall.VellezoHarness.openList
import me.pelbemex.start.StartHarness.idle
import me.pelbemex.start.StartHarness.open
import me.pelbemex.start.StartHarness.views
import me.pelbemex.start.StartHarness.visibleTexts
import me.pelbemex.start.StartHarness.waitFor
import me.pelbemex.server.int
import me.pelbemex.server.objs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit

/** The points screens, turned on through the SDK's settings, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class VellezoPointsTest {

    /**
     * Polls until the latest dialog is showing, then returns its message label text. It dismisses
     * that dialog once read, so a later call never returns the same dialog again.
     */
    private fun dialogMessage() = waitFor(what = "a dialog") {
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { d -> d.findViewById<TextView>(R.id.messageLabel)?.text?.toString().also { d.dismiss() } }
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** The list with its points header loaded for the signed-in user. */
    private fun header(uid: String = "1"): Activity {
        // For uid "1" the header shows the wished product. For any other uid this waits for the
        // intro's start button instead.
        fresh(uid = uid, points = true)
        val list = openList()
        if (uid == "1") waitFor(what = "the points header") { text(list, R.id.productNameLabel).takeIf { it == "아메리카노" } }
        else waitFor(what = "the intro") { text(list, R.id.submitButton).takeIf { it == "오퍼월 시작하기" } }
        return list
    }

    /**
     * The non-null assertion fails the test at once if the server holds no user with this uid.
     */
    private fun serverUser(uid: String) = VellezoServer.state.user(uid)!!

    @Test
    fun headerShowsTheWishedProductAndItsStatus() {
        val list = header()
        assertEquals("아메리카노", text(list, R.id.productNameLabel))
        assertEquals("별빛카페", text(list, R.id.brandNameLabel))
        // The numerator is the user's 5,000 points and the denominator the 4,000 price of the
        // wished product, both shown with a thousands separator. Since the points cover the price,
        // the purchase button is visible.
        assertEquals("5,000", text(list, R.id.numeratorLabel))
        assertEquals("4,000", text(list, R.id.denominatorLabel))
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.purchaseButton).visibility)
        // Tapping the info view shows a dialog, which dialogMessage reads and dismisses.
        list.findViewById<View>(R.id.infoView).performClick()
        assertEquals("포인트가 모이면 바로 교환할 수 있습니다.", dialogMessage())
    }

    @Test
    fun aNewUserStartsFromTheIntroAndChoosesAProduct() {
        val list = header(uid = "7")
        val start = list.findViewById<Button>(R.id.submitButton)
        assertTrue(start.isShown)
        assertEquals("오퍼월 시작하기", start.text.toString())
        start.performClick()
        val products = open(next())
        assertEquals(ProductListActivity::class.java, products.javaClass)
        // The new user has 0 points at the server before any wish is saved.
        assertEquals(0, serverUser("7").int("current_points"))
        // Tapping innerView selects the row and submit saves it; the server's wished_product_id
        // then becomes 11.
        productRow(products, "아메리카노").findViewById<View>(R.id.innerView).performClick()
        products.findViewById<View>(R.id.submitButton).performClick()
        waitFor(what = "the first wish") { serverUser("7").int("wished_product_id").takeIf { it == 11 } }
    }

    /**
     * Measures and lays the recycler out again on every poll, 8000 px tall so all product rows are
     * bound, until a title with this name appears. It returns the row view that contains that
     * title.
     */
    private fun productRow(products: Activity, name: String): View {
        val recycler = products.findViewById<RecyclerView>(R.id.product_list)
        return waitFor(what = "the products") {
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            recycler.layout(0, 0, 1080, 8000)
            views(recycler, TextView::class.java).firstOrNull { it.text == name }?.let { recycler.findContainingItemView(it) }
        }
    }

    @Test
    fun myPageShowsThePointsAndCouponHistories() {
        val list = header()
        list.findViewById<View>(R.id.rightButton).performClick()
        val account = open(next())
        assertEquals(UserAccountActivity::class.java, account.javaClass)
        // The histories load after the screen opens, so the visible texts are read again on each
        // poll until the ad's earning appears.
        waitFor(what = "the points history") { visibleTexts(account).takeIf { t -> t.any { it.contains("퍼즐 왕국 설치하기") } } }
        account.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // The second tab lists coupons; the exchanged product appears with its 4,000 deduction.
        waitFor(what = "the coupon history") { visibleTexts(account).takeIf { t -> t.any { it.contains("별빛카페 아메리카노") && it.contains("-4,000") } } }
    }

    @Test
    fun productListOpensAProductsDetailAndSavesTheChosenOneAsTheWish() {
        val list = header()
        list.findViewById<View>(R.id.chooseProductButton).performClick()
        val products = open(next())
        val cake = productRow(products, "케이크 교환권")
        // detailButton opens the product's detail in PurchaseActivity, while innerView on the same
        // row selects it.
        cake.findViewById<View>(R.id.detailButton).performClick()
        val detail = open(next())
        assertEquals(PurchaseActivity::class.java, detail.javaClass)
        waitFor(what = "the product detail") { text(detail, R.id.productNameLabel).takeIf { it == "케이크 교환권" } }
        assertEquals("유효기간: 발급일로부터 60일", text(detail, R.id.durationLabel))

        // The products screen is still alive under the detail screen, so its row and submit button
        // are tapped directly.
        cake.findViewById<View>(R.id.innerView).performClick()
        products.findViewById<View>(R.id.submitButton).performClick()
        // Saving the wish finishes the products screen, and by then the server holds wish 12.
        waitFor(what = "the saved wish") { products.isFinishing.takeIf { it } }
        assertEquals(12, serverUser("1").int("wished_product_id"))
    }

    /** The purchase screen of the wished product, from the header's purchase button. */
    private fun purchaseScreen(): Activity {
        // header() leaves user "1" with 5,000 points and a 4,000 wish, so the purchase button is
        // shown and tappable.
        header().findViewById<View>(R.id.purchaseButton).performClick()
        val purchase = open(next())
        assertEquals(PurchaseActivity::class.java, purchase.javaClass)
        waitFor(what = "the product") { text(purchase, R.id.productNameLabel).takeIf { it == "아메리카노" } }
        return purchase
    }

    /**
     * Fills in a phone number, ticks the terms box and asks for a code. Once the code field shows,
     * the code the server sent is read from its codes map, keyed by uid and phone, as
     * "1/01012345678".
     */
    private fun requestCode(purchase: Activity, phone: String = "01012345678"): String {
        purchase.findViewById<EditText>(R.id.phoneNumLabel).setText(phone)
        purchase.findViewById<CheckBox>(R.id.termsInput).isChecked = true
        purchase.findViewById<View>(R.id.sendMessageButton).performClick()
        waitFor(what = "the code field") { purchase.findViewById<View>(R.id.codeAuthInput).takeIf { it.isShown } }
        return VellezoServer.state.codes["1/$phone"]!!.code
    }

    @Test
    fun purchaseSendsACodeChecksItAndBuysTheWishedProduct() {
        val purchase = purchaseScreen()
        val code = requestCode(purchase)
        // The timer is read right after the code field shows, so it still reads the full three
        // minutes.
        assertEquals("03:00", text(purchase, R.id.timerLabel))
        purchase.findViewById<EditText>(R.id.codeAuthInput).setText(code)
        purchase.findViewById<View>(R.id.codeAuthButton).performClick()
        val buy = purchase.findViewById<Button>(R.id.purchaseButton)
        waitFor(what = "the confirmed code") { buy.isEnabled.takeIf { it } }
        buy.performClick()
        val result = open(next())
        assertEquals(PurchaseResultActivity::class.java, result.javaClass)
        assertEquals("01012345678", text(result, R.id.phoneNumLabel))
        assertEquals("아메리카노", text(result, R.id.productNameLabel))
        // 5,000 points minus the 4,000 price leaves 1,000, and the user's purchases list now holds
        // two entries.
        assertEquals(1000, serverUser("1").int("current_points"))
        assertEquals(2, serverUser("1").objs("purchases").size)
        result.findViewById<View>(R.id.submitButton).performClick()
        assertTrue(result.isFinishing)
    }

    /**
     * Runs after every test and puts back the default schedulers that purchaseCodeRules replaces.
     */
    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun purchaseCodeRules() {
        val timer = TestScheduler()
        // Installed before the screen opens, so the code timer moves only when advanceTimeBy is
        // called.
        RxJavaPlugins.setComputationSchedulerHandler { timer }
        val purchase = purchaseScreen()
        val send = purchase.findViewById<Button>(R.id.sendMessageButton)
        // A 7-digit number keeps the send button disabled, and the 11-digit one enables it.
        purchase.findViewById<EditText>(R.id.phoneNumLabel).setText("0101234")
        assertFalse(send.isEnabled)
        purchase.findViewById<EditText>(R.id.phoneNumLabel).setText("01012345678")
        assertTrue(send.isEnabled)
        // The terms box is not ticked yet, so sending shows the consent dialog. requestCode then
        // ticks it and sends.
        send.performClick()
        assertEquals("개인정보 활용에 동의해 주세요", dialogMessage())

        val code = requestCode(purchase)
        // One simulated second takes the timer from 03:00 to 02:59. idle runs the resulting label
        // update on the main looper.
        timer.advanceTimeBy(1, TimeUnit.SECONDS)
        idle()
        assertEquals("02:59", text(purchase, R.id.timerLabel))
        val input = purchase.findViewById<EditText>(R.id.codeAuthInput)
        val check = purchase.findViewById<Button>(R.id.codeAuthButton)
        // Five digits keep the check button disabled.
        input.setText("12345")
        assertFalse(check.isEnabled)
        // Six digits sure to differ from the real code: 111111 if the code is 000000, otherwise
        // 000000.
        input.setText(if (code == "000000") "111111" else "000000")
        check.performClick()
        assertEquals("인증번호가 일치하지 않습니다.", dialogMessage())

        // Moving the server's clock a second past CODE_TTL_MS makes even the right code expired at
        // the server, while the screen's own timer has barely moved. The purchase button stays
        // disabled.
        VellezoServer.state.clockOffsetMs = VellezoServer.CODE_TTL_MS + 1000
        input.setText(code)
        check.performClick()
        assertEquals("인증 시간이 지났습니다. 다시 요청해 주세요.", dialogMessage())
        assertFalse(purchase.findViewById<Button>(R.id.purchaseButton).isEnabled)

        // Running out the 180 s timer resets the screen: the send button switches to its resend
        // label and the code field hides.
        timer.advanceTimeBy(180, TimeUnit.SECONDS)
        waitFor(what = "the timer's end") { send.text.toString().takeIf { it == "재발신" } }
        assertFalse(input.isShown)
    }

    @Test
    fun termsButtonShowsThePrivacyPolicy() {
        val purchase = purchaseScreen()
        purchase.findViewById<View>(R.id.termsButton).performClick()
        // The dialog shows the policy text from the server's data as it stands.
        assertEquals(VellezoServer.state.data.get("policy").asString, dialogMessage())
    }
}
