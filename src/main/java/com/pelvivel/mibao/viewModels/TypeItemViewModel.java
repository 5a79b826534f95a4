/*
 * Category header item for a mixed list; it holds a type id and name and reports item type 2.
 */
package com.pelvivel.mibao.viewModels;

public class TypeItemViewModel extends BaseItemViewModel {
    private int typeId;
    private String type;

    public TypeItemViewModel(int typeId, String type) {
        this.typeId = typeId;
        this.type = type;
    }

    /**
     * 2 marks a type header; ProductItemViewModel returns 3 for product rows.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    public String getType() {
        return type;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
