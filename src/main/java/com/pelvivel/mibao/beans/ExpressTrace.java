/*
 * One tracking step with context, status and two time strings.
 */
package com.pelvivel.mibao.beans;

public class ExpressTrace {
    private String context;
    /**
     * Kept apart from time; nothing here derives one from the other.
     */
    private String formattedTime;
    private String status;
    private String time;

    public String getContext() {
        return context;
    }

    /**
     * These accessors are named Ftime and expose formattedTime, so by bean convention the property
     * is ftime, not formattedTime.
     */
    public String getFtime() {
        return formattedTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setFtime(String formattedTime) {
        this.formattedTime = formattedTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
