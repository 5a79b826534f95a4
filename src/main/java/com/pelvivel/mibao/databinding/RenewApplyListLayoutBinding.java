/*
 * Connects a RenewApplyListAdapter to the pull-refresh list view of the renew-apply list.
 * setAdapter or setVariable with id 2 records the adapter and marks it dirty, and the next
 * executeBindings pass hands it to renewApplyListSrlv. The empty-state layout listEmpty is only
 * exposed to callers; no code here shows or hides it.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.pelvivel.mibao.R;

public class RenewApplyListLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only list_empty is found by id, in slot 2; the root in slot 0 and the list in slot 1 are
        // the bound views.
        sViewsWithIds.put(R.id.list_empty, 2);
    }
    // views
    public final android.widget.LinearLayout listEmpty;
    public final com.cloud.resources.refresh.XRefreshListView renewApplyListSrlv;
    // variables
    private com.pelvivel.mibao.adapters.RenewApplyListAdapter mAdapter;
    private final android.widget.RelativeLayout mboundView0;
    // runtime
    private long mDirtyFlags = -1;

    public RenewApplyListLayoutBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, list and empty view; each cast must match the layout's view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.listEmpty = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.renewApplyListSrlv = (com.cloud.resources.refresh.XRefreshListView) bindings[1];
        this.renewApplyListSrlv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 1 forces a full rebind and bit 0 records a new adapter; the -1 start value
                // already has both, so the first pass always sets the adapter, even a null one.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        // Id 2 is the only variable here; any other id returns false, and a value of another type
        // throws ClassCastException at the cast.
        if (2 == variableId) {
            setAdapter((com.pelvivel.mibao.adapters.RenewApplyListAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(com.pelvivel.mibao.adapters.RenewApplyListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public com.pelvivel.mibao.adapters.RenewApplyListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets a setAdapter call during this pass
            // schedule a new pass instead of being dropped.
            mDirtyFlags = 0;
        }
        com.pelvivel.mibao.adapters.RenewApplyListAdapter adapter = mAdapter;
        // Whenever bit 0 or 1 is set, the adapter is passed through unchanged, so null reaches the
        // list as-is; with flags 0 the list is not touched.
        if ((dirtyFlags & 0x3L) != 0) {

            this.renewApplyListSrlv.setAdapter(adapter);
        }
    }
    public static RenewApplyListLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RenewApplyListLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RenewApplyListLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.pelvivel.mibao.R.layout.renew_apply_list_layout, root, attachToRoot, bindingComponent);
    }
    public static RenewApplyListLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RenewApplyListLayoutBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind's tag check.
        return bind(inflater.inflate(com.pelvivel.mibao.R.layout.renew_apply_list_layout, null, false), bindingComponent);
    }
    public static RenewApplyListLayoutBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RenewApplyListLayoutBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws when the view was not inflated from renew_apply_list_layout, since its root tag
        // would differ or be missing.
        if (!"layout/renew_apply_list_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RenewApplyListLayoutBinding(bindingComponent, view);
    }
}
