/*
 * Wraps a MerchantList, which holds ShopLocationViewModel entries, together with a defaulted flag,
 * and extends BaseResponse parameterised with itself.
 */
package com.pelvivel.mibao.beans;

import com.pelvivel.mibao.viewModels.ShopLocationViewModel;
import java.util.List;

public class MerchantListResult2 extends BaseResponse<MerchantListResult2> {
    private MerchantList merchantList;
    /**
     * Defaults to false and is read through isDefaulted; it is not tied to whether merchantList is
     * set.
     */
    private boolean defaulted;


    /**
     * Static nested holder; both it and its list can be null, so callers reading
     * getMerchantList().getList() need two null checks.
     */
    public static class MerchantList {
        private List<ShopLocationViewModel> list;

        public List<ShopLocationViewModel> getList() {
            return list;
        }

        public void setList(List<ShopLocationViewModel> list) {
            this.list = list;
        }
    }

    public MerchantList getMerchantList() {
        return merchantList;
    }

    public boolean isDefaulted() {
        return defaulted;
    }

    public void setDefaulted(boolean defaulted) {
        this.defaulted = defaulted;
    }

    public void setMerchantList(MerchantList merchantList) {
        this.merchantList = merchantList;
    }
}
