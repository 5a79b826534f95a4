/*
 * Pairs each after-sale application state with its snake_case code, returned by getValue, with no
 * grouping of codes as in OrderState.
 */
package com.pelvivel.mibao.credit;

/**
 * States of an after-sale (return/exchange/repair) application.
 */
public enum OrderState2 {
    PendingCheck("pending_check"),
    PendingSendGoods("pending_send_goods"),
    PendingReturn("pending_return"),
    PendingExchange("pending_exchange");

    private final String value;

    OrderState2(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
