/*
 * Wraps the Play BillingClient in RxJava Singles so purchases can be driven reactively. Each item
 * emitted on paymentItem goes through a connection check, a lookup of its product details and then
 * the launch of the purchase screen, while the purchase outcome goes to the listener handed to the
 * constructor. checkPurchases finds an already purchased item and consume uses it up, both sharing
 * the one lazily built client. destroy ends that client and stops the chain.
 */
package me.pelbemex.ui.payment

import android.app.Activity
import androidx.core.content.pm.PackageInfoCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import me.pelbemex.common.logException
import me.pelbemex.common.showNormalDialog
import me.pelbemex.ext.BillingException
import me.pelbemex.model.PaymentItem

class BillingManager(val activity: Activity, purchasesUpdatedListener: PurchasesUpdatedListener){
	/**
	 * The chain built in init is its only subscriber here, so each item emitted starts one
	 * purchase attempt.
	 */
	val paymentItem = BehaviorSubject.create<PaymentItem>()

	val disposables by lazy { CompositeDisposable() }

	/**
	 * Built on first use, so the client is not created until a method or the init chain touches
	 * it.
	 */
	private val mBillingClient by lazy {
		BillingClient
			.newBuilder(activity)
			.setListener(purchasesUpdatedListener)
			.enablePendingPurchases()
			.build()
	}

	init {
		// An error from either step is shown and dropped, so a later item emitted on paymentItem
		// starts the billing flow again.
		disposables.add(paymentItem.flatMapMaybe { connectClient(it)
				.doOnError {e ->
					e.logException()
					e.message?.let { m ->
						activity.showNormalDialog(null, m, null)
					}
				}.toMaybe().onErrorComplete()
		}.flatMapMaybe { querySku(it.bundleId)
				.doOnError {e ->
					e.logException()
					e.message?.let { m ->
						activity.showNormalDialog(null, m, null)
					}
				}.toMaybe().onErrorComplete()
		}.subscribe{skuDetails ->
			val flowParams = BillingFlowParams.newBuilder()
					.setSkuDetails(skuDetails)
					.build()
			// No Single here carries the result of the purchase; it is reported to the
			// purchasesUpdatedListener given to the constructor.
			mBillingClient.launchBillingFlow(activity, flowParams)
		})
	}

	fun checkPurchases(): Single<Purchase> {
		// The value true is only passed through, so it meets the non-null check in connectClient.
		return connectClient(true).flatMap {
			Single.create<Purchase> { emitter ->
				val result = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP)
				val code = result.responseCode
				if(code != BillingClient.BillingResponseCode.OK){
					emitter.onError(BillingException(activity, "queryPurchases)$code"))
					return@create
				}

				val purchases= result.purchasesList
				// Pending purchases are skipped and the first PURCHASED one wins; a null or empty
				// list falls through to the error below.
				purchases?.forEach {
					if(it.purchaseState == Purchase.PurchaseState.PURCHASED){
						emitter.onSuccess(it)
						return@create
					}
				}

				emitter.onError(BillingException(activity, "queryPurchases)not found purchased"))
			}
		}
	}

	fun consume(purchase: Purchase): Single<Purchase> {
		return Single.create{ emitter ->
			val consumeParams = ConsumeParams.newBuilder()
					.setPurchaseToken(purchase.purchaseToken)
					.build()
			// The callback runs later, and its error text joins the response code and the order id
			// for logging and the dialog.
			mBillingClient.consumeAsync(consumeParams) { result, _ ->
				val code = result.responseCode
				if(code == BillingClient.BillingResponseCode.OK){
					emitter.onSuccess(purchase)
				} else {
					emitter.onError(BillingException(activity, "consumeAsync)$code\n${purchase.orderId}"))
				}
			}
		}
	}

	private fun querySku(bundleId: String): Single<SkuDetails> {
		return Single.create { emitter ->
			val p = SkuDetailsParams.newBuilder()
					.setSkusList(listOf(bundleId))
					.setType(BillingClient.SkuType.INAPP)
					.build()
			mBillingClient.querySkuDetailsAsync(p) { result: BillingResult, detailList: MutableList<SkuDetails>? ->
				val code = result.responseCode
				if(code != BillingClient.BillingResponseCode.OK){
					emitter.onError(BillingException(activity, "querySkuDetailsAsync)$code"))
					return@querySkuDetailsAsync
				}

				// Only one SKU is requested, so the first entry is the one asked for.
				val skuDetail = detailList?.firstOrNull()
				if(skuDetail == null){
					emitter.onError(BillingException(activity, "querySkuDetailsAsync)skuDetail is null"))
					return@querySkuDetailsAsync
				}

				emitter.onSuccess(skuDetail)
			}
		}
	}

	private fun <T> connectClient(o: T): Single<T> {
		// When the client is already connected, the value is passed on with no new connection
		// attempt.
		if (mBillingClient.isReady){
			return Single.just(o)
		}

		return Single.create { emitter ->
			mBillingClient.startConnection(object: BillingClientStateListener {
				override fun onBillingSetupFinished(result: BillingResult) {
					val code = result.responseCode
					// Even with an OK code, a null value goes to the error path, since a Single
					// cannot emit null.
					if(code == BillingClient.BillingResponseCode.OK && o != null){
						emitter.onSuccess(o)
						return
					}
					// The installed Play services version is added to the error text to help
					// diagnose setup failures.
					val versionCode = PackageInfoCompat.getLongVersionCode(activity.packageManager
							.getPackageInfo("com.google.android.gms", 0))
					emitter.onError(BillingException(activity, "onBillingSetupFinished)$code\n${result.debugMessage}\nPlayServiceVersion: $versionCode"))
				}

				override fun onBillingServiceDisconnected() {
					emitter.onError(BillingException(activity, "onBillingServiceDisconnected"))
				}
			})
		}
	}

	fun destroy(){
		// Once disposables is disposed the init chain stops, so later items on paymentItem start
		// no billing flow.
		mBillingClient.endConnection()
		disposables.dispose()
	}
}
