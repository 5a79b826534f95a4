/*
 * The side a chat item is laid out on.
 */
package com.cloud.im.enums;

/**
 * 聊天内容布局    左边、右边(自己)
 */
public enum ItemLayoutType {
    left,
    right;

    /**
     * Returns left for 0, right for 1 and null for any other value, since the match is on ordinal.
     */
    public static final ItemLayoutType getRxItemLayoutType(int type) {
        ItemLayoutType[] items = ItemLayoutType.values();
        for (ItemLayoutType itemLayoutType : items) {
            if (itemLayoutType.ordinal() == type) {
                return itemLayoutType;
            }
        }
        return null;
    }
}
