/*
 * Loads the purchasable item list from the server and runs in-app purchase verification for the
 * payment screen. The screen counts as initialized only after both the item list and the purchase
 * check have each delivered one value. Each purchase pushed into inAppPurchaseSubject must be in
 * the purchased state. It is then sent to the server for verification, logged to analytics on
 * success, and re-emitted through consumePurchase for consumption. A few known server error codes
 * skip straight to consumption, and all other failures are reported through errorMessage and
 * showProgress.
 */
package me.pelbemex.ui.payment

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.android.billingclient.api.Purchase
import com.appsflyer.AppsFlyerLib
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.SingleSubject
import me.pelbemex.api.APIException
import me.pelbemex.api.PelbemexService
import me.pelbemex.common.createApiSingle
import me.pelbemex.common.logException
import me.pelbemex.ext.BillingException
import me.pelbemex.model.PaymentInflow
import me.pelbemex.model.PaymentItem
import me.pelbemex.model.params.PaymentVerifyParams
import me.pelbemex.ui.core.BaseViewModel
import retrofit2.Response

class PaymentItemViewModel(application: Application, private val apiService: PelbemexService) :
    BaseViewModel(application) {
    /**
     * A SingleSubject keeps only the first list it receives and ignores later onSuccess calls, so
     * the items are fetched once per view model.
     */
    val paymentItems = SingleSubject.create<List<PaymentItem>>()
    val isInitialized = MutableLiveData<Boolean>()
    val paymentInflow = MutableLiveData<PaymentInflow>()
    /**
     * This is false only for OFFERWALL, so the offerwall button is hidden when the screen was
     * entered from the offerwall.
     */
    val showOfferwallButton =
        Transformations.map(paymentInflow) { it != PaymentInflow.OFFERWALL }
    val showProgress = MutableLiveData<Boolean>()
    /**
     * Nothing in this class completes this subject, and isInitialized stays unset until something
     * calls onSuccess on it.
     */
    val checkPurchases = SingleSubject.create<Boolean>()
    /**
     * As a BehaviorSubject, it replays the latest purchase to a subscriber that arrives late.
     */
    val consumePurchase = BehaviorSubject.create<Purchase>()
    val inAppPurchaseSubject = BehaviorSubject.create<Purchase>()

    fun consume() {
        // This re-emits the most recent purchase from inAppPurchaseSubject and does nothing if no
        // purchase was ever pushed.
        inAppPurchaseSubject.value?.let { consumePurchase.onNext(it) }
    }

    init {
        disposables.add(
            apiService.getPaymentItems()
                .createApiSingle(context)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    errorMessage.postValue(APIException.getErrorMessage(it, context))
                }
                .subscribe { response, _ ->
                    response?.body()?.result?.let {
                        // A null body or result leaves paymentItems pending, so the zip below
                        // never fires.
                        paymentItems.onSuccess(it)
                    }
                }
        )

        // The zip waits for one value from each subject in any order, and it stays silent if
        // either one errors or never completes.
        disposables.add(
            Single.zip(checkPurchases, paymentItems,
                BiFunction<Boolean, List<PaymentItem>, Unit> { _, _ ->
                    isInitialized.postValue(true)
                }
            )
                .subscribe()
        )

        disposables.add(
            inAppPurchaseSubject
                .flatMapSingle { purchase ->
                    Single.create<Purchase> {
                        // For any other state, the inner Single neither succeeds nor fails, so
                        // that purchase is dropped after the error is shown. Later purchases still
                        // pass because flatMapSingle runs its inner Singles independently.
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            it.onSuccess(purchase)
                        } else {
                            errorMessage.postValue(
                                APIException.getErrorMessage(
                                    BillingException(context, "inAppPurchaseSubject)purchase state is ${purchase.purchaseState}\n${purchase.orderId}"),
                                    context
                                )
                            )
                        }
                    }
                }
                .flatMapSingle { purchase ->
                    showProgress.value = true

                    val purchaseToken = purchase.purchaseToken
                    val sku = purchase.sku

                    // These are recorded as Crashlytics log lines, which are attached to later
                    // crash reports.
                    FirebaseCrashlytics.getInstance().log("developerPayload: ${purchase.developerPayload}")
                    FirebaseCrashlytics.getInstance().log("originalJson: ${purchase.originalJson}")

                    apiService.googlePaymentVerify(
                        PaymentVerifyParams(
                            purchaseToken,
                            sku
                        )
                    )
                        .createApiSingle(context)
                        .doOnError { e ->
                            logException(e)
                            if (e is APIException) {
                                // These server errors still end with the purchase being consumed
                                if (listOf(
                                        "PaymentAlreadyProcessedError",
                                        "PaymentCanceledError",
                                        "PaymentModulationError"
                                    ).contains(e.errorResult?.result?.code)
                                ) {
                                    // The return skips hiding progress and showing the error. The
                                    // error is still turned into an empty response below, so the
                                    // success branch never runs and consumption happens only here.
                                    consume()
                                    return@doOnError
                                }
                            }
                            // Any other failure, including errors that are not API errors, hides
                            // progress and shows a message without consuming the purchase.
                            showProgress.postValue(false)
                            errorMessage.postValue(APIException.getErrorMessage(e, context))
                        }
                        .onErrorReturn { Response.success(null) }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    response.body()?.result?.let { paymentVerifyResult ->
                        val bundle = Bundle()
                        // The keys follow the fields of the verify result and form the payload of
                        // the purchase analytics event posted through logData.
                        bundle.run {
                            putInt("id", paymentVerifyResult.id)
                            putInt("item", paymentVerifyResult.item)
                            putString("transaction_id", paymentVerifyResult.transactionId)
                            putString("item_description", paymentVerifyResult.itemDescription)
                            putString("item_type", paymentVerifyResult.itemType)
                            putString("pg_type", paymentVerifyResult.pgType)
                            putString("pay_method", paymentVerifyResult.payMethod)
                            putInt("item_quantity", paymentVerifyResult.itemQuantity)
                            putString("item_bonus_type", paymentVerifyResult.itemBonusType)
                            // A missing bonus quantity is logged as 0.
                            putInt("item_bonus_quantity", paymentVerifyResult.itemBonusQuantity ?: 0)
                            putString("status", paymentVerifyResult.status)
                            putString("paid_at", paymentVerifyResult.paidAt.toString())
                            // The price is stored under both "value" and "price", and the currency
                            // is always KRW.
                            putInt("value", paymentVerifyResult.price)
                            putInt("price", paymentVerifyResult.price)
                            putString("currency", "KRW")
                        }
                        // This is assigned directly because the subscriber runs on the main thread
                        // after observeOn.
                        logData.value = Pair("purchase", bundle)

                        // af_revenue is 70% of the price, so a price of 1000 reports 700.0.
                        AppsFlyerLib.getInstance().trackEvent(
                            context,
                            "af_purchase",
                            hashMapOf(
                                "af_price" to paymentVerifyResult.price,
                                "af_revenue" to (paymentVerifyResult.price * 0.7),
                                "af_currency" to "KRW",
                                "af_pg_type" to "in_app",
                                "af_pay_method" to "google",
                                "af_item_type" to "balloon",
                                "af_item_quantity" to paymentVerifyResult.itemQuantity
                            )
                        )

                        // Consumption happens only after a non-null verify result. showProgress is
                        // not reset on this path in this class.
                        consume()
                    }
                }
        )
    }
}
