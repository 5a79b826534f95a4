package com.cloud.resources.flows;

/**
 * A FlowSkuView selection changed: selectText joins the shown texts of the checked items (row
 * order, "/" between), selectCount is the number of rows with a checked item, cancelSelect is true
 * when the tap unchecked the item, allSelected when every row has one.
 */
public interface OnSkuItemChangeListener {
    /**
     * Takes raw SkuSepecItem and SkuItem, so no type parameter is checked for listeners.
     */
    void onSkuItemChange(String selectText, int selectCount, boolean cancelSelect, boolean allSelected,
                         SkuSepecItem sepecItem, SkuItem skuItem);
}
