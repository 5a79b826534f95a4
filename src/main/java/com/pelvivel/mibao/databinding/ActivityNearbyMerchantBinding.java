/*
 * Binds the activity_nearby_merchant layout, exposing its title bar, search bar, city and classify
 * labels, portrait image, header tabs layout, refresh layout, fragment container, empty panel and
 * location prompt as public fields. The constructor finds each view by id, and the static inflate
 * and bind helpers both end there. An adapter can be set and read back through setAdapter and
 * getAdapter, or set through setVariable. In the binding pass no view reads mAdapter. That pass
 * only takes and clears the pending flags, so the views are driven directly through the public
 * fields.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cloud.resources.hvlayout.HeaderTabsViewLayout;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.NearMerchantAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActivityNearbyMerchantBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every one of the nineteen child views is located by id, using slots 1 through 19. Slot 0
        // is the root frame, which mapBindings finds on its own.
        sViewsWithIds.put(R.id.merchant_title_rl, 1);
        sViewsWithIds.put(R.id.merchant_return_tv, 2);
        sViewsWithIds.put(R.id.location_city_tv, 3);
        sViewsWithIds.put(R.id.search_merchant_ll, 4);
        sViewsWithIds.put(R.id.sign_in_iv, 5);
        sViewsWithIds.put(R.id.search_bar_ll, 6);
        sViewsWithIds.put(R.id.search_zoom_iv, 7);
        sViewsWithIds.put(R.id.search_content_tv, 8);
        sViewsWithIds.put(R.id.navigation_map_iv, 9);
        sViewsWithIds.put(R.id.merchant_htvl, 10);
        sViewsWithIds.put(R.id.nearby_merchant_vrll, 11);
        sViewsWithIds.put(R.id.have_merchant_ll, 12);
        sViewsWithIds.put(R.id.city_tv, 13);
        sViewsWithIds.put(R.id.all_classify_tv, 14);
        sViewsWithIds.put(R.id.shop_portrait_riv, 15);
        sViewsWithIds.put(R.id.merchant_fragment_layout, 16);
        sViewsWithIds.put(R.id.empty_ll, 17);
        sViewsWithIds.put(R.id.open_location_rl, 18);
        sViewsWithIds.put(R.id.open_location_tv, 19);
    }

    public final TextView allClassifyTv;

    public final TextView cityTv;

    public final LinearLayout emptyLl;

    public final LinearLayout haveMerchantLl;

    public final TextView locationCityTv;

    public final FrameLayout merchantFragmentLayout;

    public final HeaderTabsViewLayout merchantHtvl;

    public final TextView merchantReturnTv;

    public final RelativeLayout merchantTitleRl;

    public final ImageView navigationMapIv;

    public final com.cloud.resources.refresh.SmartRefreshLayout nearbyMerchantVrll;

    public final RelativeLayout openLocationRl;

    public final TextView openLocationTv;

    public final LinearLayout searchBarLl;

    public final TextView searchContentTv;

    public final LinearLayout searchMerchantLl;

    public final ImageView searchZoomIv;

    public final RoundedImageView shopPortraitRiv;

    public final ImageView signInIv;

    private final FrameLayout mboundView0;

    private NearMerchantAdapter mAdapter;

    /**
     * Starts as -1 with every bit set, and the constructor's invalidateAll replaces it with 0x2.
     * setAdapter never touches it, so only invalidateAll makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;

    public ActivityNearbyMerchantBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twenty slots: the root at 0 plus the nineteen ids mapped above; each cast below must
        // match the view type declared in the layout or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.allClassifyTv = (TextView) bindings[14];
        this.cityTv = (TextView) bindings[13];
        this.emptyLl = (LinearLayout) bindings[17];
        this.haveMerchantLl = (LinearLayout) bindings[12];
        this.locationCityTv = (TextView) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the root is cleared here because the children were found by id, not by tag.
        this.mboundView0.setTag(null);
        this.merchantFragmentLayout = (FrameLayout) bindings[16];
        this.merchantHtvl = (HeaderTabsViewLayout) bindings[10];
        this.merchantReturnTv = (TextView) bindings[2];
        this.merchantTitleRl = (RelativeLayout) bindings[1];
        this.navigationMapIv = (ImageView) bindings[9];
        this.nearbyMerchantVrll = (com.cloud.resources.refresh.SmartRefreshLayout) bindings[11];
        this.openLocationRl = (RelativeLayout) bindings[18];
        this.openLocationTv = (TextView) bindings[19];
        this.searchBarLl = (LinearLayout) bindings[6];
        this.searchContentTv = (TextView) bindings[8];
        this.searchMerchantLl = (LinearLayout) bindings[4];
        this.searchZoomIv = (ImageView) bindings[7];
        this.shopPortraitRiv = (RoundedImageView) bindings[15];
        this.signInIv = (ImageView) bindings[5];
        setRootTag(root);
        // Schedules a binding pass, which for this layout does nothing but reset the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidate bit; hasPendingBindings reports true until
            // executeBindings zeroes it.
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
        // Id 2 is the adapter variable, and any other id returns false. A value that is not a
        // NearMerchantAdapter throws ClassCastException.
        if (2 == variableId) {
            setAdapter((NearMerchantAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityNearbyMerchantBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNearbyMerchantBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityNearbyMerchantBinding)DataBindingUtil.inflate(inflater, R.layout.activity_nearby_merchant, root, attachToRoot, bindingComponent);
    }
    public static ActivityNearbyMerchantBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNearbyMerchantBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_nearby_merchant, null, false), bindingComponent);
    }
    public static ActivityNearbyMerchantBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNearbyMerchantBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's marker, for example one inflated from
        // activity_nearby_shop_map, throws instead of being bound with wrong casts.
        if (!"layout/activity_nearby_merchant_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ActivityNearbyMerchantBinding(bindingComponent, view);
    }
    public void setAdapter(NearMerchantAdapter Adapter) {
        // Only stores the reference; no dirty bit is set and no rebind is requested, so getAdapter
        // returns it but no view receives it through binding.
        this.mAdapter = Adapter;
    }
    public NearMerchantAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock. No view depends on them, so nothing else
            // happens in this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
