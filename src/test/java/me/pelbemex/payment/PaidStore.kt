package me.pelbemex.payment

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import me.pelbemex.server.PelbemexServer

/**
 * A paid Play store, for tests only: it sells every product, and each purchase stays owned until it
 * is consumed. The API stand-in server learns of each purchase as Play's server would.
 * [purchaseState] is the store's state of new purchases (0 purchased, 4 pending).
 */
class PaidStore(private val purchaseState: Int = 0) : BillingClient.Store {
    private val owned = ArrayList<Purchase>()
    private var orders = 0

    override fun skuDetails(skus: List<String>) = skus.map { SkuDetails("""{"productId":"$it","type":"inapp"}""") }

    override fun buy(sku: String) = own(sku, "token-${orders + 1}")

    /** An owned purchase of [sku], recorded at the server once per token. */
    @Synchronized
    fun own(sku: String, token: String): Purchase {
        val order = "GPA.${++orders}"
        if (PelbemexServer.state.list("payments").none { it["token"].asString == token }) PelbemexServer.state.addPayment("google", token, sku)
        return Purchase("""{"orderId":"$order","productId":"$sku","purchaseToken":"$token","purchaseState":$purchaseState}""", "")
            .also { owned += it }
    }

    @Synchronized
    override fun owned() = owned.toList()

    @Synchronized
    override fun consume(purchaseToken: String) = owned.removeIf { it.purchaseToken == purchaseToken }
}
