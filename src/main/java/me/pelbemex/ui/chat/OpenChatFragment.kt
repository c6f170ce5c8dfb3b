/*
 * Runs a live open-chat screen on SendBird. It binds OpenChatViewModel to the layout, enters the
 * channel named in the arguments, and feeds the view model's message stream into an
 * OpenChatController-backed RecyclerView. onResume waits for the view model to initialise, clears
 * the messages, loads the notice, and then builds the chat list and registers a SendBird channel
 * handler. onPause removes that handler, so channel events reach this screen only while it is
 * resumed. Roulette start and stop messages move viewer dialogs between two lists, and an
 * operator's exit deletes the channel while a viewer's exit only leaves it.
 */
package me.pelbemex.ui.chat

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonSyntaxException
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.OpenChannel
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import com.sendbird.android.User
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_open_chat.*
import me.pelbemex.R
import me.pelbemex.databinding.FragmentOpenChatBinding
import me.pelbemex.model.MessageCustomType
import me.pelbemex.model.OpenChatMessage
import me.pelbemex.model.PaymentInflow
import me.pelbemex.model.SbRouletteData
import me.pelbemex.ui.ContainerActivity
import me.pelbemex.ui.common.SpeedyLinearLayoutManager
import me.pelbemex.ui.core.BaseFragment
import me.pelbemex.ui.payment.PaymentFragment
import org.jetbrains.anko.bundleOf
import org.jetbrains.anko.runOnUiThread
import org.koin.androidx.viewmodel.ext.android.viewModel

class OpenChatFragment : BaseFragment() {
    /**
     * The getter is renamed so the property does not clash on the JVM with the getViewModel()
     * override below, which hands the same instance to BaseFragment.
     */
    @get:JvmName("openChatViewModel") private val viewModel by viewModel<OpenChatViewModel>()
    override fun getViewModel() = viewModel
    private lateinit var binding: FragmentOpenChatBinding

