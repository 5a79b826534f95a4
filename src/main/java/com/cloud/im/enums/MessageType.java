package com.cloud.im.enums;

/**
 * 消息类型【Text 文本，Image 图片，Voice 语音，Location 位置】
 */
public enum MessageType {
    /**
     * Constant order sets each ordinal; keep it stable wherever ordinals are stored or compared.
     */
    Text,
    Image,
    Voice,
    Location
}
