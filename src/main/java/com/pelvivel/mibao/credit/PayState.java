/*
 * Payment states, each carrying the lowercase string returned by getValue.
 */
package com.pelvivel.mibao.credit;

/**
 * 支付状态
 */
public enum PayState {
    Paid("paid"),
    Waiting("waiting");

    private String value = "";

    PayState(String value) {
        this.value = value;
    }
    public String getValue() {
        return value;
    }
}
