/*
 * Carries the parameters for one payment request, all kept as given with nothing derived or
 * checked here. These are the app and partner ids, the prepay id, a nonce, a package value, a
 * signature and a timestamp as strings, plus an order id and a zero-rent flag.
 */
package com.pelvivel.mibao.beans;

import com.cloud.core.beans.BaseBean;

public class PayInfo extends BaseBean {
    private String appid;
    private String jdOrderId;
    private String noncestr;
    /**
     * Named packageValue rather than package because package is a reserved word in Java and can't
     * be a field name.
     */
    private String packageValue;
    private String partnerid;
    private String prepayid;
    /**
     * Held exactly as received; nothing in this class computes or verifies it.
     */
    private String sign;
    /**
     * A String, so it is passed on with no numeric parsing or range check.
     */
    private String timestamp;
    /**
     * Reads false unless it is set, and nothing here links it to whether the other payment fields
     * are filled.
     */
    private boolean zeroDollarRent;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getJdOrderId() {
        return jdOrderId;
    }

    public void setJdOrderId(String jdOrderId) {
        this.jdOrderId = jdOrderId;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isZeroDollarRent() {
        return zeroDollarRent;
    }

    public void setZeroDollarRent(boolean zeroDollarRent) {
        this.zeroDollarRent = zeroDollarRent;
    }
}
