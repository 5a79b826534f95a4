/*
 * Gives callers typed access to the third_party_login_view layout's root and its two containers.
 * The layout has no variables or expressions, so invalidateAll only sets one dirty bit, and
 * executeBindings clears it without touching any view. The static inflate and bind methods check
 * the root's layout tag before the constructor casts the views.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pelvivel.mibao.R;

public class ThirdPartyLoginViewBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Both containers are found by id, in slots 1 and 2. Neither gets setTag(null), because
        // neither was located through a binding tag.
        sViewsWithIds.put(R.id.wx_login_fl, 1);
        sViewsWithIds.put(R.id.zhifubao_login_fl, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.FrameLayout wxLoginFl;
    public final android.widget.FrameLayout zhifubaoLoginFl;

    public ThirdPartyLoginViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root in 0, followed by the two containers.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.wxLoginFl = (android.widget.FrameLayout) bindings[1];
        this.zhifubaoLoginFl = (android.widget.FrameLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. It marks a pending pass, and the pass has nothing to
                // write.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing, because the binding has no variables to
        // hold.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so no field change can occur.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass, which makes hasPendingBindings return false
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ThirdPartyLoginViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ThirdPartyLoginViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ThirdPartyLoginViewBinding>inflate(inflater, com.pelvivel.mibao.R.layout.third_party_login_view, root, attachToRoot, bindingComponent);
    }
    public static ThirdPartyLoginViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ThirdPartyLoginViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.pelvivel.mibao.R.layout.third_party_login_view, null, false), bindingComponent);
    }
    public static ThirdPartyLoginViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ThirdPartyLoginViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not inflated from third_party_login_view with a RuntimeException before
        // casting its children.
        if (!"layout/third_party_login_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ThirdPartyLoginViewBinding(bindingComponent, view);
    }
}
