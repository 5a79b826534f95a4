/*
 * Joins url or file path pieces with one "/" at each join, skipping null or empty pieces.
 */
package com.cloud.core.utils;

import android.text.TextUtils;

public class PathsUtils {

    /**
     * 以单个"/"连接路径片段，如("http://a/", "/b") 得 "http://a/b"
     */
    public static String combine(String... paths) {
        StringBuilder builder = new StringBuilder();
        for (String path : paths) {
            if (TextUtils.isEmpty(path)) continue;
            if (builder.length() == 0) {
                builder.append(path);
                continue;
            }
            // Only the join itself is adjusted, so ("a//", "b") keeps both slashes and gives
            // "a//b", while ("a", "b") gives "a/b".
            boolean endSlash = builder.charAt(builder.length() - 1) == '/';
            boolean startSlash = path.startsWith("/");
            if (endSlash && startSlash) builder.append(path.substring(1));
            else if (endSlash || startSlash) builder.append(path);
            else builder.append('/').append(path);
        }
        return builder.toString();
    }
}
