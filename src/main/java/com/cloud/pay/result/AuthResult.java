package com.cloud.pay.result;

/**
 * 支付宝授权结果: success needs resultStatus 9000 and resultCode 200 (an auth code was issued).
 */
public enum AuthResult {
    AUTH_SUCCESS,
    /**
     * Any other resultStatus or result_code, including a missing one.
     */
    AUTH_FAILURE
}
