/*
 * Wraps a list of ActivityCenterItemModel entries as a BaseResponse subclass typed on itself; the
 * list starts null until setList is called.
 */
package com.pelvivel.mibao.beans;

import com.pelvivel.mibao.viewModels.ActivityCenterItemModel;

import java.util.List;

public class GoodsListBean extends BaseResponse<GoodsListBean> {

    private List<ActivityCenterItemModel> list = null;

    public List<ActivityCenterItemModel> getList() {
        return list;
    }

    public void setList(List<ActivityCenterItemModel> list) {
        this.list = list;
    }
}
