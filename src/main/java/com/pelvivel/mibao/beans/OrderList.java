/*
 * Holds a list of OrderViewModel entries and passes its own class as the BaseResponse type
 * argument.
 */
package com.pelvivel.mibao.beans;

import com.pelvivel.mibao.viewModels.OrderViewModel;
import java.util.List;

public class OrderList extends BaseResponse<OrderList> {
    private List<OrderViewModel> list;

    public List<OrderViewModel> getList() {
        return list;
    }

    public void setList(List<OrderViewModel> list) {
        this.list = list;
    }
}
