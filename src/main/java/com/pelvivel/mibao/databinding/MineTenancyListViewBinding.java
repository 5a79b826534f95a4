/*
 * Binds the tenancy list screen, a root RelativeLayout holding an XRefreshListView plus a
 * listEmpty layout found by id, to one MineTenancyListAdapter. setAdapter stores the adapter and
 * sets dirty bit 0x1, invalidateAll sets 0x2, and executeBindings hands the current adapter to
 * orderListSrlv whenever either bit is pending. The adapter is never observed and onFieldChange
 * always returns false, so changes inside the adapter do not cause rebinds here; only a new
 * setAdapter call or invalidateAll does.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cloud.resources.refresh.XRefreshListView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.MineTenancyListAdapter;

public class MineTenancyListViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // listEmpty has an id but no expression, so it is found through this table at slot 2 and
        // keeps its tag.
        sViewsWithIds.put(R.id.list_empty, 2);
    }
    @NonNull
    public final LinearLayout listEmpty;
    @Nullable
    private MineTenancyListAdapter mAdapter;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final XRefreshListView orderListSrlv;
    /**
     * All bits set at start so the binding counts as pending until the first executeBindings
     * clears them.
     */
    private long mDirtyFlags = -1L;

    public MineTenancyListViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed-object slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, 1 the list view, 2 the empty layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.listEmpty = (LinearLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderListSrlv = (XRefreshListView) bindings[1];
        this.orderListSrlv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough for a full refresh because executeBindings tests the mask
                // 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted and routed to setAdapter; any other id returns false, and
        // a value of another type fails the cast.
        if (2 == variableId) {
            setAdapter((MineTenancyListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable MineTenancyListAdapter adapter) {
        // The adapter is stored without a change listener, unlike an observable model, so only
        // this setter marks it dirty.
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public MineTenancyListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so every field callback is ignored.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a setAdapter call during the bind
            // marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineTenancyListAdapter adapter = mAdapter;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null adapter is passed through unchanged, so clearing the variable also clears the
            // list's adapter.
            this.orderListSrlv.setAdapter(adapter);
        }
    }
    public static MineTenancyListViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MineTenancyListViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the list layout through DataBindingUtil, which creates this binding for the
        // root and attaches it only if attachToRoot is true.
        return DataBindingUtil.<MineTenancyListViewBinding>inflate(inflater, R.layout.mine_tenancy_list_view, root, attachToRoot, bindingComponent);
    }
    public static MineTenancyListViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MineTenancyListViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.mine_tenancy_list_view, null, false), bindingComponent);
    }
    @NonNull
    public static MineTenancyListViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineTenancyListViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout is rejected before a single view is cast.
        if (!"layout/mine_tenancy_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineTenancyListViewBinding(bindingComponent, view);
    }
	/* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
