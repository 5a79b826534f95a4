/*
 * Stores strings, longs and flags in one private SharedPreferences file. A string may carry an
 * expiry time in a companion key named after it, and getCacheData checks that expiry and removes
 * stale entries when they are read.
 */
package com.cloud.core.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

/**
 * 键值缓存(SharedPreferences)，可带有效期; 过期或不存在的数据按空值返回
 */
public class RxCache {

    /**
     * Companion key suffix: for key "user" the expiry lives under "user$expire", stored as epoch
     * milliseconds.
     */
    private static final String EXPIRE_SUFFIX = "$expire";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("rx_cache", Context.MODE_PRIVATE);
    }

    private static boolean isExpired(SharedPreferences prefs, String key) {
        long expire = prefs.getLong(key + EXPIRE_SUFFIX, 0);
        // A stored expiry of 0, or no stored expiry, means the entry never expires. For example, a
        // stored expiry of 1000 with the current time at 1001 counts as expired.
        return expire > 0 && System.currentTimeMillis() > expire;
    }

    public static void setCacheData(Context context, String key, String value) {
        // Removing the companion expiry makes a plain write override any earlier timed write of
        // the same key, so the new value never expires.
        getPrefs(context).edit().putString(key, value).remove(key + EXPIRE_SUFFIX).apply();
    }

    /**
     * 缓存 duration 个 unit 时间后失效
     */
    public static void setCacheData(Context context, String key, String value, long duration, TimeUnit unit) {
        // Expiry is absolute wall-clock time; for example, duration 2 with MINUTES stores now +
        // 120000 ms.
        getPrefs(context).edit().putString(key, value)
                .putLong(key + EXPIRE_SUFFIX, System.currentTimeMillis() + unit.toMillis(duration)).apply();
    }

    public static String getCacheData(Context context, String key) {
        SharedPreferences prefs = getPrefs(context);
        if (isExpired(prefs, key)) {
            // An expired entry is deleted here, so stale data does not stay in the file until the
            // key is written again.
            clearForKey(context, key);
            return "";
        }
        return prefs.getString(key, "");
    }

    public static void setCacheLong(Context context, String key, long value) {
        getPrefs(context).edit().putLong(key, value).apply();
    }

    public static long getCacheLong(Context context, String key) {
        // A missing key reads as 0, and long values never carry an expiry.
        return getPrefs(context).getLong(key, 0);
    }

    public static void setCacheFlag(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static void clearForKey(Context context, String key) {
        getPrefs(context).edit().remove(key).remove(key + EXPIRE_SUFFIX).apply();
    }
}
