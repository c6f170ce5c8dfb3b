/*
 * Runs live chat through the app's activities under Robolectric, using PelbemexServer for the REST
 * side and SendBirdPlatform for channels, messages, metadata and bans. Each test starts the app
 * and reaches the chat by a deep link or from My page, then drives OpenChatFragment and its
 * dialogs. Other participants act through direct SendBirdPlatform calls. Assertions read the view
 * model's LiveData, chat rows as the adapter binds them, and server and SendBird state. RxJava
 * errors reaching the global handler are collected and fail the test in tearDown. Roulette tests
 * swap the computation scheduler for a TestScheduler, so their timers move only when clock is
 * advanced.
 */
package me.pelbemex.chat

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sendbird.android.BaseChannel
import com.sendbird.android.SendBirdPlatform
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import me.pelbemex.AppDatabase
import me.pelbemex.R
import me.pelbemex.common.toJson
import me.pelbemex.model.MessageCustomType
import me.pelbemex.model.MessageUserType
import me.pelbemex.model.RouletteStatus
import me.pelbemex.model.SbRouletteControlData
import me.pelbemex.model.SbRouletteData
import me.pelbemex.server.PelbemexServer
import me.pelbemex.server.int
import me.pelbemex.server.sub
import me.pelbemex.start.StartHarness.idle
import me.pelbemex.start.StartHarness.launch
import me.pelbemex.start.StartHarness.open
import me.pelbemex.start.StartHarness.prepare
import me.pelbemex.start.StartHarness.signIn
import me.pelbemex.start.StartHarness.views
import me.pelbemex.start.StartHarness.waitFor
import me.pelbemex.ui.ContainerActivity
import me.pelbemex.ui.DeepLinkActivity
import me.pelbemex.ui.WebContainerActivity
import me.pelbemex.ui.chat.LiveBanDialog
import me.pelbemex.ui.chat.LiveCloseDialog
import me.pelbemex.ui.chat.LiveDonationBottomSheetDialog
import me.pelbemex.ui.chat.LiveExitDialog
import me.pelbemex.ui.chat.LiveNoticeSettingBottomSheetDialog
import me.pelbemex.ui.chat.LiveReportDialog
import me.pelbemex.ui.chat.LiveRouletteDialog
import me.pelbemex.ui.chat.LiveRouletteSettingBottomSheetDialog
import me.pelbemex.ui.chat.LiveRouletteViewerDialog
import me.pelbemex.ui.chat.OpenChatDeepLinkActivity
import me.pelbemex.ui.chat.OpenChatFragment
import me.pelbemex.ui.chat.OpenChatViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Live chat from the running app, against the API stand-in server and the SendBird stand-in. */
@RunWith(RobolectricTestRunner::class)
class LiveChatTest {
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Filled by the RxJava error handler installed before each test and checked empty at the end
     * of tearDown.
     */
    private val rxErrors = mutableListOf<Throwable>()
    /**
     * Channel URL of the live that followLiveLink(3) enters; SendBirdPlatform calls on live 3 use
     * it.
     */
    private val live = "live_3_1"

    @Before
    fun catchRxErrors() = RxJavaPlugins.setErrorHandler { rxErrors.add(it) }

    @After
    fun tearDown() {
        // Handlers, the server and SendBird are reset before the assertion, so a failed assertion
        // still leaves the next test clean state.
        RxJavaPlugins.reset()
        PelbemexServer.stop()
        SendBirdPlatform.reset()
        assertEquals("errors no subscription caught", emptyList<Throwable>(), rxErrors)
    }

