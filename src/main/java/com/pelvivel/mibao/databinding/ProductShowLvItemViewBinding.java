/*
 * Wraps the root LinearLayout of product_show_lv_item_view in a binding that has no variables and
 * writes no values. Its rebind pass only clears flags. mDirtyFlags still records whether
 * invalidateAll has run since the last executeBindings, and hasPendingBindings reports exactly
 * that. The static inflate overloads lead to bind, which checks the root tag before creating the
 * binding.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvivel.mibao.R;

/**
 * Row of product_show_lv_item_view; it has no variables.
 */
public class ProductShowLvItemViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Only bit 0x1 is used, set by invalidateAll; -1 keeps it pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ProductShowLvItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the single bit and requesting a rebind makes hasPendingBindings true until
            // the next pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags is all this pass does, since no view receives a value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ProductShowLvItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProductShowLvItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ProductShowLvItemViewBinding>inflate(inflater, R.layout.product_show_lv_item_view, root, attachToRoot, bindingComponent);
    }

    public static ProductShowLvItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProductShowLvItemViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then verifies the tag in bind.
        return bind(inflater.inflate(R.layout.product_show_lv_item_view, null, false), bindingComponent);
    }

    public static ProductShowLvItemViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductShowLvItemViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A RuntimeException with the found tag is raised when the view is not from this layout.
        if (!"layout/product_show_lv_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductShowLvItemViewBinding(bindingComponent, view);
    }
}
