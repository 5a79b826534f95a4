/*
 * Holds one shipment step: its text, a status string and a long time value.
 */
package com.pelvivel.mibao.beans;

import com.cloud.core.beans.BaseBean;

public class LogisticsTrace extends BaseBean {
    private String context;
    private String status;
    /**
     * No conversion is done here, so callers decide the unit when they format this time.
     */
    private long time;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
