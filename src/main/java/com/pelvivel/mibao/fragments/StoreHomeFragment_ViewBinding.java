/*
 * Binds the two views StoreHomeFragment reads, its RecyclerView and its empty-goods layout, into
 * the fragment's fields, and sets them back to null on unbind. A lookup fails if its id is missing
 * under source or the view has another class.
 */
package com.pelvivel.mibao.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class StoreHomeFragment_ViewBinding implements Unbinder {
    private StoreHomeFragment target;

    public StoreHomeFragment_ViewBinding(StoreHomeFragment target, View source) {
        this.target = target;


        target.storeHomeRv = Utils.findRequiredViewAsType(source, R.id.store_home_rv, "field 'storeHomeRv'", RecyclerView.class);
        target.emptyGoodsLl = Utils.findRequiredViewAsType(source, R.id.empty_goods_ll, "field 'emptyGoodsLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StoreHomeFragment target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, StoreHomeFragment's response handler skips its view updates.
        target.storeHomeRv = null;
        target.emptyGoodsLl = null;
    }
}
