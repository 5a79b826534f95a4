/*
 * Converts loosely typed values to numbers, money text and string lists. Number instances convert
 * directly, other values go through their trimmed string form, and anything that cannot be parsed
 * becomes 0.
 */
package com.cloud.core.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 类型转换; 无法转换时返回0
 */
public class ConvertUtils {

    public static int toInt(Object value) {
        return (int) toDouble(value);
    }

    public static long toLong(Object value) {
        if (value instanceof Number) return ((Number) value).longValue();
        try {
            return value == null ? 0 : Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return (long) toDouble(value);
        }
    }

    public static double toDouble(Object value) {
        if (value instanceof Number) return ((Number) value).doubleValue();
        try {
            return value == null ? 0 : Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 按 DecimalFormat 格式输出金额，如("0.00", 12.5) 得 "12.50"
     */
    public static String toAmount(String format, double amount) {
        return new DecimalFormat(format).format(amount);
    }

    /**
     * 按分隔符拆分，忽略空项
     */
    public static List<String> toList(String value, String separator) {
        List<String> list = new ArrayList<String>();
        if (TextUtils.isEmpty(value)) return list;
        // The separator is quoted so that it is matched literally and not as a regex; "a,,b" split
        // on "," gives [a, b].
        for (String item : value.split(java.util.regex.Pattern.quote(separator))) {
            if (!TextUtils.isEmpty(item)) list.add(item);
        }
        return list;
    }

    public static String toJoin(List<String> list, String separator) {
        return list == null ? "" : TextUtils.join(separator, list);
    }
}
