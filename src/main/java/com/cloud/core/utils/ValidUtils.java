/*
 * Regex helpers: a whole-string match test and the first match found anywhere; both compile the
 * pattern on each call.
 */
package com.cloud.core.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class ValidUtils {

    /**
     * 整段内容是否匹配正则
     */
    public static boolean valid(String regex, String content) {
        // matches() requires the entire content to match, unlike find() below; null or empty
        // content is never valid.
        return !TextUtils.isEmpty(content) && Pattern.compile(regex).matcher(content).matches();
    }

    /**
     * 返回第一个匹配的内容，没有时为空串
     */
    public static String matche(String regex, String content) {
        if (TextUtils.isEmpty(content)) return "";
        Matcher matcher = Pattern.compile(regex).matcher(content);
        return matcher.find() ? matcher.group() : "";
    }
}
