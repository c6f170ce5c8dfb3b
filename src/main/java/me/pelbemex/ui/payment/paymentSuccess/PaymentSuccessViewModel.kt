/*
 * Verifies a completed payment with the server, reports it to analytics and credits the bought
 * balloons to the user stored in the local database. The init block subscribes to verifyIds once,
 * so the fragment's single push of an import id and item id starts the request. A result fills
 * transactionId and paymentItem, logs purchase events and calls updatePayment. updatePayment adds
 * the item to the stored balances and then posts the before and after totals and isInitialized.
 */
package me.pelbemex.ui.payment.paymentSuccess

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.SingleSubject
import me.pelbemex.AppDatabase
import me.pelbemex.api.APIException
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.createApiSingle
import me.pelbemex.model.BalloonDetail
import me.pelbemex.model.PaymentItem
import me.pelbemex.model.params.ImpPaymentVerifyParams
import me.pelbemex.ui.core.BaseViewModel

class PaymentSuccessViewModel(
    application: Application,
    private val db: AppDatabase,
    private val apiService: PelbemexService
) : BaseViewModel(application) {
    /**
     * Becomes true only at the end of a successful updatePayment; the fragment reads it to avoid
     * applying its arguments again.
     */
    val isInitialized = MutableLiveData<Boolean>()

    val verifyIds = SingleSubject.create<Pair<String, Int>>()

    val transactionId = MutableLiveData<String>()
    val paymentItem = MutableLiveData<PaymentItem>()
    val prevBalloon = MutableLiveData<Int>()
    val totalBalloon = MutableLiveData<Int>()

    init {
        // Errors are posted to errorMessage by doOnError. The subscribe callback then gets a null
        // response and returns, so a failed call, a missing body or a missing result logs and
        // credits nothing.
        disposables.add(
            verifyIds
                .flatMap { pair -> apiService.impPaymentVerify(ImpPaymentVerifyParams(pair.first, pair.second)) }
                .createApiSingle(context)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { e -> errorMessage.postValue(APIException.getErrorMessage(e, context)) }
                .subscribe { response, e ->
                    val payment = response?.body()?.result ?: return@subscribe

                    // The server's verified values replace anything the fragment set from its
                    // arguments, and updatePayment below credits this paymentItem.
                    transactionId.value = payment.transactionId
                    paymentItem.value = payment.toPaymentItem()

                    val eCommercePurchaseBundle =
                        Bundle().apply {
                            putString("transaction_id", payment.transactionId)
                            putString("currency", "KRW")
                            putInt("value", payment.price)
                        }
                    logData.value = Pair(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, eCommercePurchaseBundle)

                    // AppsFlyer revenue is 70 percent of the price. For example, a price of 10000
                    // KRW is reported as 7000.0.
                    val avgRevenue = 0.7 // 수수료 30%

                    // The purchase event extends the same bundle with the payment details
                    val purchaseBundle =
                        eCommercePurchaseBundle.apply {
                            putInt("id", payment.id)
                            putInt("item", payment.item)
                            putString("item_description", payment.itemDescription)
                            putString("item_type", payment.itemType)
                            putString("pg_type", payment.pgType)
                            putString("pay_method", payment.payMethod)
                            putInt("item_quantity", payment.itemQuantity)
                            // Absent bonus fields are logged as an empty string and 0.
                            putString("item_bonus_type", payment.itemBonusType ?: "")
                            putInt("item_bonus_quantity", payment.itemBonusQuantity ?: 0)
                            putString("status", payment.status)
                            putString("paid_at", payment.paidAt.toString())
                            putInt("price", payment.price)
                        }
                    // Both logData assignments run in a row on the main thread. Each one reaches
                    // the observers that are active at that moment.
                    logData.value = Pair(FirebaseAnalytics.Event.PURCHASE, purchaseBundle)

                    val eventValues =
                        hashMapOf<String, Any>(
                            AFInAppEventParameterName.REVENUE to payment.price * avgRevenue,
                            AFInAppEventParameterName.CURRENCY to "KRW",
                            "af_pg_type" to payment.pgType,
                            "af_pay_method" to payment.payMethod,
                            "af_item_type" to "balloon",
                            "af_item_quantity" to payment.itemQuantity,
                            "af_price" to payment.price
                        )

                    AppsFlyerLib.getInstance().trackEvent(context, AFInAppEventType.PURCHASE, eventValues)

                    // paymentItem was just replaced with the verified item, so this credits the
                    // server's quantities.
                    updatePayment()
                }
        )
    }

    fun updatePayment() {
        // Results are handled on the io scheduler, so the transaction below runs off the main
        // thread, and LiveData is updated only through postValue.
        disposables.add(
            db.userDao().getUserToSingle()
                .observeOn(Schedulers.io())
                .subscribe { user, e ->
                    if (user == null) {
                        return@subscribe
                    }
                    // Without a stored user or a paymentItem, nothing is written and isInitialized
                    // stays unset.
                    val item = paymentItem.value ?: return@subscribe

                    var updatedBalloon = user.balloon
                    var updatedBalloonDetailSilver = user.balloonDetail.silver
                    var updatedBalloonDetailGold = user.balloonDetail.gold

                    val prev = updatedBalloon
                    prevBalloon.postValue(prev)

                    // The bought quantity goes to the total and to gold. A bonus counts only when
                    // both its type and quantity are present, and then goes to the total and to
                    // silver. Example: a balance of 100, quantity 50 and bonus 5 gives a total of
                    // 155, gold +50 and silver +5.
                    updatedBalloon += item.quantity
                    updatedBalloonDetailGold += item.quantity

                    val bonusType = item.bonusType
                    val bonusQuantity = item.bonusQuantity
                    if (bonusType != null && bonusQuantity != null) {
                        updatedBalloon += bonusQuantity
                        updatedBalloonDetailSilver += bonusQuantity
                    }

                    // The total and the detail are written in one transaction so they change
                    // together; bronze and donation are copied unchanged.
                    db.runInTransaction {
                        db.userDao().updateBalloon(updatedBalloon)
                        db.userDao().updateBalloonDetail(
                            BalloonDetail(
                                user.balloonDetail.bronze,
                                updatedBalloonDetailSilver,
                                updatedBalloonDetailGold,
                                user.balloonDetail.donation
                            )
                        )
                    }
                    // Both values are posted only after the transaction, so isInitialized turns
                    // true only once the new balance is stored.
                    totalBalloon.postValue(updatedBalloon)
                    isInitialized.postValue(true)
                }
        )
    }
}
