/*
 * Client platforms, each mapped to the uppercase name that getValue returns.
 */
package com.pelvivel.mibao.credit;

public enum Platform {
    Android("ANDROID"),
    Apple("APPLE"),
    Other("OTHER");
    private String value = "";
    Platform(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
