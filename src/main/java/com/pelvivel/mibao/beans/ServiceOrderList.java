package com.pelvivel.mibao.beans;

import com.pelvivel.mibao.viewModels.SelledOrderInfoViewModel;

import java.util.List;

/** A page of orders that can apply for after-sales service (repair, return or exchange). */
public class ServiceOrderList extends BaseResponse<ServiceOrderList> {
    /**
     * Starts null and stays null until set, so callers must check it before they iterate.
     */
    private List<SelledOrderInfoViewModel> list = null;

    public List<SelledOrderInfoViewModel> getList() {
        return list;
    }

    public void setList(List<SelledOrderInfoViewModel> list) {
        this.list = list;
    }
}
