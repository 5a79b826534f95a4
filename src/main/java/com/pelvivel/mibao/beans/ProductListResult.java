/*
 * Holds a list of ItemTimeViewModel entries and passes its own class as the BaseResponse type
 * argument.
 */
package com.pelvivel.mibao.beans;

import com.pelvivel.mibao.viewModels.ItemTimeViewModel;
import java.util.List;

public class ProductListResult extends BaseResponse<ProductListResult> {
    private List<ItemTimeViewModel> list;

    public List<ItemTimeViewModel> getList() {
        return list;
    }

    public void setList(List<ItemTimeViewModel> list) {
        this.list = list;
    }
}
