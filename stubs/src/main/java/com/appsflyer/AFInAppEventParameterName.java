// Stand-in for AppsFlyer 5 (com.appsflyer:af-android-sdk, not served): event parameter names.
package com.appsflyer;

public interface AFInAppEventParameterName {
    String REVENUE = "af_revenue";
    String CURRENCY = "af_currency";
}
