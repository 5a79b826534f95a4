/*
 * Small helpers: screen size in pixels, random UUID strings, masking part of a text, splitting a
 * url query into a map, and ending this app's process.
 */
package com.cloud.core.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.UUID;

public class GlobalUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getNewGuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * 不带"-"的guid
     */
    public static String getGuidNoConnect() {
        return getNewGuid().replace("-", "");
    }

    public static int getHashCodeByUUID() {
        // The hash of a fresh random UUID, so values are random but can repeat.
        return UUID.randomUUID().hashCode();
    }

    /**
     * 从 start 起把 count 个字符替换为"*"，如(2, 4, "13812345678") 得 "13****45678"
     */
    public static String getHideText(int start, int count, String text) {
        // Null or empty text gives "", and a start at or past the end gives the text unchanged.
        if (TextUtils.isEmpty(text) || start >= text.length()) return text == null ? "" : text;
        // end is clamped to the text length, so (2, 10, "abcd") gives "ab**".
        int end = Math.min(text.length(), start + count);
        StringBuilder builder = new StringBuilder(text.substring(0, start));
        for (int i = start; i < end; i++) builder.append('*');
        return builder.append(text.substring(end)).toString();
    }

    /**
     * url 查询参数(已解码)转为键值；无参数时为空集合
     */
    public static HashMap<String, String> getUrlParams(String url) {
        HashMap<String, String> params = new HashMap<String, String>();
        if (TextUtils.isEmpty(url) || !url.contains("?")) return params;
        // Takes everything after the first "?" and cuts it at "#"; "x?a=1&b#f" gives a=1 and b
        // mapped to an empty string.
        String query = url.substring(url.indexOf('?') + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) query = query.substring(0, hash);
        for (String pair : query.split("&")) {
            if (TextUtils.isEmpty(pair)) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // Keys and values are decoded only after splitting, so an encoded "&" or "=" stays
            // inside its value; a repeated key keeps its last value.
            params.put(Uri.decode(key), Uri.decode(value));
        }
        return params;
    }

    /**
     * packageName 为本应用时结束当前进程
     */
    public static void exitApp(Context context, String packageName) {
        if (TextUtils.equals(packageName, context.getPackageName())) {
            // Killing our own pid ends the process at once, without running any Activity lifecycle
            // callbacks.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
