package com.cloud.pay.result;

/**
 * 支付结果, from Alipay's resultStatus.
 */
public enum PayResult {
    /** 9000 */
    PAY_SUCCESS,
    /** 8000 / 6004: the result is not known yet; the server's order state decides */
    PAY_PROCESSING,
    /** 6001 */
    PAY_USER_CLOSE,
    /** any other status, e.g. 4000 */
    PAY_FAILURE;

    /**
     * Null or unknown statuses give PAY_FAILURE. Only PAY_SUCCESS means paid; PAY_PROCESSING needs
     * the server's order state.
     */
    public static PayResult fromStatus(String resultStatus) {
        if ("9000".equals(resultStatus)) return PAY_SUCCESS;
        if ("8000".equals(resultStatus) || "6004".equals(resultStatus)) return PAY_PROCESSING;
        if ("6001".equals(resultStatus)) return PAY_USER_CLOSE;
        return PAY_FAILURE;
    }
}
