/*
 * Holds a list of ShopViewModel entries one level down inside MerchantList, next to a defaulted
 * flag. It passes its own class as the BaseResponse type argument.
 */
package com.pelvivel.mibao.beans;

import com.pelvivel.mibao.viewModels.ShopViewModel;
import java.util.List;

public class MerchantListResult extends BaseResponse<MerchantListResult> {
    private MerchantList merchantList;
    /**
     * A boolean field, so it reads false unless it is set.
     */
    private boolean defaulted;

    /** The page of merchants found. */
    public static class MerchantList {
        private List<ShopViewModel> list;

        public List<ShopViewModel> getList() {
            return list;
        }

        public void setList(List<ShopViewModel> list) {
            this.list = list;
        }
    }

    /**
     * Returns the wrapper, not the list; reaching the entries takes getMerchantList().getList(),
     * and both calls can return null.
     */
    public MerchantList getMerchantList() {
        return merchantList;
    }

    public void setMerchantList(MerchantList merchantList) {
        this.merchantList = merchantList;
    }

    public boolean isDefaulted() {
        return defaulted;
    }

    public void setDefaulted(boolean defaulted) {
        this.defaulted = defaulted;
    }
}