    /**
     * Viewer dialogs opened by ROULETTE_START, in arrival order; a ROULETTE_STOP takes dialogs
     * from the front until it finds one still showing.
     */
    private val rouletteDialogQueue = mutableListOf<LiveRouletteViewerDialog>()
    /**
     * Dialogs that already received a stop rotation; they stay on screen with their result until
     * the next ROULETTE_START dismisses them.
     */
    private val endedRouletteDialog = mutableListOf<LiveRouletteViewerDialog>()
    /**
     * Holds the current messages subscription so a second initChatMessage call, made on each
     * resume, disposes the previous one before subscribing again.
     */
    private var messagesDisposable: Disposable? = null
    /**
     * Kept so the listener added by the previous initChatMessage call can be removed, and
     * listeners do not pile up across resumes.
     */
    private var chatLayoutListener: View.OnLayoutChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_open_chat,
            container,
            false
        )
        binding.vm = viewModel
        // Exposes this fragment and the view model to the layout's binding expressions.
        binding.fragment = this
        // Without a lifecycle owner, LiveData used in binding expressions would not update the
        // views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.let {
            // A missing live id defaults to -1 and is rejected at once, so the rest of the screen
            // can assume a real id.
            it.liveId = arguments!!.getInt("EXTRA_LIVE_ID", -1)
            if (it.liveId == -1) {
                throw Exception("Invalid liveId")
            }
        }

        // The listener returns true for every action, so the IME never handles editor actions
        // itself; only IME_ACTION_SEND sends a message.
        binding.etMessage.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                viewModel.sendUserMessage()
            }
            true
        }

        // With no channel URL in the arguments, none of this block runs: the channel is not
        // entered and neither the roulette timer nor the donation popup is wired.
        arguments!!.getString("EXTRA_OPEN_CHANNEL_URL")?.let { openChannelUrl ->
            viewModel.enterChannel(openChannelUrl) { error ->
                val errorMessage = if (error is SendBirdException) {
                    // A SendBirdException with code 900100 shows the live_banned string; any other
                    // error shows its own localized message.
                    if (error.code == 900100) {
                        getString(R.string.live_banned)
                    } else {
                        error.localizedMessage
                    }
                } else {
                    error.localizedMessage
                }
                // Every failure to enter the channel ends in a dialog whose button closes the
                // activity.
                showNormalDialog(errorMessage) { _, _ ->
                    activity?.finish()
                }
            }
            // Each time progress becomes true, a separate 10 second timer resets it; postValue is
            // used because Observable.timer emits on RxJava's computation scheduler, not the main
            // thread.
            viewModel.isRouletteProgress.observe(viewLifecycleOwner, Observer<Boolean> { isProgress ->
                if (isProgress) {
                    disposables.add(Observable.timer(10, TimeUnit.SECONDS).subscribe {
                        viewModel.isRouletteProgress.postValue(false)
                    })
                }
            })

            // Donations are shown one at a time: Rx delivers items to this subscriber one after
            // another, and the sleeps hold the worker thread, so each message takes about 3.05
            // seconds (500 ms fade-in within the 2500 ms hold, then a 500 ms fade-out inside the
            // 550 ms pause) before the next one starts.
            disposables.add(
                viewModel.donationMessageSubject
                    .observeOn(Schedulers.newThread())
                    .subscribe { message ->
                        context?.runOnUiThread {
                            viewModel.donationMessage.value = message
                            with(donationPopup) {
                                visibility = View.VISIBLE
                                // Clearing the listener drops the fade-out listener left by the
                                // previous message; otherwise the end of this fade-in would hide
                                // the popup and null the message.
                                animate().alpha(1f).setDuration(500).setListener(null)
                            }
                        }

                        // Measured from the start of the fade-in, so the popup is fully opaque for
                        // about 2 seconds.
                        Thread.sleep(2500)

                        context?.runOnUiThread {
                            donationPopup.animate()
                                .alpha(0f).setDuration(500).setListener(object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(p0: Animator) {
                                }

                                // Hiding the view and clearing the message waits for the fade-out
                                // to finish, so the text does not vanish while the popup is still
                                // visible.
                                override fun onAnimationEnd(p0: Animator) {
                                    donationPopup.visibility = View.GONE
                                    viewModel.donationMessage.value = null
                                }

                                override fun onAnimationCancel(p0: Animator) {
                                }

                                override fun onAnimationStart(p0: Animator) {
                                }
                            })
                        }

                        // Slightly longer than the 500 ms fade-out, so the next message's fade-in
                        // never starts before this fade-out's end callback has run.
                        Thread.sleep(550)
                    }
            )

        }
    }

    /**
     * Called from onResume once the view model is ready. It builds a fresh controller, subscribes
     * it to the messages, and installs the keyboard scroll listener, replacing whatever the
     * previous call installed.
     */
    fun initChatMessage() {
        // Tapping a message opens an action menu for its sender; the menu needs a sender nickname
        // and an underlying BaseMessage.
        val adapterCallback = object : OpenChatController.AdapterCallback {
            override fun onClickItem(message: OpenChatMessage) {
                val nickname = message.sender?.nickname ?: return
                val baseMessage = message.baseMessage ?: return
                // The user's own messages get no menu; meUserId is compared to the sender's string
                // id through toString().
                if (viewModel.meUserId.toString() == message.sender?.userId) {
                    return
                }

                // Each entry pairs a label with its action, so the index the AlertDialog reports
                // maps straight back to the action.
                val items = mutableListOf<Pair<String, () -> Unit>>()
                items.add(getString(R.string.report) to {
                    showReportDialog(baseMessage)
                })
                if (viewModel.isOperator.value == true) {
                    // Inserted at index 0, so operators see Ban above Report.
                    items.add(0, getString(R.string.ban) to {
                        showBanDialog(message.sender!!)
                    })
                }

                // If the fragment is already detached, the menu is silently skipped.
                val context = context ?: return
                val dialog = AlertDialog.Builder(context)
                dialog.setTitle(nickname)
                dialog.setItems(items.map { it.first }.toTypedArray()) { _, which ->
                    items[which].second()
                }
                dialog.create().show()
            }
        }

        val controller = OpenChatController(adapterCallback).apply {
            fanName = viewModel.fanName
        }

        rvOpenChat.layoutManager = SpeedyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvOpenChat.adapter = controller.adapter
        messagesDisposable?.dispose()
        // Lists arrive on a new thread and are applied on the UI thread; the 100 ms sleep spaces
        // out bursts, so at most about ten lists per second reach the adapter.
        disposables.add(viewModel.messages
            .observeOn(Schedulers.newThread()).subscribe { messages ->
                if (rvOpenChat == null) return@subscribe
                // Empty lists, such as the one pushed in onResume, are ignored, so the adapter is
                // never cleared here and no scroll to index -1 is attempted.
                if (messages.isEmpty()) return@subscribe
                context?.runOnUiThread {
                    controller.setData(messages)

                    // This position still reflects the layout before setData. For example, with 10
                    // old messages showing up to index 9 and a new list of 11, 9 equals 11 - 2, so
                    // the list follows to index 10. If it showed only up to index 5, it scrolls
                    // only when the new last message is the user's own. -1 (nothing laid out yet)
                    // also scrolls.
                    val lastVisiblePosition =
                        (rvOpenChat.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    if (lastVisiblePosition != -1 && lastVisiblePosition != messages.size - 2) {
                        // Not at the bottom: only follow the user's own messages
                        if (messages.last().sender?.userId == viewModel.meUserId.toString()) {
                            rvOpenChat.smoothScrollToPosition(messages.size - 1)
                        }
                    } else {
                        rvOpenChat.smoothScrollToPosition(messages.size - 1)
                    }
                }
                Thread.sleep(100)
            }.also { messagesDisposable = it })

        // Removes the listener from the previous call before a new one is added.
        chatLayoutListener?.let { rvOpenChat.removeOnLayoutChangeListener(it) }
        val layoutChangeListener = View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                // Keep the last message visible when the list shrinks (e.g. keyboard shown)
                if (bottom < oldBottom) {
                    // The 100 ms delay lets the smaller layout settle before scrolling.
                    rvOpenChat
                        .postDelayed({
                            rvOpenChat.smoothScrollToPosition(rvOpenChat.adapter?.itemCount ?: 0)
                        }, 100)
                }
            }
        chatLayoutListener = layoutChangeListener
        rvOpenChat.addOnLayoutChangeListener(layoutChangeListener)
    }


    /**
     * Opens the notice editor prefilled with the current notice; saving hands the new text to the
     * view model.
     */
    fun onClickSetNotice() {
        LiveNoticeSettingBottomSheetDialog(
            viewModel.notice,
            object : LiveNoticeSettingBottomSheetDialog.DialogCallback {
                override fun onClickSave(notice: String) {
                    viewModel.updateNotice(notice)
                }
            }).show(childFragmentManager, null)
    }

    /**
     * Opens the roulette editor with the current data, which may be null; the edited data goes
     * back through setRouletteData.
     */
    fun onClickSetRouletteData() {
        LiveRouletteSettingBottomSheetDialog(
            viewModel.rouletteData.value,
            object : LiveRouletteSettingBottomSheetDialog.DialogCallback {
                override fun updateRouletteData(data: SbRouletteData) {
                    viewModel.setRouletteData(data)
                }
            }).show(childFragmentManager, null)
    }

    /**
     * Does nothing until the view model has an operator value. It is reached when the current
     * channel is deleted or when the refresh in onResume fails with code 400201. Confirming
     * disconnects and then closes the activity.
     */
    fun showLiveClose() {
        val vm = viewModel.operator.value ?: return
        LiveCloseDialog(vm, object : LiveCloseDialog.DialogCallback {
            override fun onClickExit() {
                disposables.add(viewModel.disconnect().subscribe {
                    activity?.finish()
                })
            }
        }).show(childFragmentManager, null)
    }

    /**
     * Reports the given message under the category and text chosen in the dialog; the dialog shows
     * the sender's nickname.
     */
    fun showReportDialog(message: BaseMessage) {
        LiveReportDialog(
            message.sender.nickname,
            object : LiveReportDialog.DialogCallback {
                override fun onClickReport(category: BaseChannel.ReportCategory, text: String) {
                    viewModel.reportMessage(message, category, text)
                }
            }).show(childFragmentManager, null)
    }

    fun showBanDialog(user: User) {
        LiveBanDialog(user.nickname, object : LiveBanDialog.DialogCallback {
            override fun onClickBan() {
                viewModel.banUser(user)
            }
        }).show(childFragmentManager, null)
    }

    /**
     * Needs both roulette items and a balloon value, so nothing happens while roulette data is
     * null or incomplete.
     */
    fun onClickRoulette() {
        viewModel.let { vm ->
            val items = vm.rouletteData.value?.items ?: return
            val balloon = vm.rouletteData.value?.balloon ?: return

            // currentUser is consumed as a Single whose callback gets either the user or an error.
            // On error the message is shown through doOnError, and the null user ends the
            // callback.
            disposables.add(vm.currentUser.doOnError {
                viewModel.errorMessage.value = it.localizedMessage
            }.subscribe { t1, t2 ->
                if (t1 == null) return@subscribe
                // The dialog receives the view model's own LiveData objects, so its initialised
                // and in-progress state stays shared with the screen and with the 10 second reset
                // in onViewCreated.
                val isRouletteInitialized = vm.isRouletteInitialized
                val isRouletteProgress = vm.isRouletteProgress
                LiveRouletteDialog(
                    t1, balloon, items, isRouletteInitialized, isRouletteProgress,
                    object : LiveRouletteDialog.DialogCallback {
                        override fun startRoulette(): Completable {
                            return viewModel.startRoulette(balloon)
                        }

                        override fun stopRoulette(rotation: Float, result: String) {
                            viewModel.stopRoulette(rotation, result)
                        }
                    }).show(childFragmentManager, null)
            })
        }
    }

    /**
     * Exiting needs both the operator flag and the participant count; while either is unknown, the
     * exit button and the back key do nothing.
     */
    fun onClickExit() {
        val vm = viewModel
        val isOperator = vm.isOperator.value ?: return
        val count = vm.participantCount.value ?: return

        if (!isOperator) {
            // A viewer just leaves the channel. The empty error consumer in subscribe keeps RxJava
            // from raising an unhandled-error exception, because doOnError already shows the
            // message and closes on its button.
            disposables.add(vm.exitChannel().observeOn(AndroidSchedulers.mainThread())
                .doOnError { // チャンネルの退出処理で例外が発生しても退出する
                    (it.localizedMessage ?: context?.getString(R.string.something_wrong))?.let { message ->
                        showNormalDialog(message) { _, _ ->
                            activity?.finish()
                        }
                    }
                }
                .subscribe({
                    // Logs an exit_live event carrying the live id before closing.
                    vm.logData.value =
                        Pair("exit_live", bundleOf("live_id" to vm.liveId))
                    activity?.finish()
                }, {}))
        } else {
            // An operator first confirms in a dialog that shows the current participant count.
            LiveExitDialog(count, object : LiveExitDialog.DialogCallback {
                override fun onClickExit() {
                    // The handler is removed before the delete, so this screen's own
                    // onChannelDeleted callback does not also open the live-close dialog.
                    removeChannelHandler()

                    disposables.add(vm.deleteChannel()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError { // チャンネルの削除処理で例外が発生しても退出する
                            (it.localizedMessage ?: context?.getString(R.string.something_wrong))?.let { message ->
                                showNormalDialog(message) { _, _ ->
                                    activity?.finish()
                                }
                            }
                        }
                        .subscribe({
                            // Logs a close_live event with the live id; failures get the same
                            // dialog-then-finish path as a viewer's exit.
                            vm.logData.value =
                                Pair("close_live", bundleOf("live_id" to vm.liveId))
                            activity?.finish()
                        }, {}))
                }
            }).show(childFragmentManager, null)
        }
    }

    /**
     * Opens the donation sheet only once the current user has loaded. Donating goes to the view
     * model, and buying points opens PaymentFragment inside ContainerActivity with the
     * live-donation inflow.
     */
    fun onClickDonation() {
        disposables.add(viewModel.currentUser.doOnError {
            viewModel.errorMessage.value = it.localizedMessage
        }.subscribe { t1, t2 ->
            if (t1 != null) {
                LiveDonationBottomSheetDialog(t1, object : LiveDonationBottomSheetDialog.DialogCallback {

                    override fun onClickDonation(diamond: Int, text: String) {
                        viewModel.donation(diamond, text)
                    }

                    override fun onClickPayment() {
                        val intent = Intent(context, ContainerActivity::class.java).apply {
                            putExtra(
                                "EXTRA_FRAGMENT_CLASS_NAME",
                                PaymentFragment::class.java.name
                            )
                            putExtra(
                                "EXTRA_BUNDLE",
                                bundleOf("EXTRA_INFLOW" to PaymentInflow.LIVE_DONATION)
                            )
                            putExtra("EXTRA_TOOLBAR_TITLE", getString(R.string.buy_points))
                            putExtra("EXTRA_BORDER_VISIBILITY", false)
                        }
                        activity?.startActivity(intent)
                    }
                }).show(childFragmentManager, null)
            }
        })
    }

    /**
     * Registers one handler under a fixed id for every SendBird channel event. Each callback first
     * checks isCurrentChannel, so events from other channels are dropped.
     */
    private fun initChannelHandler() {
        SendBird.addChannelHandler("CHANNEL_HANDLER_OPEN_CHAT", object : SendBird.ChannelHandler() {
            override fun onMessageReceived(channel: BaseChannel, baseMessage: BaseMessage) {
                if (!viewModel.isCurrentChannel(channel.url)) return

                val message = OpenChatMessage(baseMessage)

                // A roulette start is never added to the chat. It dismisses dialogs left from the
                // last round and opens a viewer dialog that is queued for the coming stop. If the
                // sender's nickname or the roulette items are missing, nothing is shown.
                if (message.customType == MessageCustomType.ROULETTE_START) {
                    while (endedRouletteDialog.size > 0) {
                        val dialog = endedRouletteDialog.removeAt(0)
                        if (dialog.dialog?.isShowing == true && dialog.isRemoving == false) {
                            dialog.dismiss()
                        }
                    }
                    val nickname = message.sender?.nickname ?: return
                    val items = viewModel.rouletteData.value?.items ?: return
                    LiveRouletteViewerDialog(
                        nickname,
                        items,
                        viewModel.isRouletteProgress
                    ).apply {
                        show(this@OpenChatFragment.childFragmentManager, null)
                        rouletteDialogQueue.add(this)
                    }
                    return
                } else if (message.customType == MessageCustomType.ROULETTE_STOP) {
                    // A stop is ignored when no viewer dialog is queued or roulette data is
                    // unknown. Dialogs no longer showing are dropped from the front, and only the
                    // first one still showing gets the rotation and moves to the ended list. If
                    // the stop carries no rotation, the method returns and the result message is
                    // not added.
                    if (rouletteDialogQueue.size <= 0 || viewModel.rouletteData.value == null) return
                    while (rouletteDialogQueue.size > 0) {
                        val dialog = rouletteDialogQueue.removeAt(0)
                        if (dialog.dialog?.isShowing == true && dialog.isRemoving == false) {
                            dialog.stopRoulette(message.rouletteData?.stopRotation ?: return)
                            endedRouletteDialog.add(dialog)
                            break
                        }
                    }
                    // Show the result message after the roulette animation has stopped
                    disposables.add(Observable.timer(5, TimeUnit.SECONDS)
                        .subscribe {
                            viewModel.addMessage(message)
                        })
                    return
                }
                viewModel.addMessage(message)
            }

            // Handles metadata from both created and updated events. A notice key replaces the
            // stored notice and also posts it as a chat message. roulette_data that cannot be
            // parsed sets the data to null, which turns off onClickRoulette and stop handling.
            fun processMetadata(channel: BaseChannel, map: Map<String, String>?) {
                if (!viewModel.isCurrentChannel(channel.url)) return

                map?.get("notice")?.let {
                    viewModel.notice = it
                    viewModel.addMessage(OpenChatMessage.createNotice(it))
                }
                map?.get("roulette_data")?.let {
                    try {
                        viewModel.rouletteData.value = SbRouletteData.fromJson(it)
                    } catch (e: JsonSyntaxException) {
                        viewModel.rouletteData.value = null
                    } catch (e: NullPointerException) {
                        viewModel.rouletteData.value = null
                    }
                }
            }

            override fun onMetaDataCreated(channel: BaseChannel, map: Map<String, String>?) {
                super.onMetaDataCreated(channel, map)
                if (!viewModel.isCurrentChannel(channel.url)) return

                processMetadata(channel, map)
            }

            override fun onMetaDataUpdated(channel: BaseChannel, map: Map<String, String>?) {
                super.onMetaDataUpdated(channel, map)
                if (!viewModel.isCurrentChannel(channel.url)) return

                processMetadata(channel, map)
            }

            override fun onUserEntered(channel: OpenChannel, user: User) {
                super.onUserEntered(channel, user)
                if (!viewModel.isCurrentChannel(channel.url)) return

                // The count is read from the channel object the event delivers, not from a local
                // increment, so a missed event cannot leave it off by one.
                viewModel.participantCount.value = channel.participantCount
            }

            override fun onUserExited(channel: OpenChannel, user: User) {
                super.onUserExited(channel, user)
                if (!viewModel.isCurrentChannel(channel.url)) return

                viewModel.participantCount.value = channel.participantCount
            }

            override fun onChannelDeleted(channelUrl: String, channelType: BaseChannel.ChannelType) {
                super.onChannelDeleted(channelUrl, channelType)
                if (!viewModel.isCurrentChannel(channelUrl)) return

                // Deleting the live's channel ends the screen through the live-close dialog.
                showLiveClose()
            }

            override fun onUserBanned(channel: BaseChannel, user: User) {
                super.onUserBanned(channel, user)
                if (!viewModel.isCurrentChannel(channel.url)) return

                // Only a ban of this user closes the screen; bans of other participants change
                // nothing here.
                disposables.add(viewModel.currentUser.observeOn(AndroidSchedulers.mainThread())
                    .subscribe { currentUser ->
                        if (currentUser.id.toString() == user.userId) {
                            showNormalDialog(getString(R.string.live_banned)) { _, _ ->
                                activity?.finish()
                            }
                        }
                    })
            }
        })
    }

    internal fun removeChannelHandler() {
        SendBird.removeChannelHandler("CHANNEL_HANDLER_OPEN_CHAT")
    }

    /**
     * Both chains run at once. The first waits for initialisation, clears the messages, and loads
     * the notice, and only on success builds the chat list and registers the handler; a failure
     * just shows the error. The second refreshes the channel: code 400201 opens the live-close
     * dialog, other errors are shown, and success fetches the roulette data.
     */
    override fun onResume() {
        super.onResume()
        disposables.add(viewModel.isInitialized
            .andThen(object : CompletableSource {
                override fun subscribe(observer: CompletableObserver) {
                    viewModel.messages.onNext(emptyList())
                    observer.onComplete()
                }
            })
            .andThen(viewModel.initNotice())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                viewModel.errorMessage.value = it.localizedMessage
            }
            .subscribe({
                initChatMessage()
                initChannelHandler()
            }, {}))

        disposables.add(viewModel.refreshChannel()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                if (it is SendBirdException && it.code == 400201) {
                    showLiveClose()
                } else {
                    viewModel.errorMessage.value = it.localizedMessage
                }
            }
            .subscribe({
                viewModel.fetchRouletteData()
            }, {}))
    }

    /**
     * The back key goes through the same exit path as the exit button, including the operator
     * confirmation.
     */
    override fun onBackPressed() {
        onClickExit()
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so no channel callback touches this fragment
        // while it is paused.
        removeChannelHandler()
    }
}
