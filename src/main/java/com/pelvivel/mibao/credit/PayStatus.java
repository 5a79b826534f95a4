/*
 * Holds the same constants and strings as PayState, declared in the opposite order, so their
 * ordinals differ.
 */
package com.pelvivel.mibao.credit;

/**
 * 支付状态
 */
public enum PayStatus {
    Waiting("waiting"),
    Paid("paid");
    private String value = "";

    PayStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
