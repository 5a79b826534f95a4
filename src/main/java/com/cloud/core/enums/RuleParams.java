/*
 * Common regular expressions. MatchTagBetweenContent is a format string whose two slots take the
 * start and end tags, and its greedy match runs from the first start tag to the last end tag.
 */
package com.cloud.core.enums;

/**
 * 常用正则
 */
public enum RuleParams {
    /** 手机号 */
    Phone("^1[3-9]\\d{9}$"),
    /** http(s)地址 */
    Url("^(?i)https?://\\S+$"),
    /** 标签%1$s与%2$s之间的内容 */
    MatchTagBetweenContent("(?<=%1$s)[\\s\\S]*(?=%2$s)");

    private final String value;

    RuleParams(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
