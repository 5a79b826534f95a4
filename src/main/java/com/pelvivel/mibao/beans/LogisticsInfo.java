/*
 * Gives the express number, order number and a list of LogisticsTrace steps for one shipment. It
 * passes its own class as the BaseResponse type argument.
 */
package com.pelvivel.mibao.beans;

import java.util.List;

public class LogisticsInfo extends BaseResponse<LogisticsInfo> {
    private String expressNo;
    /**
     * The steps keep the order they were set in, because nothing here sorts them by time.
     */
    private List<LogisticsTrace> info;
    private String orderNumber;

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public List<LogisticsTrace> getInfo() {
        return info;
    }

    public void setInfo(List<LogisticsTrace> info) {
        this.info = info;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
