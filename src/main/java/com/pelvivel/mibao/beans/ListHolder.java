/*
 * Wraps a list of SoldItemModel and extends BaseResponse parameterised with itself. getList
 * returns null until set.
 */
package com.pelvivel.mibao.beans;

import com.pelvivel.mibao.viewModels.SoldItemModel;
import java.util.List;

public class ListHolder extends BaseResponse<ListHolder> {
    private List<SoldItemModel> list = null;

    public List<SoldItemModel> getList() {
        return list;
    }

    public void setList(List<SoldItemModel> list) {
        this.list = list;
    }
}
