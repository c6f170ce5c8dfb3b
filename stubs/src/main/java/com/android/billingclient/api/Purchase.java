// Stand-in for Play Billing 3.0 (com.android.billingclient:billing, not served at a version with Purchase.getSku): a purchase, as the store's JSON of it.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {
    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    public static class PurchasesResult {
        private final BillingResult billingResult;
        private final List<Purchase> purchasesList;

        PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
            this.billingResult = billingResult;
            this.purchasesList = purchasesList;
        }

        public int getResponseCode() {
            return billingResult.getResponseCode();
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }

    private final String originalJson;
    private final JSONObject parsed;

    /**
     * The signature argument is ignored in this stub, unlike Play Billing's Purchase, which keeps
     * it and returns it from getSignature.
     */
    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        originalJson = jsonPurchaseInfo;
        parsed = new JSONObject(jsonPurchaseInfo);
    }

    /** The store's purchaseState 0 is purchased, 4 pending. */
    public int getPurchaseState() {
        switch (parsed.optInt("purchaseState", 1)) {
            case 0: return PurchaseState.PURCHASED;
            case 4: return PurchaseState.PENDING;
            default: return PurchaseState.UNSPECIFIED_STATE;
        }
    }

    public String getPurchaseToken() {
        return parsed.optString("token", parsed.optString("purchaseToken"));
    }

    public String getOrderId() {
        return parsed.optString("orderId");
    }

    public String getSku() {
        return parsed.optString("productId");
    }

    public String getDeveloperPayload() {
        return parsed.optString("developerPayload");
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
