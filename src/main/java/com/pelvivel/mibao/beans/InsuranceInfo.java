/*
 * Reports whether insurance is present and which ReturnMerchantInfo applies, and passes its own
 * class as the BaseResponse type argument.
 */
package com.pelvivel.mibao.beans;

public class InsuranceInfo extends BaseResponse<InsuranceInfo> {
    private boolean havaInsurance;
    private ReturnMerchantInfo merchant;

    /**
     * The getter follows the field's spelling, so the bean property is named havaInsurance.
     */
    public boolean isHavaInsurance() {
        return havaInsurance;
    }

    public void setHavaInsurance(boolean havaInsurance) {
        this.havaInsurance = havaInsurance;
    }

    public ReturnMerchantInfo getMerchant() {
        return merchant;
    }

    public void setMerchant(ReturnMerchantInfo merchant) {
        this.merchant = merchant;
    }
}
