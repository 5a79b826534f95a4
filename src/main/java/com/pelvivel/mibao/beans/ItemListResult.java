/*
 * Wraps a list of ThematicItemModel and extends BaseResponse parameterised with itself.
 */
package com.pelvivel.mibao.beans;

import com.pelvivel.mibao.viewModels.ThematicItemModel;
import java.util.List;

public class ItemListResult extends BaseResponse<ItemListResult> {

    /**
     * Starts null, and getList returns null until setList is called.
     */
    private List<ThematicItemModel> list = null;

    public ItemListResult() {
    }

    public List<ThematicItemModel> getList() {
        return list;
    }

    public void setList(List<ThematicItemModel> list) {
        this.list = list;
    }
}
