package com.cloud.faces.live;

/**
 * The liveness screen's answer, as JSON in its "result" extra.
 */
public class LivenessResponse {
    private long resultcode = 0;
    private String result = "";

    public long getResultcode() {
        return resultcode;
    }

    public void setResultcode(long resultcode) {
        this.resultcode = resultcode;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
