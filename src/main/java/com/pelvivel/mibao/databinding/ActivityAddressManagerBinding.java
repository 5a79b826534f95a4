/*
 * Binds the address-manager layout to typed view fields and passes one variable, an
 * AddressManagerAdapter, to the addressListSrlv refresh list. The static inflate and bind methods
 * create an instance. The constructor fills the fields from the slot array that mapBindings
 * returns, clears the lookup tags and calls invalidateAll. setAdapter, reached directly or through
 * setVariable, stores the adapter and raises a dirty bit, and the data binding framework later
 * runs executeBindings, which hands the adapter to the list when a relevant bit is set.
 * mDirtyFlags is the shared state, and each method that touches it does so under the instance
 * lock.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.AddressManagerAdapter;

public class ActivityAddressManagerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_bar, 2);
        sViewsWithIds.put(R.id.list_empty, 3);
        sViewsWithIds.put(R.id.no_certificate_ll, 4);
        sViewsWithIds.put(R.id.go_certificate_tv, 5);
    }
    // views
    @NonNull
    public final com.cloud.resources.refresh.XRefreshRecyclerView addressListSrlv;
    @NonNull
    public final android.widget.TextView goCertificateTv;
    @NonNull
    public final android.widget.LinearLayout listEmpty;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout noCertificateLl;
    @NonNull
    public final com.pelvivel.mibao.widgets.TopBarView topBar;
    // variables
    @Nullable
    private AddressManagerAdapter mAdapter;

    public ActivityAddressManagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has six slots: 0 is the root layout, 1 is the list, and 2 to 5 are the ids
        // registered above. Each cast below must match the view class in the layout, or
        // construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.addressListSrlv = (com.cloud.resources.refresh.XRefreshRecyclerView) bindings[1];
        // Clearing the tags on slots 0 and 1 removes the markers used to find them. Because the
        // root loses its tag, calling bind again on the same view fails the tag check.
        this.addressListSrlv.setTag(null);
        this.goCertificateTv = (android.widget.TextView) bindings[5];
        this.listEmpty = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noCertificateLl = (android.widget.LinearLayout) bindings[4];
        this.topBar = (com.pelvivel.mibao.widgets.TopBarView) bindings[2];
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so the first executeBindings pass pushes the
        // adapter to the list even while it is still null.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setAdapter((AddressManagerAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable AddressManagerAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x1 marks the adapter as changed, and the OR keeps any bit that is already
            // pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Schedules executeBindings instead of touching the view now, so several setter calls
        // before the next pass are applied together.
        super.requestRebind();
    }
    @Nullable
    public AddressManagerAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so it drops a pending 0x1. That causes no
                // harm, because executeBindings tests both bits with 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a setAdapter that lands during
            // the pass sets a fresh bit and triggers another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressManagerAdapter Adapter = mAdapter;
        // Example: after only setAdapter, the flags are 0x1, and 0x1 & 0x3 = 1, so the list
        // receives the adapter. With flags at 0, nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            this.addressListSrlv.setAdapter(Adapter);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivityAddressManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAddressManagerBinding>inflate(inflater, R.layout.activity_address_manager, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddressManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params are applied to the root, then
        // passes the view through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_address_manager, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddressManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one whose tag an earlier bind already cleared,
        // fails here with a RuntimeException that quotes the tag found.
        if (!"layout/activity_address_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddressManagerBinding(bindingComponent, view);
    }
}
