package com.cloud.resources.enums;

/**
 * The standard message box buttons a click can come from.
 */
public enum MsgBoxClickButtonEnum {
    /**
     * Yes and No come from YesNo boxes, Confirm and Cancel from Confirm or ConfirmCancel boxes.
     */
    Confirm, Cancel, Yes, No
}
