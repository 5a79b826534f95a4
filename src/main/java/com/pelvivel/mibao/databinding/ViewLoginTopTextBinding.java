/*
 * Gives typed access to the left and right image views of the view_login_top_text layout, without
 * binding any data. The constructor looks up both images by id, clears the root tag and sets dirty
 * bit 0x1. The only job of executeBindings is to reset that bit to zero under the lock, and from
 * then on hasPendingBindings returns false. The static inflate overloads either use
 * DataBindingUtil with a parent or inflate standalone and then pass through bind's tag check.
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
 * Binding for the login top bar; it has no variables.
 */
public class ViewLoginTopTextBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The two images take slots 1 and 2, and the root takes slot 0.
        sViewsWithIds.put(R.id.top_left_iv, 1);
        sViewsWithIds.put(R.id.top_right_iv, 2);
    }
    public final android.widget.ImageView topLeftIv;
    public final android.widget.ImageView topRightIv;
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ViewLoginTopTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots, one per mapped view including the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topLeftIv = (android.widget.ImageView) bindings[1];
        this.topRightIv = (android.widget.ImageView) bindings[2];
        setRootTag(root);
        // Leaves the binding marked as pending until the first rebind clears the flag.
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
        // Any id is reported as handled, even though there is nothing to store.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The read value is discarded; only the reset to zero matters, as it ends the pending
            // state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ViewLoginTopTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which DataBindingUtil supplies.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewLoginTopTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewLoginTopTextBinding>inflate(inflater, R.layout.view_login_top_text, root, attachToRoot, bindingComponent);
    }

    public static ViewLoginTopTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewLoginTopTextBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_login_top_text, null, false), bindingComponent);
    }

    public static ViewLoginTopTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewLoginTopTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails with RuntimeException, showing the tag it found, when the view was not inflated
        // from this layout.
        if (!"layout/view_login_top_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewLoginTopTextBinding(bindingComponent, view);
    }
}
