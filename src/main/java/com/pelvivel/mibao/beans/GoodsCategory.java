/*
 * Groups goods items under a type name and a numeric typeId, which is 0 until set.
 */
package com.pelvivel.mibao.beans;

import java.util.List;

public class GoodsCategory {
    private List<GoodsItem> itemBeans;
    private String type;
    private int typeId;

    /**
     * This accessor pair names the bean property itemBeanLis, while the field is itemBeans.
     */
    public List<GoodsItem> getItemBeanLis() {
        return itemBeans;
    }

    public String getType() {
        return type;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setItemBeanLis(List<GoodsItem> itemBeans) {
        this.itemBeans = itemBeans;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

}
