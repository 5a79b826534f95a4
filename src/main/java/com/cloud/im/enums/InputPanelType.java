package com.cloud.im.enums;

/**
 * 输入面板类型【more 更多，emoj 表情，moreSoftInput 更多软键盘，softInput 软键盘】
 */
public enum InputPanelType {
    /**
     * Declaration order fixes ordinals, so append new panel types.
     */
    more,
    emoj,
    moreSoftInput,
    softInput
}
