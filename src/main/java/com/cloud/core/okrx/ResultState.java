package com.cloud.core.okrx;

/**
 * Outcome of an API call: Success when the response code is a success code (or one the method
 * lists in @RetCodes), Fail for any other code.
 */
public enum ResultState {
    /**
     * Fail results still reach the four-argument onSuccessful; only Success reaches the shorter
     * forms.
     */
    Success,
    Fail
}
