/*
 * Preview modes that an int maps to by declaration order.
 */
package com.cloud.im.enums;

/**
 * 预览模式    目前有
 * text    文本
 * image    图片
 * voice    语音
 */
public enum PreviewType {
    text,
    image,
    voice;

    /**
     * Maps 0, 1 and 2 to text, image and voice by ordinal; anything else, including negatives,
     * returns null.
     */
    public static final PreviewType getRxPreviewType(int type) {
        PreviewType[] previewTypes = PreviewType.values();
        for (PreviewType previewType : previewTypes) {
            if (previewType.ordinal() == type) {
                return previewType;
            }
        }
        return null;
    }
}
