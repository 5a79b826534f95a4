/*
 * Two activity kinds, each carrying the lowercase string returned by getValue.
 */
package com.pelvivel.mibao.credit;

public enum ActivityType {
    Normal("normal"),
    Activity("activity");
    private String value = "";

    ActivityType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
