/*
 * Gives typed access to the icon, title and right-hand text views of the view_top_bar layout, with
 * no data bound. The constructor maps the three children by id into slots 1 to 3 and then
 * invalidates. That sets dirty bit 0x1, which executeBindings clears without writing anything.
 * hasPendingBindings is therefore true only between construction and that first pass. Setting
 * text, images or listeners is left to callers through the public fields.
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
 * Binding for the top bar; it has no variables.
 */
public class ViewTopBarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three ids map to slots 1 to 3; slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.right_tv, 3);
    }
    public final android.widget.ImageView iv;
    public final android.widget.TextView title;
    public final android.widget.TextView rightTv;
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ViewTopBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, matching the root plus three children.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared after lookup; the children found by id keep theirs.
        this.mboundView0.setTag(null);
        this.iv = (android.widget.ImageView) bindings[1];
        this.title = (android.widget.TextView) bindings[2];
        this.rightTv = (android.widget.TextView) bindings[3];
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
        // Always true for any id, with nothing stored, since the layout declares no variables.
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
            // Bit 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Nothing follows the reset, so the bind pass changes no view.
            mDirtyFlags = 0;
        }
    }

    public static ViewTopBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewTopBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewTopBarBinding>inflate(inflater, R.layout.view_top_bar, root, attachToRoot, bindingComponent);
    }

    public static ViewTopBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewTopBarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_top_bar, null, false), bindingComponent);
    }

    public static ViewTopBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewTopBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root tag names this exact layout.
        if (!"layout/view_top_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewTopBarBinding(bindingComponent, view);
    }
}
