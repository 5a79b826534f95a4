/*
 * Wraps a list of SelledOrderViewModel items, with ApiResponse's payload type bound to this class;
 * the list starts null and is returned as stored.
 */
package com.pelvivel.mibao.beans;

import com.pelvivel.mibao.viewModels.SelledOrderViewModel;

import java.util.List;

public class ProductListResponse extends ApiResponse<ProductListResponse> {
    private List<SelledOrderViewModel> list = null;

    public List<SelledOrderViewModel> getList() {
        return list;
    }

    public void setList(List<SelledOrderViewModel> list) {
        this.list = list;
    }
}
