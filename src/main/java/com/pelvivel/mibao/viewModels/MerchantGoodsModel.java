/*
 * Binding wrapper around MerchantGoods that adds a lease type and exposes the merchant's shop
 * name, address and a rent label.
 */
package com.pelvivel.mibao.viewModels;

import com.pelvivel.mibao.beans.MerchantGoods;
import com.pelvivel.mibao.utils.CommonHelper;

public class MerchantGoodsModel extends MerchantGoods{
    private String leaseType;

    public String getLeaseType() {
        return leaseType;
    }

    public void setLeaseType(String leaseType) {
        this.leaseType = leaseType;
    }

    public String getMerchentGoodsName(){
        // Requires getMerchant() to be non-null, as does getMerchantAddress.
        return super.getMerchant().getShopName();
    }

    public String getMerchantAddress() {
        return super.getMerchant().getShopAddress();
    }

    public String getMerchantGoodsPrice(){
        // leaseType must be set first, because equals is called on it. MONTHLY multiplies the
        // display rent by 30; any other value shows the display rent per day.
        String price = getLeaseType().equals("MONTHLY") ? String.format("%s/月 起", CommonHelper.toAmount(super.getGoods().getDisplayRent()*30.0)) : String.format("%s元/天 起", CommonHelper.toAmount(super.getGoods().getDisplayRent()));
        return price;
    }
}
