package com.cloud.core.okrx;

/**
 * Receives an API result. The four-argument form gets every result with its state; by default it
 * passes only successful ones on to the three-argument form, which passes them to the two-argument
 * form. Override the form you need.
 */
public abstract class OnSuccessfulListener<T> {
    /**
     * Fail results reach only this form; override it to handle them.
     */
    public void onSuccessful(ResultState state, T data, String reqKey, Object extra) {
        if (state == ResultState.Success) {
            onSuccessful(data, reqKey, extra);
        }
    }

    public void onSuccessful(T data, String reqKey, Object extra) {
        onSuccessful(data, reqKey);
    }

    /**
     * Empty by default, so a listener overriding nothing ignores all results.
     */
    public void onSuccessful(T data, String reqKey) {
    }
}
