/*
 * Binds the nearby-merchant fragment layout, whose root is a SildingLoadFinishView holding a
 * ListView, to one NearMerchantAdapter. setAdapter stores the adapter and sets dirty bit 0x1,
 * invalidateAll sets 0x2, and executeBindings passes the current adapter to nearbyMerchantListSrlv
 * whenever either bit is pending. The adapter is not observed and onFieldChange always returns
 * false, so only setAdapter or invalidateAll triggers a rebind. headLineView and noLocationFontTv
 * are found by id and exposed as they are, with nothing bound to them.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cloud.core.widgets.SildingLoadFinishView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.NearMerchantAdapter;

public class NearbyMerchantFragmentLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These two views have ids but no expressions, so they are found through this table at
        // slots 2 and 3 and keep their tags.
        sViewsWithIds.put(R.id.head_line_view, 2);
        sViewsWithIds.put(R.id.no_location_font_tv, 3);
    }
    // views
    @NonNull
    public final View headLineView;
    @NonNull
    public final ListView nearbyMerchantListSrlv;
    @NonNull
    public final TextView noLocationFontTv;
    @NonNull
    public final SildingLoadFinishView thematicSlfv;
    // variables
    @Nullable
    private NearMerchantAdapter mAdapter;
    /**
     * All bits set at start so the binding counts as pending until the constructor's invalidateAll
     * narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;

    public NearbyMerchantFragmentLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed-object slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Four slots: 0 the root, 1 the list, and 2 and 3 the views from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Typed as a plain View, so whatever class the layout uses at slot 2 is accepted.
        this.headLineView = (View) bindings[2];
        this.nearbyMerchantListSrlv = (ListView) bindings[1];
        this.nearbyMerchantListSrlv.setTag(null);
        this.noLocationFontTv = (TextView) bindings[3];
        this.thematicSlfv = (SildingLoadFinishView) bindings[0];
        this.thematicSlfv.setTag(null);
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
        // Only variable id 2 is accepted and routed to setAdapter; any other id returns false so
        // the caller knows it does not belong here, and a value of another type fails the cast.
        if (2 == variableId) {
            setAdapter((NearMerchantAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable NearMerchantAdapter adapter) {
        // Stored without any listener, so changes to the adapter's data do not mark this binding
        // dirty.
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public NearMerchantAdapter getAdapter() {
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
            // The bits are taken and cleared under the lock, so a setAdapter call arriving during
            // the bind marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NearMerchantAdapter adapter = mAdapter;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null adapter is passed through as is, so clearing the variable also clears the
            // list's adapter.
            this.nearbyMerchantListSrlv.setAdapter(adapter);
        }
    }
    public static NearbyMerchantFragmentLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static NearbyMerchantFragmentLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the fragment layout through DataBindingUtil, which creates this binding for the
        // root and attaches it only if attachToRoot is true.
        return DataBindingUtil.<NearbyMerchantFragmentLayoutBinding>inflate(inflater, R.layout.nearby_merchant_fragment_layout, root, attachToRoot, bindingComponent);
    }
    public static NearbyMerchantFragmentLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static NearbyMerchantFragmentLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.nearby_merchant_fragment_layout, null, false), bindingComponent);
    }
    @NonNull
    public static NearbyMerchantFragmentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NearbyMerchantFragmentLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout is rejected with a RuntimeException that quotes the
        // tag it found.
        if (!"layout/nearby_merchant_fragment_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NearbyMerchantFragmentLayoutBinding(bindingComponent, view);
    }
	/* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
