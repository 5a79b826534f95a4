package com.cloud.resources.flows;

import android.view.View;

/**
 * A FlowItemsView tag was tapped: checked tells whether it is now the selected one.
 */
public interface OnItemChangeListener<T> {
    /**
     * view is the tapped tag; checked is its state after the tap.
     */
    void onItemChange(View view, boolean checked, SkuSepecItem<T> sepecItem, SkuItem<T> item);
}
