/*
 * Maps app deep-link URIs, declared with DeepLinkDispatch's @DeepLink annotations, to
 * TaskStackBuilders that open the matching screen. Every handler follows the same order. When
 * isLoginRequired() is true, the stack holds only SplashActivity. Otherwise SplashActivity is
 * placed beneath the target when the calling activity is the task root, so back navigation lands
 * there, and the target activity goes last. The passed Context must be an Activity, because each
 * handler casts it.
 */
package me.pelbemex.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import com.airbnb.deeplinkdispatch.DeepLink
import me.pelbemex.R
import me.pelbemex.model.PaymentItemType
import me.pelbemex.ui.ContainerActivity
import me.pelbemex.ui.WebContainerActivity
import me.pelbemex.ui.offerwall.OfferwallActivity
import me.pelbemex.ui.payment.PaymentFragment
import me.pelbemex.ui.payment.history.PaymentHistoryFragment
import me.pelbemex.ui.splash.SplashActivity

object DeepLinkIntent {

    @JvmStatic
    @DeepLink("pelbemex-app://offerwall")
    fun processDeepLinkOfferwall(context: Context): TaskStackBuilder {
        return TaskStackBuilder.create(context).apply {
            // apply is inline, so this return leaves processDeepLinkOfferwall itself and hands
            // back a builder holding the splash intent alone.
            if ((context as Activity).isLoginRequired()) {
                addNextIntent(Intent(context, SplashActivity::class.java))
                return this
            }

            // isTaskRoot is true when this activity is the first one in its task.
            if (context.isTaskRoot) {
                addNextIntent(Intent(context, SplashActivity::class.java))
            }

            addNextIntent(Intent(context, OfferwallActivity::class.java))
        }
    }

    @JvmStatic
    @DeepLink("pelbemex-app://payment")
    fun processDeepLinkPayment(context: Context): TaskStackBuilder {
        return TaskStackBuilder.create(context).apply {
            if ((context as Activity).isLoginRequired()) {
                addNextIntent(Intent(context, SplashActivity::class.java))
                return this
            }

            if (context.isTaskRoot) {
                addNextIntent(Intent(context, SplashActivity::class.java))
            }

            // The fragment is named by its class name string, and the title is resolved from
            // resources at this point. These three extras match the payment intent built in
            // PelbemexFirebaseMessagingService.getSingleContainerIntent.
            val intent = Intent(context, ContainerActivity::class.java).apply {
                putExtra("EXTRA_FRAGMENT_CLASS_NAME", PaymentFragment::class.java.name)
                putExtra("EXTRA_TOOLBAR_TITLE", context.getString(R.string.title_i_want_to_get_balloons))
                putExtra("EXTRA_BORDER_VISIBILITY", false)
            }
            addNextIntent(intent)
        }
    }

    @JvmStatic
    @DeepLink("pelbemex-app://balloon/histories")
    fun processDeepLinkBalloonHistories(context: Context): TaskStackBuilder {
        return TaskStackBuilder.create(context).apply {
            if ((context as Activity).isLoginRequired()) {
                addNextIntent(Intent(context, SplashActivity::class.java))
                return this
            }

            if (context.isTaskRoot) {
                addNextIntent(Intent(context, SplashActivity::class.java))
            }

            // The item type travels as the enum constant's name string, "BALLOON", in a bundle
            // nested under EXTRA_BUNDLE.
            val bundle = Bundle().apply {
                putString("PAYMENT_ITEM_TYPE_KEY", PaymentItemType.BALLOON.name)
            }

            val intent = Intent(context, ContainerActivity::class.java).apply {
                putExtra("EXTRA_FRAGMENT_CLASS_NAME", PaymentHistoryFragment::class.java.name)
                putExtra("EXTRA_BUNDLE", bundle)
                putExtra("EXTRA_TOOLBAR_TITLE", context.getString(R.string.title_balloon_histories))
            }
            addNextIntent(intent)
        }
    }

    @JvmStatic
    @DeepLink("pelbemex-app://web")
    fun web(context: Context): TaskStackBuilder {
        return TaskStackBuilder.create(context).apply {
            if ((context as Activity).isLoginRequired()) {
                addNextIntent(Intent(context, SplashActivity::class.java))
                return this
            }

            if (context.isTaskRoot) {
                addNextIntent(Intent(context, SplashActivity::class.java))
            }

            // Unlike the payment and history targets, this intent carries no extras.
            addNextIntent(Intent(context, WebContainerActivity::class.java))
        }
    }
}
