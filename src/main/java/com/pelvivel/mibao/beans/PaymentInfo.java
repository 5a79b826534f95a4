/*
 * Describes one bill of a payment plan: its amounts, its start and paid times, and a state code
 * with its display text. PaymentInfoList and RentOrder each hold lists of these.
 */
package com.pelvivel.mibao.beans;

import com.cloud.core.beans.BaseBean;

public class PaymentInfo extends BaseBean {
    /**
     * The amounts are doubles, so sums can pick up binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double actualAmount;
    private long billStartTime;
    private double delayAmount;
    private double paidAmount;
    /**
     * Reads 0 while unset, so a zero here can't be told apart from a missing value.
     */
    private long paidTime;
    private String paymentState;
    /**
     * Set separately from paymentState, and nothing keeps the code and its text consistent.
     */
    private String paymentStateStr;
    private double totalAmount;
    /**
     * Stored, not derived; this class never computes it as totalAmount minus paidAmount.
     */
    private double unpaidAmount;
    /**
     * Kept as given; nothing here subtracts it from any other amount.
     */
    private double voucherDiscount;

    public double getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(double actualAmount) {
        this.actualAmount = actualAmount;
    }

    public long getBillStartTime() {
        return billStartTime;
    }

    public void setBillStartTime(long billStartTime) {
        this.billStartTime = billStartTime;
    }

    public double getDelayAmount() {
        return delayAmount;
    }

    public void setDelayAmount(double delayAmount) {
        this.delayAmount = delayAmount;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public long getPaidTime() {
        return paidTime;
    }

    public void setPaidTime(long paidTime) {
        this.paidTime = paidTime;
    }

    public String getPaymentState() {
        return paymentState;
    }

    public void setPaymentState(String paymentState) {
        this.paymentState = paymentState;
    }

    public String getPaymentStateStr() {
        return paymentStateStr;
    }

    public void setPaymentStateStr(String paymentStateStr) {
        this.paymentStateStr = paymentStateStr;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getUnpaidAmount() {
        return unpaidAmount;
    }

    public void setUnpaidAmount(double unpaidAmount) {
        this.unpaidAmount = unpaidAmount;
    }

    public double getVoucherDiscount() {
        return voucherDiscount;
    }

    public void setVoucherDiscount(double voucherDiscount) {
        this.voucherDiscount = voucherDiscount;
    }
}
