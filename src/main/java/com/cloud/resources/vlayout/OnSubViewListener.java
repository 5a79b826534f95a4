package com.cloud.resources.vlayout;

import android.view.View;

import com.cloud.resources.sview.SpaceItem;

/**
 * Builds and binds the rows of a SubAdapter; every call gets the adapter's sub key.
 */
public abstract class OnSubViewListener<BVH extends BaseViewHolder<VH>, VH extends BaseItemViewHolder, T> {

    /**
     * The returned holder must carry its VH through setVH, since binding reads it back from there.
     */
    public abstract BVH onCreateHolder(String subKey);

    public abstract void onBindHolder(String subKey, VH holder, T item);

    /**
     * Gets the tapped row's view and the item it was last bound to; does nothing by default.
     */
    public void onItemClick(String subKey, View view, T item) {
    }

    /**
     * Sets the spacing around each item of a horizontal row in spaceItem's rect.
     */
    public void onHSViewSpace(String subKey, SpaceItem spaceItem) {
    }
}
