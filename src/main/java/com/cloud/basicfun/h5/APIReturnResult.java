package com.cloud.basicfun.h5;

/** An API answer handed back to the H5 page: the page's target tag and the response body. */
public class APIReturnResult {

    /**
     * Both fields start as "" so an unset field reads as empty rather than null.
     */
    private String target = "";
    private String data = "";

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
