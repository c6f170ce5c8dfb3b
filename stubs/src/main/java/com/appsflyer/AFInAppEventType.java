// Stand-in for AppsFlyer 5 (com.appsflyer:af-android-sdk, not served): event names.
package com.appsflyer;

public interface AFInAppEventType {
    String LOGIN = "af_login";
    String PURCHASE = "af_purchase";
}
