package com.cloud.core.okrx;

/**
 * State of a raw request: Error when it failed, Completed when it has ended (after success or
 * error).
 */
public enum RequestState {
    /**
     * A failed request gets Error and then Completed, so Completed alone marks the end.
     */
    Error,
    Completed
}
