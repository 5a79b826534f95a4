/*
 * Holds a payment count beside a list of PaymentInfo bills.
 */
package com.pelvivel.mibao.beans;

import com.cloud.core.beans.BaseBean;
import java.util.List;

public class PaymentInfoList extends BaseBean {
    /**
     * Stored separately from the list, so it need not equal paymentInfoItems.size(); a caller must
     * pick which one to trust.
     */
    private int paymentCount;
    private List<PaymentInfo> paymentInfoItems;

    public int getPaymentCount() {
        return paymentCount;
    }

    public void setPaymentCount(int paymentCount) {
        this.paymentCount = paymentCount;
    }

    public List<PaymentInfo> getPaymentInfoItems() {
        return paymentInfoItems;
    }

    public void setPaymentInfoItems(List<PaymentInfo> paymentInfoItems) {
        this.paymentInfoItems = paymentInfoItems;
    }
}
