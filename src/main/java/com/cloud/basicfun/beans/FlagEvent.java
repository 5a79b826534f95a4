package com.cloud.basicfun.beans;

import android.os.Bundle;

/**
 * EventBus message: subscribers tell events apart by key and read the typed data, an optional
 * position (e.g. the page it is meant for) and an optional bundle.
 */
public class FlagEvent<T> {

    /**
     * key starts empty, not null. data and bundle start null and dataPosition starts at 0, so
     * subscribers check them before use.
     */
    private String key = "";
    private T data = null;
    private int dataPosition = 0;
    private Bundle bundle = null;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getDataPosition() {
        return dataPosition;
    }

    public void setDataPosition(int dataPosition) {
        this.dataPosition = dataPosition;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
