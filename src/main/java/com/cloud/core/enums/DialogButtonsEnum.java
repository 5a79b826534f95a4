/*
 * Button sets a dialog can offer, from a single confirm button to a custom set.
 */
package com.cloud.core.enums;

/**
 * 对话框按钮组合
 */
public enum DialogButtonsEnum {
    Confirm,
    ConfirmCancel,
    YesNo,
    Custom
}
