/*
 * Holds one payStatus string; this class does not limit its values.
 */
package com.pelvivel.mibao.beans;

import com.cloud.core.beans.BaseBean;

public class PayStatusInfo extends BaseBean {
    private String payStatus;

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}
