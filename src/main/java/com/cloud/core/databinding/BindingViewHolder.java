/*
 * Keeps the binding of one RecyclerView row. The row's root view goes to the ViewHolder, and the
 * binding is returned each time the row is rebound.
 */
package com.cloud.core.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private final B binding;

    public BindingViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }
}
