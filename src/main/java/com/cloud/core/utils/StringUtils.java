/*
 * Splits a string into groups joined by a separator, such as a phone number grouped 3-4-4.
 */
package com.cloud.core.utils;

import android.text.TextUtils;

public class StringUtils {

    /**
     * 按分段长度插入间隔符，如("13812345678", {3,4,4}, " ") 得 "138 1234 5678"；超出分段的部分原样接在最后一段后
     */
    public static String insertIntervalCharacter(String text, int[] lengths, String interval) {
        // A null text yields "", while an empty text or a null lengths array returns the text
        // unchanged.
        if (TextUtils.isEmpty(text) || lengths == null) return text == null ? "" : text;
        StringBuilder builder = new StringBuilder();
        int start = 0;
        for (int i = 0; i < lengths.length && start < text.length(); i++) {
            // The last group takes all the remaining text: "13812345678" with {3,4} gives "138"
            // and then "12345678".
            int end = i == lengths.length - 1 ? text.length() : Math.min(text.length(), start + lengths[i]);
            if (builder.length() > 0) builder.append(interval);
            builder.append(text, start, end);
            start = end;
        }
        return builder.toString();
    }
}
