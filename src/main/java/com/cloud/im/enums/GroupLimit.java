/*
 * A single constant whose getValue returns the group member cap of 3000.
 */
package com.cloud.im.enums;

// 群组最大可容纳人数
public enum GroupLimit {
    GroupMaxUserCount(3000);//最多3000人

    private int value = 0;

    private GroupLimit(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
