/*
 * Holds a SimpleDateFormat pattern showing month, day, hour and minute with no year.
 */
package com.cloud.core.enums;

/**
 * 时间段显示格式(今天/昨天之外的日期用此格式)
 */
public enum DisplayPeriodTimeType {
    MMDDHHMM("MM-dd HH:mm");

    private final String value;

    DisplayPeriodTimeType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
