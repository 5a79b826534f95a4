/*
 * Binds the activity_more_goods layout to a refreshable list view and a header view, and pushes a
 * ProductMoreListAdapter into the list whenever one is set. Construction maps the inflated views
 * once, and the static inflate and bind helpers both end in the constructor. After that,
 * setAdapter and invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits, then applies the adapter to the list. The flag field is read
 * and written under the binding's own lock, so marking and clearing do not interleave.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import com.cloud.basicfun.themes.HeadView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.ProductMoreListAdapter;

public class ActivityMoreGoodsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 2 of the bindings array is found by the header view's id; slot 0 is the root and
        // slot 1 is the list, which mapBindings locates without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_hv, 2);
    }

    public final HeadView headHv;

    public final com.cloud.resources.refresh.XRefreshListView moreGoodsRefresh;

    private final LinearLayout mboundView0;

    private ProductMoreListAdapter mAdapter;

    /**
     * Bit 0x1 means the adapter changed and bit 0x2 means everything must be rebound. The value is
     * -1 (every bit set) only until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityMoreGoodsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 root, 1 refresh list, 2 header view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.headHv = (HeadView) bindings[2];

        this.mboundView0 = (LinearLayout) bindings[0];
        // The root and the list only had their tags so mapBindings could find them; clearing them
        // leaves the tags free once the references are held.
        this.mboundView0.setTag(null);
        this.moreGoodsRefresh = (com.cloud.resources.refresh.XRefreshListView) bindings[1];
        this.moreGoodsRefresh.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so an adapter set before that pass is still applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2 alone; the 0x3 mask in executeBindings still
            // matches it, so the adapter is reapplied anyway.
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
        // Id 2 is the adapter variable; any other id returns false so the caller knows nothing was
        // set, and a value of the wrong type throws ClassCastException.
        if (2 == variableId) {
            setAdapter((ProductMoreListAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityMoreGoodsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMoreGoodsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMoreGoodsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_more_goods, root, attachToRoot, bindingComponent);
    }
    public static ActivityMoreGoodsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMoreGoodsBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_more_goods, null, false), bindingComponent);
    }
    public static ActivityMoreGoodsBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMoreGoodsBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; a view inflated from any other layout
        // throws before the constructor runs.
        if (!"layout/activity_more_goods_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ActivityMoreGoodsBinding(bindingComponent, view);
    }
    public void setAdapter(ProductMoreListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Adds the adapter bit without dropping a pending full invalidate: for example 0x2 |
            // 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that variable 2 changed, then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public ProductMoreListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a setAdapter that arrives after
            // this point marks the flags again and triggers a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductMoreListAdapter adapter = mAdapter;

        // Either bit triggers the update: after setAdapter alone the flags are 0x1, after
        // invalidateAll they are 0x2, and both give a nonzero result under 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
                this.moreGoodsRefresh.setAdapter(adapter);
        }
    }
}
