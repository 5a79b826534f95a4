/*
 * Holds where and to whom returned goods are sent: a merchant name, a contact, a phone and a
 * receiving address. All four are strings that stay null until set.
 */
package com.pelvivel.mibao.beans;

import com.cloud.core.beans.BaseBean;

public class ReturnMerchantInfo extends BaseBean {
    private String contact;
    private String merchantName;
    private String phone;
    /**
     * Kept as one string, with no parts split out.
     */
    private String receiveAddress;

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }
}