    /** The next started activity of [cls], skipping others (e.g. the splash a finishing root opens). */
    private fun started(cls: Class<*>): Intent = waitFor(what = cls.simpleName) {
        // Pops started intents one by one until one names cls; those skipped on the way are
        // consumed and cannot be read later.
        generateSequence { shadowOf(context).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
    }

    /** Starts the app as a seeded user, with [gold] balloons when given. */
    private fun startApp(email: String, password: String, gold: Int? = null): Intent? {
        // The gold amount is written into the server's user record after prepare() and before
        // sign-in, so the app receives it when it signs in.
        prepare()
        gold?.let { g -> PelbemexServer.state.userByEmail(email)!!.sub("balloon_detail").addProperty("gold", g) }
        signIn(email, password)
        // The second value of launch() may be null; callers that need it assert with !!.
        return launch().second
    }

    private fun followLiveLink(liveUser: Int): Activity {
        // The deep link goes through DeepLinkActivity, which starts OpenChatDeepLinkActivity; that
        // started intent is opened and returned.
        Robolectric.buildActivity(DeepLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("example://site.example/open-live?user_id=$liveUser"))).setup()
        return open(started(OpenChatDeepLinkActivity::class.java))
    }

    /**
     * Holds the controller rather than the activity, so activity reads screen.get() each time and
     * follows the new instance after recreate().
     */
    private class Chat(val screen: ActivityController<ContainerActivity>, val fragment: OpenChatFragment, val vm: OpenChatViewModel) {
        val activity: Activity get() = screen.get()
    }

    /** The chat fragment of [screen] once it has initialized: the list and the channel handler are set up then. */
    private fun chatOf(screen: ActivityController<ContainerActivity>): OpenChatFragment = waitFor(what = "the chat to initialize") {
        (screen.get().supportFragmentManager.fragments.firstOrNull { it is OpenChatFragment } as OpenChatFragment?)
            ?.takeIf { it.view?.findViewById<RecyclerView>(R.id.rvOpenChat)?.adapter != null }
    }

    private fun enterChat(): Chat {
        // The chat screen is built through its own controller from the started intent, which lets
        // tests recreate it later.
        val screen = Robolectric.buildActivity(ContainerActivity::class.java, started(ContainerActivity::class.java)).setup()
        val fragment = chatOf(screen)
        return Chat(screen, fragment, fragment.getViewModel())
    }

    /**
     * Waits until the chat fragment's child manager holds a fragment of type T, returning the last
     * one added.
     */
    private inline fun <reified T : Fragment> Chat.dialog(): T =
        waitFor(what = T::class.java.simpleName) { fragment.childFragmentManager.fragments.lastOrNull { it is T } as T? }

    private fun Chat.texts() = vm.messages.value.orEmpty().map { it.message }

