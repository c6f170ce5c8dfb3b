package com.eltetec.offerwall.model;

/**
 * An app the user can ask the help desk about.
 */
public class CsAppInfo {
    private final String appKey;
    private final String appName;

    public CsAppInfo(String appKey, String appName) {
        this.appKey = appKey;
        this.appName = appName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppName() {
        return appName;
    }
}
