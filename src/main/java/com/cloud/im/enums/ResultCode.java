/*
 * Three outcome values, with ordinals 0 to 2 in declared order.
 */
package com.cloud.im.enums;

/**
 * 结果状态
 */
public enum ResultCode {
    Incorrect,
    Success,
    Error;
}
