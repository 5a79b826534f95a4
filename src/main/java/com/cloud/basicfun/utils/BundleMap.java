package com.cloud.basicfun.utils;

import java.util.HashMap;

/** Named values handed to a screen or fragment; BaseFragmentActivity copies them into a Bundle. */
public class BundleMap {

    private final HashMap<String, Object> map = new HashMap<String, Object>();

    /**
     * Returns the live map, so changes to it show up in this BundleMap.
     */
    public HashMap<String, Object> getMap() {
        return map;
    }

    /**
     * Returns this for chaining. A repeated key replaces the earlier value.
     */
    public BundleMap setObject(String key, Object value) {
        map.put(key, value);
        return this;
    }

    /** The value under key, or null when absent. */
    public Object getObject(String key) {
        return map.get(key);
    }
}
