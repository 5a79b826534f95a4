package com.pelvivel.mibao.beans;

import java.util.List;

public class MerchantListResult extends BaseResponse<MerchantListResult> {
    private List<Object> merchantList;
    private boolean defaulted;

    public List<Object> getMerchantList() {
        return merchantList;
    }

    public void setMerchantList(List<Object> merchantList) {
        this.merchantList = merchantList;
    }

    public boolean isDefaulted() {
        return defaulted;
    }

    public void setDefaulted(boolean defaulted) {
        this.defaulted = defaulted;
    }
}
