/*
 * Handles the open-live deep link. It quits when login is required or when no numeric user_id
 * extra is present. Otherwise it checks that user's live status, connects to chat, and then routes
 * on the main thread to the chat fragment, a finished-live web page, or an error toast. finish()
 * is overridden so that closing the activity when it is the task root brings up SplashActivity
 * instead of leaving an empty task.
 */
package me.pelbemex.ui.chat

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.airbnb.deeplinkdispatch.DeepLink
import com.appboy.Appboy
import com.appboy.models.outgoing.AppboyProperties

import io.reactivex.android.schedulers.AndroidSchedulers

import me.pelbemex.common.isLoginRequired
import me.pelbemex.ext.LiveCloseException
import me.pelbemex.ui.core.BaseActivity
import me.pelbemex.ui.splash.SplashActivity

import org.jetbrains.anko.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModelByClass

@DeepLink("example://site.example/open-live")
class OpenChatDeepLinkActivity : BaseActivity() {

    private val vm: SendBirdViewModel by viewModelByClass(SendBirdViewModel::class)

    override fun getViewModel(): SendBirdViewModel = vm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bails out before any network call. The finish override below still runs, so a cold deep
        // link lands on the splash screen.
        if (isLoginRequired()) {
            finish()
            return
        }

        // The extra must parse as an Int. A missing value or text like "abc" gives null and closes
        // the activity.
        val userId = intent?.extras?.getString("user_id")?.toIntOrNull()
        if (userId == null) {
            finish()
            return
        }

        // connect() runs only after getLive succeeds, so a closed or missing live never opens a
        // chat connection. The work is added to disposables, and results are observed on the main
        // thread because the handlers start activities and show toasts.
        disposables.add(vm.getLive(userId)
            .flatMap { live -> vm.connect().map { live } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { data, error ->
                finish()
                // getLive throws LiveCloseException when the live is off, so this branch covers
                // lives that have already ended and sends the user to that user's page with the
                // finished flag.
                if (error is LiveCloseException || (error == null && data.liveId == null)) {
                    startWebContainer("/users/$userId?live-finished=true")
                } else if (error == null) {
                    vm.logData.value = "enter_live" to bundleOf("live_id" to data.liveId)
                    Appboy.getInstance(this@OpenChatDeepLinkActivity).logCustomEvent(
                        "enter_live", AppboyProperties().addProperty("live_id", data.liveId!!)
                    )
                    // FLAG_ACTIVITY_CLEAR_TOP is passed with the channel URL and live id, which
                    // getLive guarantees are non-null on success.
                    startContainer(
                        OpenChatFragment::class.java.name, null, bundleOf(
                            "EXTRA_OPEN_CHANNEL_URL" to data.channelUrl,
                            "EXTRA_LIVE_ID" to data.liveId
                        ), null, Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                } else {
                    // Any other failure, such as "No Live Data" or "Invalid Token", only shows its
                    // message. The activity has already finished.
                    Toast.makeText(this@OpenChatDeepLinkActivity, error.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            })
    }

    override fun finish() {
        if (isTaskRoot) {
            startActivity(Intent(this, SplashActivity::class.java))
        }
        super.finish()
    }
}
