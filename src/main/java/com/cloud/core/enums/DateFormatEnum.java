/*
 * Date patterns in SimpleDateFormat syntax. YYYYMMDDHHMMSS gives a four-digit year with 24-hour
 * time, and YYMMDDHHMMSS gives a two-digit year.
 */
package com.cloud.core.enums;

/**
 * 日期格式
 */
public enum DateFormatEnum {
    YYYYMMDD("yyyy-MM-dd"),
    YYYYMMDDHHMMSS("yyyy-MM-dd HH:mm:ss"),
    YYMMDDHHMMSS("yy-MM-dd HH:mm:ss");

    private final String value;

    DateFormatEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
