// Stands in for EasyHttp: request headers in insertion order.
package com.hjq.http.model;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class HttpHeaders {

    private final Map<String, String> mHeaders = new LinkedHashMap<>();

    /** Null keys or values are ignored. */
    public void put(String key, String value) {
        if (key != null && value != null) {
            mHeaders.put(key, value);
        }
    }

    public String get(String key) {
        return mHeaders.get(key);
    }

    public void remove(String key) {
        mHeaders.remove(key);
    }

    public Set<String> getNames() {
        return mHeaders.keySet();
    }
}
