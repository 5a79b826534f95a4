/*
 * Binds and releases ProductShowFragment's productShowRv field. The constructor looks up the
 * RecyclerView by id in the given root view and fails if it is missing or of the wrong type.
 * unbind clears the field and throws if it is called a second time.
 */
package com.pelvivel.mibao.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class ProductShowFragment_ViewBinding implements Unbinder {
    private ProductShowFragment target;

    public ProductShowFragment_ViewBinding(ProductShowFragment target, View source) {
        this.target = target;

        target.productShowRv = Utils.findRequiredViewAsType(source, R.id.product_show_rv, "field 'productShowRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProductShowFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productShowRv = null;
    }
}