    /**
     * Null unless the latest dialog is an AlertDialog still showing, so waitFor keeps polling
     * until a new alert appears.
     */
    private fun alertText(): String? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * The cast assumes the latest dialog is an AlertDialog; idle() then runs the work its click
     * posted.
     */
    private fun clickAlert(button: Int = DialogInterface.BUTTON_POSITIVE) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        idle()
    }

    /** The chat list's row of the last message with [text], as the list binds it. */
    @Suppress("UNCHECKED_CAST")
    private fun Chat.row(text: String): View {
        // The list is found in the chat fragment's own view.
        val list = fragment.view!!.findViewById<RecyclerView>(R.id.rvOpenChat)
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The index is taken only once the view model's list and the adapter have the same count,
        // so the position matches what the adapter holds.
        val position = waitFor(what = "the row $text") {
            // indexOfLast gives -1 when no message has the text yet; takeIf turns that into null
            // so waitFor keeps waiting.
            vm.messages.value?.takeIf { it.size == adapter.itemCount }?.indexOfLast { it.message == text }?.takeIf { it >= 0 }
        }
        // A fresh holder is created and bound at that position, so the row reflects the adapter's
        // binding even when it is not on screen.
        return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
    }

    private fun Chat.rowTexts(text: String) = views(row(text), TextView::class.java).map { it.text.toString() }

    /** Taps the sender's name on the chat row with [text]; returns the menu it opens. */
    private fun Chat.tapRow(text: String): AlertDialog {
        // The sender's name is the last ClickableSpan in the row's message text; clicking it
        // directly opens the message menu.
        val row = row(text).findViewById<TextView>(R.id.tvMessage)
        (row.text as Spanned).getSpans(0, row.text.length, ClickableSpan::class.java).last().onClick(row)
        idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * Reads each menu entry from the dialog's list adapter, in order.
     */
    private fun AlertDialog.items() = (0 until listView.adapter.count).map { listView.adapter.getItem(it).toString() }
    private fun AlertDialog.choose(item: String) {
        // A missing item gives index -1 here, so the click reaches no entry.
        listView.performItemClick(null, items().indexOf(item), 0)
        idle()
    }

    /**
     * Reads gold from the server's stored user record, not from the app.
     */
    private fun gold(userId: Int) = PelbemexServer.state.user(userId)!!.sub("balloon_detail").int("gold")
    /**
     * Reads gold from the app's local Room database, the balance the app keeps on the device.
     */
    private fun localGold() = AppDatabase.getDatabase(context).userDao().getUserToSingle().blockingGet().balloonDetail.gold
    /**
     * Filters the channel's messages on SendBird by customType equal to the enum's name.
     */
    private fun messagesOfType(type: MessageCustomType) = SendBirdPlatform.getMessages(live).filter { it.customType == type.name }

    /**
     * Under TestScheduler, time moves only through advanceTimeBy, so the roulette delay and spin
     * timers run when a test says so.
     */
    private val clock = TestScheduler()

    /** Enters live 3 as doyun (with [gold] balloons when given) once its 500-balloon roulette is read; Rx timers run on [clock]. */
    private fun enterRouletteChat(gold: Int? = null): Chat {
        // The scheduler handler is installed after the app has started and before the chat is
        // entered, so the chat's timers use clock.
        startApp("doyun@example.com", "password2", gold)
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // The roulette metadata is written before entering, so the chat reads a 500-balloon
        // roulette on entry.
        setRoulette(500)
        followLiveLink(3)
        val chat = enterChat()
        // Entry is complete only once both the roulette data and the user type are known.
        waitFor(what = "the roulette setting") { chat.vm.rouletteData.value?.takeIf { chat.vm.userType.value != null } }
        return chat
    }

    /**
     * The six items written to the live's roulette metadata.
     */
    private fun rouletteItems() = listOf("노래", "춤", "성대모사", "퀴즈", "벌칙", "감사인사")
    private fun setRoulette(balloon: Int) =
        SendBirdPlatform.updateMetaData(live, mapOf("roulette_data" to SbRouletteData(true, rouletteItems(), balloon).toJson()))

    /** Starts a live from haneul's My page; the chat screen is the next ContainerActivity started. */
    private fun startLiveFromMyPage() {
        // User 1 starts the app and switches the bottom navigation to My page.
        val main = open(startApp("haneul@example.com", "password1")!!)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.mypage
        // The start button is searched among all views in the window and waited for until it is
        // both present and shown.
        waitFor(what = "the start-live button") { views(main.window.decorView, View::class.java).firstOrNull { it.id == R.id.llStartLive && it.isShown } }
            .performClick()
    }

    @Test
    fun startLiveFromMyPageThenNoticeRouletteSettingBanAndClose() {
        startLiveFromMyPage()
        val chat = enterChat()
        // The channel URL is taken from the fragment's arguments, so later SendBird calls use the
        // channel the app created.
        val channel = chat.fragment.arguments!!.getString("EXTRA_OPEN_CHANNEL_URL")!!
        // The user who started the live is the operator.
        assertEquals(MessageUserType.OPERATOR, waitFor { chat.vm.userType.value })

        chat.fragment.onClickSetNotice()
        // The saved notice appears in the chat as a NOTICE message with the same text.
        chat.dialog<LiveNoticeSettingBottomSheetDialog>().apply { notice.value = "7시까지합니다" }.onClickSave()
        waitFor(what = "the notice") { chat.vm.messages.value?.firstOrNull { it.customType == MessageCustomType.NOTICE && it.message == "7시까지합니다" } }

        // The roulette takes 500 balloons or more, and every option filled
        chat.fragment.onClickSetRouletteData()
        // Field 0 holds the balloon amount and fields 1 and 2 the first two items.
        val setting = chat.dialog<LiveRouletteSettingBottomSheetDialog>().apply { rouletteEnabled.value = true }
        val fields = views(setting.view!!, EditText::class.java)
        fields[0].setText("300")
        fields[1].setText("노래")
        fields[2].setText("춤")
        setting.onClickSave()
        // 300 balloons is refused with the minimum-amount toast and nothing is saved.
        assertEquals("최소 500개 이상의 풍선을 설정하여야 합니다.", ShadowToast.getTextOfLatestToast())
        fields[0].setText("500")
        setting.onClickSave()
        // 500 balloons is accepted; only the two filled items are kept.
        assertEquals(SbRouletteData(true, listOf("노래", "춤"), 500), waitFor(what = "the roulette setting") { chat.vm.rouletteData.value })
        assertEquals("룰렛 설정이 완료되었습니다.", waitFor { alertText() })
        clickAlert()

        // A viewer writes; the operator bans them from the message menu, and a second ban is refused
        SendBirdPlatform.issueSessionToken("2", "이도윤", null)
        SendBirdPlatform.enterOpenChannel(channel, "2")
        SendBirdPlatform.sendUserMessage(channel, "2", "반가워요", "NORMAL", "{\"user_type\":\"NORMAL\"}")
        val menu = chat.tapRow("반가워요")
        // An operator's menu offers ban and report.
        assertEquals(listOf("강퇴하기", "신고하기"), menu.items())
        menu.choose("강퇴하기")
        chat.dialog<LiveBanDialog>().onClickBan()
        assertEquals("이도윤 님을 강퇴했습니다.", waitFor { alertText() })
        clickAlert()
        // After the ban, SendBird refuses user 2's entry into the channel.
        assertTrue(runCatching { SendBirdPlatform.enterOpenChannel(channel, "2") }.isFailure)
        // Banning the same sender again through the view model yields the already-banned error.
        chat.vm.banUser(SendBirdPlatform.getMessages(channel).last { it.message == "반가워요" }.sender)
        assertEquals("이미 추방된 사용자입니다.", waitFor { chat.vm.errorMessage.value })

        // The operator's exit closes the live
        chat.fragment.onClickExit()
        // Confirming exit as operator finishes the screen and deletes the channel, so reading its
        // messages fails.
        chat.dialog<LiveExitDialog>().onClickExit()
        waitFor(what = "the screen to close") { chat.activity.isFinishing.takeIf { it } }
        assertTrue(runCatching { SendBirdPlatform.getMessages(channel) }.isFailure)
    }

    @Test
    fun rouletteSettingOpenWhenTheChatIsRecreatedClosesInsteadOfCrashing() {
        startLiveFromMyPage()
        val chat = enterChat()
        // The roulette setting dialog is open when the activity is recreated.
        chat.fragment.onClickSetRouletteData()
        chat.dialog<LiveRouletteSettingBottomSheetDialog>()
        chat.screen.recreate()
        idle()
        // After recreation the new chat fragment holds no dialog fragments, so the dialog closed
        // rather than being restored.
        assertEquals(emptyList<Fragment>(), chatOf(chat.screen).childFragmentManager.fragments.filterIsInstance<DialogFragment>())
    }

    @Test
    fun openLiveLinkShowsSendsAndReportsMessagesThenExits() {
        // User 2 enters live 3 as a viewer.
        startApp("doyun@example.com", "password2")
        followLiveLink(3)
        val chat = enterChat()
        assertEquals(MessageUserType.NORMAL, waitFor { chat.vm.userType.value })
        // User 3 joins and adds a user message, an admin message and a notice update through
        // metadata.
        SendBirdPlatform.issueSessionToken("3", "박서연", null)
        SendBirdPlatform.enterOpenChannel(live, "3")
        SendBirdPlatform.sendUserMessage(live, "3", "어서오세요", "NORMAL", "{\"user_type\":\"OPERATOR\"}")
        SendBirdPlatform.sendAdminMessage(live, "운영안내")
        SendBirdPlatform.updateMetaData(live, mapOf("notice" to "오늘의공지"))
        waitFor(what = "the messages") { chat.texts().takeIf { it.containsAll(listOf("어서오세요", "운영안내", "오늘의공지")) } }
        // Rows bound for the admin message and the notice show their texts.
        assertTrue(chat.rowTexts("운영안내").contains("운영안내") && chat.rowTexts("오늘의공지").contains("오늘의공지"))

        // The typed text is sent through the view model; it must reach SendBird and then the chat
        // list.
        chat.vm.message.value = "안녕하세요"
        chat.vm.sendUserMessage()
        waitFor(what = "the sent message") { SendBirdPlatform.getMessages(live).lastOrNull { it.message == "안녕하세요" } }
        waitFor(what = "the sent message in the list") { chat.texts().takeIf { "안녕하세요" in it } }

        // A viewer's menu only reports
        val menu = chat.tapRow("어서오세요")
        // A viewer's menu offers only the report entry.
        assertEquals(listOf("신고하기"), menu.items())
        menu.choose("신고하기")
        val report = chat.dialog<LiveReportDialog>()
        // Choosing the spam button and a reason sends a report that SendBird records with category
        // SPAM.
        report.view!!.findViewById<RadioButton>(R.id.rbReportSpam).isChecked = true
        report.view!!.findViewById<EditText>(R.id.et_reason).setText("같은 광고를 계속 올립니다")
        report.onClickReport()
        val sent = waitFor(what = "the report") { SendBirdPlatform.getReports(live).firstOrNull() }
        assertEquals(BaseChannel.ReportCategory.SPAM, sent.category)

        chat.fragment.onClickExit()
        waitFor(what = "the screen to close") { chat.activity.isFinishing.takeIf { it } }
        // Only participant 3 remains once the screen closes, so leaving removed the app's user
        // from the channel.
        assertEquals(listOf("3"), waitFor { SendBirdPlatform.getParticipantIds(live).takeIf { it.size == 1 } })
    }

    @Test
    fun viewerSeesTheClosedLiveDialog() {
        startApp("doyun@example.com", "password2")
        followLiveLink(3)
        val chat = enterChat()
        // Deleting the channel on SendBird shows the close dialog, whose exit finishes the screen.
        SendBirdPlatform.deleteOpenChannel(live)
        chat.dialog<LiveCloseDialog>().onClickExit()
        waitFor(what = "the screen to close") { chat.activity.isFinishing.takeIf { it } }
    }

    @Test
    fun bannedViewerIsSentOutAndCannotReenter() {
        startApp("doyun@example.com", "password2")
        followLiveLink(3)
        val chat = enterChat()
        // SendBird bans the app's user 2 from outside the app; the alert that follows finishes the
        // screen once confirmed.
        SendBirdPlatform.banUser(live, "2")
        assertEquals("라이브에서 강퇴되었습니다.", waitFor { alertText() })
        clickAlert()
        assertTrue(chat.activity.isFinishing)

        // Following the link again reaches the chat screen, which shows the ban alert again on
        // entry.
        followLiveLink(3)
        open(started(ContainerActivity::class.java))
        assertEquals("라이브에서 강퇴되었습니다.", waitFor { alertText() })
    }

    @Test
    fun openLiveLinkNeedsASignInAndAFinishedLiveOpensItsPage() {
        prepare()
        // Without a signed-in user, the link activity finishes at once.
        assertTrue(followLiveLink(3).isFinishing)
        signIn("haneul@example.com", "password1")
        followLiveLink(1)
        // Live 1 has finished, so the link opens user 1's page marked live-finished;
        // substringAfter drops everything up to the host's domain ending.
        assertEquals("/users/1?live-finished=true", started(WebContainerActivity::class.java).getStringExtra("EXTRA_URL")!!.substringAfter(".example"))
    }

    @Test
    fun donationIsChargedAndShownFromFiveHundredUpToTheBalance() {
        // User 2 starts with 1000 gold balloons on the server.
        startApp("doyun@example.com", "password2", gold = 1000)
        followLiveLink(3)
        val chat = enterChat()
        waitFor { chat.vm.userType.value }
        chat.fragment.onClickDonation()
        val sheet = chat.dialog<LiveDonationBottomSheetDialog>()
        // 499 is below the 500 minimum, 1001 is over the 1000 balance, and 600 passes both checks.
        sheet.donationBalloon.value = "499"
        assertFalse(sheet.canSubmit.value!!)
        sheet.donationBalloon.value = "1001"
        assertTrue(sheet.isOverBalloon.value!! && !sheet.canSubmit.value!!)
        sheet.donationBalloon.value = "600"
        assertTrue(sheet.canSubmit.value!!)
        // EditText 1 of the sheet is the message sent with the donation.
        views(sheet.view!!, EditText::class.java)[1].setText("응원합니다")
        sheet.onClickDonation()

        val sent = waitFor(what = "the donation message") { messagesOfType(MessageCustomType.DONATION).firstOrNull() }
        assertEquals("응원합니다", sent.message)
        // 1000 minus the 600 donated leaves 400 on the server, and the local database reaches 400
        // as well.
        assertEquals(400, gold(2))
        waitFor(what = "the lowered balance") { localGold().takeIf { it == 400 } }
        // The donation popup carries the 600 donated.
        waitFor(what = "the donation popup") { chat.vm.donationMessage.value?.takeIf { it.getDonationData()?.donationBalloon == 600 } }
        // After donating, the viewer's user type becomes FAN.
        assertEquals(MessageUserType.FAN, chat.vm.userType.value)
    }

    @Test
    fun rouletteWaitsItsDelayChargesOneSpinAtATimeAndStops() {
        val chat = enterRouletteChat(gold = 1000)

        chat.fragment.onClickRoulette()
        val roulette = chat.dialog<LiveRouletteDialog>()
        // Before 10 seconds have passed on clock, a spin is refused with the delay alert.
        roulette.onClickRoulette()
        assertEquals("라이브 입장 10초 후 부터 룰렛을 돌릴 수 있습니다.", alertText())
        clickAlert()
        // Advancing 10 seconds ends the delay, marked by isRouletteInitialized turning true.
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        waitFor(what = "the roulette delay") { chat.vm.isRouletteInitialized.value?.takeIf { it } }

        roulette.onClickRoulette()
        // The second tap opens a confirmation, and clicking its positive button starts the spin.
        clickAlert()
        waitFor(what = "the spin") { roulette.status.value?.takeIf { it == RouletteStatus.PROGRESS } }
        // One spin is charged once: 1000 minus 500 leaves 500, and one ROULETTE_START message is
        // sent.
        assertEquals(500, gold(2))
        assertEquals(1, messagesOfType(MessageCustomType.ROULETTE_START).size)

        chat.fragment.onClickRoulette()
        // A second roulette dialog is opened while the first spin runs, and its spin is refused
        // with an alert.
        waitFor(what = "a second roulette") { chat.fragment.childFragmentManager.fragments.filterIsInstance<LiveRouletteDialog>().takeIf { it.size == 2 } }
            .last().onClickRoulette()
        assertEquals("룰렛을 돌리고 있는 사람이 있어요. 잠시 후 다시 돌려주세요.", alertText())
        clickAlert()

        // Advancing 5 seconds ends the spin; the stop message ends with one of the six items, and
        // the gold is still 500.
        clock.advanceTimeBy(5, TimeUnit.SECONDS)
        val stop = waitFor(what = "the stop message") { messagesOfType(MessageCustomType.ROULETTE_STOP).firstOrNull() }
        assertTrue(rouletteItems().any { stop.message.endsWith(it) })
        assertEquals(500, gold(2))
    }

    @Test
    fun donationAndRouletteRefuseWhatTheBalanceCannotPay() {
        // Without a gold argument, user 2 keeps the seeded balance of 40.
        val chat = enterRouletteChat()

        chat.fragment.onClickDonation()
        val sheet = chat.dialog<LiveDonationBottomSheetDialog>()
        sheet.donationBalloon.value = "500"
        // 500 balloons cannot be submitted with 40 in balance.
        assertFalse(sheet.canSubmit.value!!)
        sheet.dismiss()
        // The server refuses a donation beyond the balance, and nothing is sent or charged
        chat.vm.donation(500, "응원합니다")
        assertEquals("풍선이 부족합니다.", waitFor { chat.vm.errorMessage.value })
        assertEquals(40, gold(2))
        assertTrue(messagesOfType(MessageCustomType.DONATION).isEmpty())

        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        waitFor(what = "the roulette delay") { chat.vm.isRouletteInitialized.value?.takeIf { it } }
        chat.fragment.onClickRoulette()
        chat.dialog<LiveRouletteDialog>().onClickRoulette()
        // With 40 balloons, a spin asks to go and charge, and no ROULETTE_START is sent.
        assertEquals("풍선을 충전하러 갈까요?", waitFor { alertText() })
        assertTrue(messagesOfType(MessageCustomType.ROULETTE_START).isEmpty())
    }

    /** Another user's spin opens the viewer with the wheel of the live's roulette items. */
    /** Haneul enters live 3 and starts a spin there. */
    private fun startSpinAsHaneul() {
        // User 1 gets a session, joins live 3 and sends a ROULETTE_START message as a normal user.
        SendBirdPlatform.issueSessionToken("1", "김하늘", null)
        SendBirdPlatform.enterOpenChannel(live, "1")
        SendBirdPlatform.sendUserMessage(live, "1", "룰렛 시작", "ROULETTE_START", "{\"user_type\":\"NORMAL\"}")
    }

    @Test
    fun viewerSeesAnotherUsersRouletteSpin() {
        val chat = enterRouletteChat()
        startSpinAsHaneul()
        // Another user's spin opens the viewer dialog in the app.
        val viewer = chat.dialog<LiveRouletteViewerDialog>()
        val chart = viewer.view!!.findViewById<PieChart>(R.id.chart)
        // The chart's entry labels are the six items from the live's metadata, in order.
        assertEquals(rouletteItems(), chart.data.dataSets[0].let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).label } })
        assertTrue(viewer.dialog!!.isShowing && chat.vm.isRouletteProgress.value == true)

        // The stop carries what the spinning app sends. The wheel slows down to its result (the looper plays the 4 s at
        // once), which stays on screen past the viewer's 10 s timer until it is closed
        val seen = mutableListOf<RouletteStatus>().also { seen -> viewer.status.observeForever { seen.add(it) } }
        // The stop message's data carries the user type and an SbRouletteControlData built from
        // 250F and the chosen item.
        val data = mapOf("user_type" to MessageUserType.NORMAL, "roulette_data" to SbRouletteControlData(250F, "춤")).toJson()
        SendBirdPlatform.sendUserMessage(live, "1", "김하늘님의 룰렛 결과!\n춤", "ROULETTE_STOP", data)
        waitFor(what = "the viewer to stop") { viewer.status.value?.takeIf { it == RouletteStatus.DONE } }
        // The viewer passes through PROGRESS, STOPPING and DONE in that order.
        assertEquals(listOf(RouletteStatus.PROGRESS, RouletteStatus.STOPPING, RouletteStatus.DONE), seen)
        val shown = { views(viewer.view!!, TextView::class.java).filter { it.isShown } }
        assertTrue("춤" in shown().map { it.text.toString() })
        // Advancing clock by 10 seconds adds the result message to the chat while the viewer stays
        // open.
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        waitFor(what = "the result message") { chat.texts().lastOrNull()?.takeIf { it.endsWith("춤") } }
        assertTrue(viewer.dialog!!.isShowing)
        // Only the close button dismisses the viewer; afterwards its dialog is gone or hidden.
        shown().first { it.text.toString() == "닫기" }.performClick()
        idle()
        assertTrue(viewer.dialog == null || !viewer.dialog!!.isShowing)
    }

    @Test
    fun aSpinShownWhenTheChatIsRecreatedClosesInsteadOfCrashing() {
        val chat = enterRouletteChat()
        startSpinAsHaneul()
        // The viewer dialog is open when the activity is recreated.
        chat.dialog<LiveRouletteViewerDialog>()
        chat.screen.recreate()
        idle()
        // After recreation the new chat fragment holds no dialog fragments, so the viewer closed
        // rather than being restored.
        assertEquals(emptyList<Fragment>(), chatOf(chat.screen).childFragmentManager.fragments.filterIsInstance<DialogFragment>())
    }
}
