// Stand-in for Play Billing 3.0 (com.android.billingclient:billing, not served at a version with Purchase.getSku): a product of the store, as its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    final JSONObject parsed;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        parsed = new JSONObject(jsonSkuDetails);
    }
}
