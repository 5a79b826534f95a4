/*
 * Image resource folder kinds, mapped from configuration text.
 */
package com.cloud.core.enums;

/**
 * 图片资源目录类型(值为 Resources.getIdentifier 的 defType)
 */
public enum ResFolderType {
    Drawable("drawable"),
    Mipmap("mipmap");

    private final String value;

    ResFolderType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * 按值或名称(不区分大小写)取类型，未匹配时为 Drawable
     */
    public static ResFolderType getResFolderType(String type) {
        for (ResFolderType item : values()) {
            // Matching either the value or the name lets a config say "mipmap" or "Mipmap".
            // Anything else, including null, falls back to Drawable.
            if (item.value.equalsIgnoreCase(type) || item.name().equalsIgnoreCase(type)) {
                return item;
            }
        }
        return Drawable;
    }
}
