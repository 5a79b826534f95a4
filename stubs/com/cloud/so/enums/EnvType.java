// Stand-in for the maker's native library enum com.cloud.so.enums.EnvType.
package com.cloud.so.enums;

public enum EnvType {
    Testing(1),
    Official(2);

    private final int value;

    EnvType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
