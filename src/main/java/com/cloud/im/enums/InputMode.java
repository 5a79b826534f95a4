package com.cloud.im.enums;

/**
 * 消息模式【voice 语音，text 文本】
 */
public enum InputMode {
    /**
     * Declaration order fixes ordinals, so append new modes.
     */
    voice,
    text
}
