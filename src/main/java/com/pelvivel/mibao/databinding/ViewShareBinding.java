/*
 * Gives typed access to the four share text views of the view_share layout and binds no data to
 * them. Each view is found by id in slots 1 to 4. After construction the single dirty bit 0x1 is
 * set, and executeBindings only clears it. Both inflate paths reach the constructor. The
 * standalone path goes through bind, whose tag check throws on a view from another layout.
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
 * Binding for the share panel; it has no variables.
 */
public class ViewShareBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot order here fixes which array entry each field below is cast from.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.share_wx, 1);
        sViewsWithIds.put(R.id.share_pyq, 2);
        sViewsWithIds.put(R.id.share_qq, 3);
        sViewsWithIds.put(R.id.share_qzone, 4);
    }
    public final android.widget.TextView shareWx;
    public final android.widget.TextView sharePyq;
    public final android.widget.TextView shareQq;
    public final android.widget.TextView shareQzone;
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ViewShareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root and the four share views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the four child views are untouched.
        this.mboundView0.setTag(null);
        this.shareWx = (android.widget.TextView) bindings[1];
        this.sharePyq = (android.widget.TextView) bindings[2];
        this.shareQq = (android.widget.TextView) bindings[3];
        this.shareQzone = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Sets bit 0x1 and asks for a rebind, so hasPendingBindings returns true until that rebind
        // runs.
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
        // Reports success for any id; no field changes and no rebind is asked for.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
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
            dirtyFlags = mDirtyFlags;
            // Resetting to zero is the whole bind pass, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }

    public static ViewShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewShareBinding>inflate(inflater, R.layout.view_share, root, attachToRoot, bindingComponent);
    }

    public static ViewShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewShareBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so layout parameters that need one are not applied; bind then
        // checks the tag.
        return bind(inflater.inflate(R.layout.view_share, null, false), bindingComponent);
    }

    public static ViewShareBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewShareBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewShareBinding(bindingComponent, view);
    }
}
