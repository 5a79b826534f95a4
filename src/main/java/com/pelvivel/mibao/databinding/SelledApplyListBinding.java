/*
 * Binds the selled_apply_list layout to a list adapter. The static inflate and bind methods check
 * the root's layout tag and then build the binding, and the constructor pulls the views out of the
 * layout. setAdapter stores the adapter and sets dirty bit 0x1, and executeBindings later passes
 * it to the refresh list view. Setters and executeBindings share mDirtyFlags under the instance
 * lock: bit 0x1 tracks the adapter and bit 0x2 a full invalidation.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pelvivel.mibao.R;

public class SelledApplyListBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to array slots for views that have an id but no binding expression; the
     * root and the list view in slots 0 and 1 are found through their layout tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sellled_apply_title_hv, 2);
        sViewsWithIds.put(R.id.list_empty, 3);
    }
    // views
    public final android.widget.LinearLayout listEmpty;
    private final android.widget.LinearLayout mboundView0;
    public final com.cloud.resources.refresh.XRefreshListView sellledApplyListSrlv;
    public final com.cloud.basicfun.themes.HeadView sellledApplyTitleHv;
    // variables
    private com.pelvivel.mibao.adapters.SelledApplyListAdapter mAdapter;

    public SelledApplyListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots cover the root, the list view, the title and the empty view, and the casts
        // below must use the same indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.listEmpty = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sellledApplyListSrlv = (com.cloud.resources.refresh.XRefreshListView) bindings[1];
        this.sellledApplyListSrlv.setTag(null);
        this.sellledApplyTitleHv = (com.cloud.basicfun.themes.HeadView) bindings[2];
        setRootTag(root);
        // Forces a first pass so the list view gets the current adapter, even while that adapter
        // is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so the initial all-ones value becomes just the
                // full-invalidation bit, which the 0x3 mask in executeBindings still matches.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 2 is the adapter variable, and any other id returns false. A non-null value of
        // another type makes the cast throw ClassCastException.
        if (2 == variableId) {
            setAdapter((com.pelvivel.mibao.adapters.SelledApplyListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(com.pelvivel.mibao.adapters.SelledApplyListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners that variable 2 changed, then asks the base class to
        // schedule executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public com.pelvivel.mibao.adapters.SelledApplyListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (0 is passed to super), so no field
        // change ever needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock means a setter that runs
            // during a pass sets a fresh bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvivel.mibao.adapters.SelledApplyListAdapter adapter = mAdapter;
        // After setAdapter the flags are 0x1, and after invalidateAll they are 0x2. Either one
        // ANDed with 0x3 is non-zero, so the list view receives the adapter, null included.
        if ((dirtyFlags & 0x3L) != 0) {
            this.sellledApplyListSrlv.setAdapter(adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
    public static SelledApplyListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SelledApplyListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SelledApplyListBinding>inflate(inflater, com.pelvivel.mibao.R.layout.selled_apply_list, root, attachToRoot, bindingComponent);
    }
    public static SelledApplyListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SelledApplyListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.pelvivel.mibao.R.layout.selled_apply_list, null, false), bindingComponent);
    }
    public static SelledApplyListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SelledApplyListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not inflated from selled_apply_list with a RuntimeException before the
        // constructor casts its children.
        if (!"layout/selled_apply_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelledApplyListBinding(bindingComponent, view);
    }
}
