package co.vellezo.offerwall.receivers

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import co.vellezo.offerwall.data.source.local.InstallPackages
import co.vellezo.offerwall.utils.VellezoLogger

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * The install is counted: its click key is dropped and the open list and detail screens reload
 * (they listen for "postback_complete").
 */
class PostbackSuccessConsumer(private val context: Context, private val packageName: String) : Consumer<Any> {
    override fun accept(result: Any) {
        InstallPackages.deletePackageInfo(context, packageName)
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("postback_complete"))
    }
}

/**
 * The click key stays stored, so the postback is tried again at the next check.
 */
class PostbackErrorConsumer(private val context: Context, private val packageName: String) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        VellezoLogger.e("postback failed for %s: %s", packageName, e.message)
    }
}

object PostbackCompleteAction : Action {
    override fun run() {
        VellezoLogger.i("postback done")
    }
}
