// Stand-in for Play Billing 3.0 (com.android.billingclient:billing, not served at a version with Purchase.getSku): a product query.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a product query's ids and type; build() here accepts an unset type, unlike Play Billing,
 * which throws.
 */
public class SkuDetailsParams {
    final List<String> skus;
    final String skuType;

    private SkuDetailsParams(List<String> skus, String skuType) {
        this.skus = skus;
        this.skuType = skuType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private List<String> skus = new ArrayList<>();
        private String skuType;

        public Builder setSkusList(List<String> skus) {
            this.skus = new ArrayList<>(skus);
            return this;
        }

        public Builder setType(String type) {
            skuType = type;
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams(skus, skuType);
        }
    }
}
