/*
 * RecyclerView holder carrying the row's BaseItemViewHolder; vh starts null, so setVH must be
 * called before binding, as SubAdapter passes getVH() straight on.
 */
package com.cloud.resources.vlayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView holder carrying the row's BaseItemViewHolder.
 */
public class BaseViewHolder<VH extends BaseItemViewHolder> extends RecyclerView.ViewHolder {

    private VH vh = null;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public VH getVH() {
        return vh;
    }

    public void setVH(VH vh) {
        this.vh = vh;
    }
}
