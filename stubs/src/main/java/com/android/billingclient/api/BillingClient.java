// Stand-in for Play Billing 3.0 (com.android.billingclient:billing, not served at a version with Purchase.getSku): the connection to Google Play. Play's store is not part of this build: the connection comes up,
// but the default store lists no product, so no purchase flow starts and no purchase ever completes;
// the user owns nothing.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class BillingClient {
    public @interface SkuType {
        String INAPP = "inapp";
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int ITEM_NOT_OWNED = 8;
    }

    /** What Play's store answers. The default one is unpaid: no product, nothing owned, nothing to consume. */
    public interface Store {
        default List<SkuDetails> skuDetails(List<String> skus) {
            return Collections.emptyList();
        }

        /** The completed purchase of a product id, or null where the store sells none. */
        default Purchase buy(String sku) {
            return null;
        }

        default List<Purchase> owned() {
            return Collections.emptyList();
        }

        /** Whether an owned purchase of this token was consumed. */
        default boolean consume(String purchaseToken) {
            return false;
        }
    }

    public static final Store UNPAID = new Store() {
    };

    /** The store every client talks to. */
    public static volatile Store store = UNPAID;

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            pendingPurchases = true;
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            if (!pendingPurchases) throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            return new BillingClient(listener);
        }
    }

    public synchronized boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        post(() -> {
            synchronized (this) {
                ready = true;
            }
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public synchronized void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        BillingResult result = isReady() ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready.");
        List<SkuDetails> details = isReady() ? store.skuDetails(params.skus) : Collections.emptyList();
        post(() -> responseListener.onSkuDetailsResponse(result, details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase = params.skuDetails == null ? null : store.buy(params.skuDetails.parsed.optString("productId"));
        BillingResult result = purchase != null ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_UNAVAILABLE, "The item is not available for purchase.");
        post(() -> listener.onPurchasesUpdated(result, purchase == null ? null : Collections.singletonList(purchase)));
        return result;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!isReady()) return new Purchase.PurchasesResult(result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready."), null);
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""), store.owned());
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        BillingResult result = store.consume(params.purchaseToken) ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "The item is not owned.");
        post(() -> responseListener.onConsumeResponse(result, params.purchaseToken));
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
