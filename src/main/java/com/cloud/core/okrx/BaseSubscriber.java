package com.cloud.core.okrx;

import android.content.Context;

/**
 * Receives the parsed result of one API request on the main thread, with the request key and the
 * extra object set here. The four-argument form gets every result with its state; by default only
 * a successful one is passed down to the three-, two- and one-argument forms in turn.
 */
public class BaseSubscriber<T, BaseT extends BaseService> {
    /**
     * Empty rather than null until setReqKey is called.
     */
    private String reqKey = "";
    private Object extra = null;

    public BaseSubscriber(Context context, BaseT baseService) {
        // context and service name the requester; the service itself does the sending
    }

    public String getReqKey() {
        return reqKey;
    }

    public void setReqKey(String reqKey) {
        this.reqKey = reqKey;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /**
     * Override this form to see Fail results as well; by default they stop here and a Success goes
     * down through each shorter form.
     */
    protected void onSuccessful(ResultState state, T data, String reqKey, Object extra) {
        if (state == ResultState.Success) {
            onSuccessful(data, reqKey, extra);
        }
    }

    protected void onSuccessful(T data, String reqKey, Object extra) {
        onSuccessful(data, reqKey);
    }

    protected void onSuccessful(T data, String reqKey) {
        onSuccessful(data);
    }

    /**
     * Does nothing by default, so a subscriber that overrides no form ignores every result.
     */
    protected void onSuccessful(T data) {
    }
}
