/*
 * Holds a list of GoodsViewModel search hits and passes its own class as the BaseResponse type
 * argument.
 */
package com.pelvivel.mibao.beans;

import com.pelvivel.mibao.viewModels.GoodsViewModel;
import java.util.List;

public class GoodsSearchResult extends BaseResponse<GoodsSearchResult> {
    private List<GoodsViewModel> list;

    public List<GoodsViewModel> getList() {
        return list;
    }

    public void setList(List<GoodsViewModel> list) {
        this.list = list;
    }
}
