/*
 * Binds the activity_nearby_shop_map layout, which holds a map view, a return bar, a merchant info
 * panel and count label, and a refreshable shop list fed by a ShopMapListAdapter. The constructor
 * maps the views once, and the inflate and bind helpers both route there. setAdapter and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then clears those
 * bits under the lock and hands the current adapter to the list. The map and panel fields are
 * exposed for direct use and are never touched by the binding pass.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.ShopMapListAdapter;

public class ActivityNearbyShopMapBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 7 are located by id. Slot 0 is the root and slot 1 is the shop list, which is
        // found by its binding tag rather than by id.
        sViewsWithIds.put(R.id.map_return_ll, 2);
        sViewsWithIds.put(R.id.merchant_return_tv, 3);
        sViewsWithIds.put(R.id.merchant_info_fl, 4);
        sViewsWithIds.put(R.id.map_mv, 5);
        sViewsWithIds.put(R.id.merchant_info_ll, 6);
        sViewsWithIds.put(R.id.merchant_num_tv, 7);
    }

    public final MapView mapMv;

    public final LinearLayout mapReturnLl;

    public final FrameLayout merchantInfoFl;

    public final LinearLayout merchantInfoLl;

    public final TextView merchantNumTv;

    public final TextView merchantReturnTv;

    public final com.cloud.resources.refresh.XRefreshListView nearbyShopListSrlv;

    private final LinearLayout mboundView0;

    private ShopMapListAdapter mAdapter;

    /**
     * Bit 0x1 marks an adapter change and bit 0x2 a full rebind. The starting -1 is overwritten
     * with 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityNearbyShopMapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots in total: the root, the list and the six id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mapMv = (MapView) bindings[5];
        this.mapReturnLl = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.merchantInfoFl = (FrameLayout) bindings[4];
        this.merchantInfoLl = (LinearLayout) bindings[6];
        this.merchantNumTv = (TextView) bindings[7];
        this.merchantReturnTv = (TextView) bindings[3];
        this.nearbyShopListSrlv = (com.cloud.resources.refresh.XRefreshListView) bindings[1];
        // The list's tag only served to locate it; clearing it here leaves the tag free for the
        // list's own use.
        this.nearbyShopListSrlv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves only the full-rebind bit, which the 0x3 mask in executeBindings still picks
            // up, so the adapter is reapplied.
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
        // Variable id 2 is the adapter; other ids return false. A wrong value type throws
        // ClassCastException.
        if (2 == variableId) {
            setAdapter((ShopMapListAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityNearbyShopMapBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNearbyShopMapBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityNearbyShopMapBinding)DataBindingUtil.inflate(inflater, R.layout.activity_nearby_shop_map, root, attachToRoot, bindingComponent);
    }
    public static ActivityNearbyShopMapBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNearbyShopMapBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_nearby_shop_map, null, false), bindingComponent);
    }
    public static ActivityNearbyShopMapBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNearbyShopMapBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Guards the casts in the constructor: only a root tagged as this layout's first variant
        // is bound, and any other tag throws a RuntimeException that shows the tag.
        if (!"layout/activity_nearby_shop_map_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ActivityNearbyShopMapBinding(bindingComponent, view);
    }
    public void setAdapter(ShopMapListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // ORs in the adapter bit so a pending full rebind survives: 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public ShopMapListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a later setAdapter sets a
            // fresh bit and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopMapListAdapter adapter = mAdapter;

        // For example, after one setAdapter the flags are 0x1, and 0x1 & 0x3 = 1, so the list gets
        // the adapter. A null adapter is passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
                this.nearbyShopListSrlv.setAdapter(adapter);
        }
    }
}
