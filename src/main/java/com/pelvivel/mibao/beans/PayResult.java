/*
 * Reports an order id and whether the payment succeeded. success is false unless it is set.
 */
package com.pelvivel.mibao.beans;

import com.cloud.core.beans.BaseBean;

public class PayResult extends BaseBean {
    private String orderId;
    private boolean success;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
