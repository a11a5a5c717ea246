// Stands in for EasyHttp: request parameters in insertion order (values: String, number, File or List of File).
package com.hjq.http.model;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HttpParams {

    private final Map<String, Object> mParams = new LinkedHashMap<>();

    /** Null keys or values are ignored. */
    public void put(String key, Object value) {
        if (key != null && value != null) {
            mParams.put(key, value);
        }
    }

    public Object get(String key) {
        return mParams.get(key);
    }

    public void remove(String key) {
        mParams.remove(key);
    }

    public Set<String> getNames() {
        return mParams.keySet();
    }

    /** True when some value is a File or a List holding a File. */
    public boolean isMultipart() {
        for (Object value : mParams.values()) {
            if (value instanceof File) {
                return true;
            }
            if (value instanceof List) {
                for (Object item : (List<?>) value) {
                    if (item instanceof File) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
