// Stand-in for Braze (com.appboy:android-sdk-ui, not served): a user and its custom attributes, in memory.
package com.appboy;

import java.util.HashMap;
import java.util.Map;

public class AppboyUser {
    private final String userId;
    public final Map<String, Object> customAttributes = new HashMap<>();

    AppboyUser(String userId) {
        this.userId = userId;
    }

    /** Null for the anonymous user before changeUser. */
    public String getUserId() {
        return userId;
    }

    public boolean setCustomUserAttribute(String key, String value) {
        return put(key, value);
    }

    public boolean setCustomUserAttribute(String key, boolean value) {
        return put(key, value);
    }

    public boolean setCustomUserAttribute(String key, int value) {
        return put(key, value);
    }

    public boolean setCustomUserAttribute(String key, float value) {
        return put(key, value);
    }

    public boolean setCustomUserAttribute(String key, long value) {
        return put(key, value);
    }

    public boolean setCustomAttributeArray(String key, String[] values) {
        return put(key, values == null ? null : values.clone());
    }

    /**
     * Only a null or empty key is refused; Braze's own checks on keys and value lengths are not
     * made in this stub.
     */
    private synchronized boolean put(String key, Object value) {
        if (key == null || key.isEmpty()) return false;
        customAttributes.put(key, value);
        return true;
    }
}
