package com.cloud.basicfun.utils;

import java.util.concurrent.ConcurrentHashMap;

/** Process-wide in-memory store of values shared between screens, by key. */
public class OkRxCachePool {

    private static final OkRxCachePool instance = new OkRxCachePool();
    /**
     * The concurrent map cannot hold null values, so setCachePool turns null into a removal.
     */
    private final ConcurrentHashMap<String, Object> pool = new ConcurrentHashMap<String, Object>();

    public static OkRxCachePool getInstance() {
        return instance;
    }

    /** Stores value under key; a null value removes the key. */
    public void setCachePool(String key, Object value) {
        if (value == null) {
            pool.remove(key);
        } else {
            pool.put(key, value);
        }
    }

    public void addOrUpdateObjectValue(String key, Object value) {
        setCachePool(key, value);
    }

    public Object getObjectValue(String key) {
        return key == null ? null : pool.get(key);
    }

    /** The value under key when it is a cls (boxed for primitives), else null. */
    public <T> T getCacheValue(Class<T> cls, String key) {
        return getCacheValue(cls, key, false);
    }

    /**
     * As getCacheValue(cls, key); with newInstance the key is taken out of the pool, and a missing
     * value comes back as a new cls (false for boolean) instead of null.
     */
    @SuppressWarnings("unchecked")
    public <T> T getCacheValue(Class<T> cls, String key, boolean newInstance) {
        Object value = getObjectValue(key);
        // With newInstance the key is consumed even when the stored value has the wrong type.
        if (value != null && newInstance) {
            pool.remove(key);
        }
        // box lets a primitive class match its wrapper, so cls int.class with a stored Integer 5
        // returns 5.
        if (value == null || !(box(cls).isInstance(value))) {
            if (!newInstance) return null;
            try {
                // Primitives cannot be instantiated, so boolean falls back to false and the others
                // give null. Other classes need a public no-arg constructor, or null is returned.
                return cls == boolean.class ? (T) Boolean.FALSE : cls.newInstance();
            } catch (Exception e) {
                return null;
            }
        }
        return (T) value;
    }

    /** True only when key holds Boolean.TRUE. */
    public boolean hasFlagStatus(String key) {
        return Boolean.TRUE.equals(getObjectValue(key));
    }

    public void clear(String key) {
        if (key != null) {
            pool.remove(key);
        }
    }

    private static Class<?> box(Class<?> cls) {
        if (!cls.isPrimitive()) return cls;
        if (cls == boolean.class) return Boolean.class;
        if (cls == int.class) return Integer.class;
        if (cls == long.class) return Long.class;
        if (cls == double.class) return Double.class;
        if (cls == float.class) return Float.class;
        // Unlisted primitives (short, byte, char) map to Object, so any non-null value passes the
        // type test.
        return Object.class;
    }
}
