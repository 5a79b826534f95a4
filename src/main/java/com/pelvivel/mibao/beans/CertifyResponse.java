/*
 * Certification result bean whose ApiResponse payload type is this class itself, with a getter and
 * setter for each field.
 */
package com.pelvivel.mibao.beans;

public class CertifyResponse extends ApiResponse<CertifyResponse> {
    private String bizNo;
    private String isAdmittance;
    private String merchantId;
    private String message;
    private String zhimaCertToken;
    private String zhimaCertUrl;

    public String getBizNo() {
        return bizNo;
    }

    /**
     * Replaces a null isAdmittance with "" and stores it, so callers can compare the string
     * without a null check. After the first call the field stays "" until the setter stores
     * something else.
     */
    public String getIsAdmittance() {
        if (isAdmittance == null) {
            isAdmittance = "";
        }
        return isAdmittance;
    }

    public String getMerchantId() {
        return merchantId;
    }

    /**
     * Overrides the inherited getter and reads only this class's own message field, which
     * setMessage below also writes.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public String getZhimaCertToken() {
        return zhimaCertToken;
    }

    public String getZhimaCertUrl() {
        return zhimaCertUrl;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public void setIsAdmittance(String isAdmittance) {
        this.isAdmittance = isAdmittance;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    public void setZhimaCertToken(String zhimaCertToken) {
        this.zhimaCertToken = zhimaCertToken;
    }

    public void setZhimaCertUrl(String zhimaCertUrl) {
        this.zhimaCertUrl = zhimaCertUrl;
    }
}
