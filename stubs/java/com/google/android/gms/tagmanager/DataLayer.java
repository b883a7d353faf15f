// Stand-in for Google Play services 7.x: the Tag Manager data layer. It holds the pushed maps merged
// into one model (maps merge key by key, other values replace); keys with dots name nested values.
package com.google.android.gms.tagmanager;

import java.util.HashMap;
import java.util.Map;

public class DataLayer {
    private final Map<String, Object> model = new HashMap<String, Object>();

    /** Builds a map from alternating keys and values. */
    public static Map<String, Object> mapOf(Object... keysAndValues) {
        if (keysAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("expected even number of key-value pairs");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (!(keysAndValues[i] instanceof String)) {
                throw new IllegalArgumentException("key is not a string: " + keysAndValues[i]);
            }
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Builds the map holding the value under a dotted key: "a.b" gives {a: {b: value}}. */
    public static Map<String, Object> zzj(String key, Object value) {
        String[] parts = key.split("\\.");
        Object nested = value;
        for (int i = parts.length - 1; i >= 0; i--) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put(parts[i], nested);
            nested = map;
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> result = (Map<String, Object>) nested;
        return result;
    }

    public synchronized void push(Map<String, Object> update) {
        merge(update, model);
    }

    /** The value under a dotted key, or null. */
    public synchronized Object get(String key) {
        Object value = model;
        for (String part : key.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(part);
        }
        return value;
    }

    /** Removes the value under a dotted key. */
    public synchronized void zzen(String key) {
        int dot = key.lastIndexOf('.');
        Object parent = dot < 0 ? model : get(key.substring(0, dot));
        if (parent instanceof Map) {
            ((Map<?, ?>) parent).remove(key.substring(dot + 1));
        }
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> from, Map<String, Object> into) {
        for (Map.Entry<String, Object> entry : from.entrySet()) {
            Object value = entry.getValue();
            Object current = into.get(entry.getKey());
            if (value instanceof Map && current instanceof Map) {
                merge((Map<String, Object>) value, (Map<String, Object>) current);
            } else if (value instanceof Map) {
                Map<String, Object> copy = new HashMap<String, Object>();
                merge((Map<String, Object>) value, copy);
                into.put(entry.getKey(), copy);
            } else {
                into.put(entry.getKey(), value);
            }
        }
    }
}
