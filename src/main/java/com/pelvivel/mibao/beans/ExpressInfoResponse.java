/*
 * Shipment tracking bean holding an express number, an order number and a list of ExpressTrace
 * steps, with ApiResponse's payload type bound to this class.
 */
package com.pelvivel.mibao.beans;

import java.util.List;

public class ExpressInfoResponse extends ApiResponse<ExpressInfoResponse> {
    private String expressNo;
    /**
     * Starts null and getInfo returns it unchanged, so callers must handle a missing list.
     */
    private List<ExpressTrace> info = null;
    private String orderNumber;

    public String getExpressNo() {
        return expressNo;
    }

    public List<ExpressTrace> getInfo() {
        return info;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public void setInfo(List<ExpressTrace> info) {
        this.info = info;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
