/*
 * Two ways to open a target, each mapped to the uppercase string that getValue returns.
 */
package com.pelvivel.mibao.credit;

/**
 * 打开方式
 */
public enum OpenType {
    /**
     * 打开 App
     */
    App("APP"),

    /**
     * 打开 Web
     */
    Web("WEB");
    private String value = "";

    OpenType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
