/*
 * Holds a list of ProductItemModel entries and passes its own class as the BaseResponse type
 * argument.
 */
package com.pelvivel.mibao.beans;

import com.pelvivel.mibao.viewModels.ProductItemModel;
import java.util.List;

public class GoodsPageBean extends BaseResponse<GoodsPageBean> {
    private List<ProductItemModel> list;

    public List<ProductItemModel> getList() {
        return list;
    }

    public void setList(List<ProductItemModel> list) {
        this.list = list;
    }
}
