// Stand-in for Play Billing 3.0 (com.android.billingclient:billing, not served at a version with Purchase.getSku): connection events.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
