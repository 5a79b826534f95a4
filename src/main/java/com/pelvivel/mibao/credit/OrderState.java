/*
 * Pairs each order state with the snake_case code used for it, kept in value and returned by
 * getValue. getValues widens Canceled into a list of three codes: its own, UserCanceled's and
 * PaymentOverTimeCanceled's. Matching a code against that list therefore treats any of the three
 * as canceled.
 */
package com.pelvivel.mibao.credit;

import java.util.Arrays;
import java.util.List;

/**
 * Order states as the server sends them (snake_case codes).
 */
public enum OrderState {
    PendingSystemCreaditCheck("pending_system_credit_check"),
    PendingJimiCreditCheck("pending_jimi_credit_check"),
    PendingArtificialCreditCheck("pending_artificial_credit_check"),
    PendingPay("pending_pay"),
    PendingSendGoods("pending_send_goods"),
    PendingReceiveGoods("pending_receive_goods"),
    Running("running"),
    RunningOverdue("running_overdue"),
    PendingReturn("pending_return"),
    Returning("returning"),
    ReturningGoods("returning_goods"),
    ReturnReceived("return_received"),
    ReturnOverdue("return_overdue"),
    PendingReletPay("pending_relet_pay"),
    PendingReletStart("pending_relet_start"),
    PendingBuyoutPay("pending_buyout_pay"),
    BuyoutFinished("buyout_finished"),
    NotBuyout("not_buyout"),
    PendingCompensateCheck("pending_compensate_check"),
    PendingUserCompensate("pending_user_compensate"),
    CompensateOverdue("compensate_overdue"),
    Check("check"),
    pendingCheck("pending_check"),
    Exchanging("exchanging"),
    Repiring("repairing"),
    Completed("completed"),
    UserCanceled("user_canceled"),
    PaymentOverTimeCanceled("payment_over_time_canceled"),
    Canceled("canceled");

    /**
     * Set once per constant by the enum constructor and never changed afterwards.
     */
    private final String value;

    OrderState(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Canceled covers every way an order ends canceled; other states stand for themselves.
     */
    public List<String> getValues() {
        // Example: Canceled.getValues() yields canceled, user_canceled, payment_over_time_canceled
        // in that order, while UserCanceled.getValues() still yields only user_canceled.
        if (this == Canceled) {
            return Arrays.asList(value, UserCanceled.value, PaymentOverTimeCanceled.value);
        }
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(value);
    }
}
