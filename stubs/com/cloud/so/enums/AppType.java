// Stand-in for the maker's native library enum com.cloud.so.enums.AppType.
package com.cloud.so.enums;

public enum AppType {
    Mibao(1);

    private final int value;

    AppType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
