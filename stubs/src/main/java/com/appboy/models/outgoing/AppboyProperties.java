// Stand-in for Braze (com.appboy:android-sdk-ui, not served): the properties of a custom event.
package com.appboy.models.outgoing;

import java.util.LinkedHashMap;
import java.util.Map;

public class AppboyProperties {
    public final Map<String, Object> properties = new LinkedHashMap<>();

    public AppboyProperties addProperty(String key, String value) {
        return put(key, value);
    }

    public AppboyProperties addProperty(String key, int value) {
        return put(key, value);
    }

    public AppboyProperties addProperty(String key, long value) {
        return put(key, value);
    }

    public AppboyProperties addProperty(String key, boolean value) {
        return put(key, value);
    }

    public AppboyProperties addProperty(String key, double value) {
        return put(key, value);
    }

    /**
     * Every key and value is stored as given, a null key included, whereas Braze drops invalid
     * keys and shortens long strings.
     */
    private AppboyProperties put(String key, Object value) {
        properties.put(key, value);
        return this;
    }
}
