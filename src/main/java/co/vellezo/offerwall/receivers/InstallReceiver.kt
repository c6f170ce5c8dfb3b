/*
 * Sends a postback when a newly installed package has a stored click key. On ACTION_PACKAGE_ADDED,
 * onReceive takes the package name from the intent data and hands it to checkInstallPackage. That
 * method looks up the click key through InstallPackages and, when one exists, complete subscribes
 * to PostbackApi.postback with consumers that receive the context and package name.
 */
package co.vellezo.offerwall.receivers

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import co.vellezo.offerwall.api.PostbackApi
import co.vellezo.offerwall.data.source.local.InstallPackages
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class InstallReceiver : BroadcastReceiver() {
    private val mWorker: ExecutorService

    init {
        mWorker = sWorker
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action ?: return
        when(action) {
            Intent.ACTION_PACKAGE_ADDED -> {
                // All receiver instances share one single-thread executor, so the click-key
                // lookup and postback run off the main thread.
                mWorker.execute {
                    // For a package URI such as "package:com.example.app", schemeSpecificPart is
                    // "com.example.app".
                    val packageName = intent.data.schemeSpecificPart
                    checkInstallPackage(context, packageName)
                }
            }
        }
    }

    companion object {
        private val sWorker: ExecutorService = Executors.newSingleThreadExecutor()

        fun checkInstallPackage(context: Context?, packageName: String?) {
            // A null context or package name ends the check without any lookup or postback.
            if(context != null && packageName != null) {
                val clickKey = InstallPackages.getClickKey(context, packageName)
                // A package with no stored click key is ignored.
                if(clickKey != null) {
                    complete(context, clickKey, packageName)
                }
            }
        }

        /**
         * The returned subscription is not kept, so the lint check for an unused result is
         * suppressed.
         */
        @SuppressLint("CheckResult")
        private fun complete(context: Context, clickKey: String, packageName: String) {
            PostbackApi.postback(clickKey)
                .subscribe(
                    PostbackSuccessConsumer(context, packageName),
                    PostbackErrorConsumer(context, packageName),
                    PostbackCompleteAction)
        }
    }
}
