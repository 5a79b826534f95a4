/*
 * Holds typed references to the views of the activity_merchant_search_result layout and binds a
 * single variable, a SearchMerchantResultAdapter, to the SearchListView in it. setAdapter, or
 * setVariable with id 2, stores the adapter, raises a dirty bit and asks for a rebind.
 * executeBindings later reads and clears the flags under the lock and hands the stored adapter to
 * the list. The other views are only exposed as fields for the activity to use. Instances come
 * from the inflate or bind factories, and bind rejects any root whose tag does not name this
 * layout.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.SearchMerchantResultAdapter;
import com.pelvivel.mibao.widgets.SearchListView;

public class ActivityMerchantSearchResultBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView allClassifyTv;
    public final TextView cityTv;
    public final LinearLayout emptyLl;
    public final LinearLayout haveMerchantLl;
    private SearchMerchantResultAdapter mAdapter;
    /**
     * Bit 1 marks a new adapter and bit 2 a full invalidation; starting at -1 sets every bit, so
     * the first executeBindings always applies the adapter.
     */
    private long mDirtyFlags;
    private final FrameLayout mboundView0;
    public final TextView merchantReturnTv;
    public final RelativeLayout merchantTitleRl;
    public final ImageView navigationMapIv;
    public final SearchListView nearbyMerchantListSrlv;
    public final TextView noLocationFontTv;
    public final RelativeLayout openLocationRl;
    public final TextView openLocationTv;
    public final LinearLayout searchBarLl;
    public final TextView searchContentTv;
    public final LinearLayout searchMerchantLl;
    public final ImageView searchZoomIv;
    public final ImageView signInIv;

    public ActivityMerchantSearchResultBinding(DataBindingComponent bindingComponent, View root) {
        // There are 0 observed local fields, since the adapter is a plain variable; this is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Fills 17 slots: slot 0 is the root, slots 2 to 16 come from sViewsWithIds, and slot 1,
        // the list, is not in that table, so it is found through its tag instead.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.allClassifyTv = (TextView) bindings[12];
        this.cityTv = (TextView) bindings[11];
        this.emptyLl = (LinearLayout) bindings[14];
        this.haveMerchantLl = (LinearLayout) bindings[10];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.merchantReturnTv = (TextView) bindings[9];
        this.merchantTitleRl = (RelativeLayout) bindings[8];
        this.navigationMapIv = (ImageView) bindings[7];
        this.nearbyMerchantListSrlv = (SearchListView) bindings[1];
        // The root and the list are the only views mapped without an id entry, and they are the
        // only ones whose tags are cleared here.
        this.nearbyMerchantListSrlv.setTag(null);
        this.noLocationFontTv = (TextView) bindings[13];
        this.openLocationRl = (RelativeLayout) bindings[15];
        this.openLocationTv = (TextView) bindings[16];
        this.searchBarLl = (LinearLayout) bindings[4];
        this.searchContentTv = (TextView) bindings[6];
        this.searchMerchantLl = (LinearLayout) bindings[2];
        this.searchZoomIv = (ImageView) bindings[5];
        this.signInIv = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2; because of the mask 3 in executeBindings, this still reapplies the
            // adapter.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the variable id of the adapter; any other id is refused with false, so the caller
        // knows nothing was set.
        if (2 != variableId) {
            return false;
        } else {
            setAdapter((SearchMerchantResultAdapter) variable);
        }
        return true;
    }

    public SearchMerchantResultAdapter getAdapter() {
        return this.mAdapter;
    }

    public void setAdapter(SearchMerchantResultAdapter adapter) {
        // The field is written before the flag is raised, so the rebind that follows reads the new
        // adapter.
        this.mAdapter = adapter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners of property 2, the same id that setVariable accepts.
        notifyPropertyChanged(2);
        // Schedules executeBindings rather than setting the adapter on the list right away.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SearchMerchantResultAdapter adapter = this.mAdapter;
        // Mask 3 covers both bits: after setAdapter alone the flags are 1, after invalidateAll
        // they are 2, and either gives a nonzero result. With 0 nothing changed, and the list
        // keeps its current adapter. A null adapter is passed on as it is.
        if ((dirtyFlags & 3) != 0) {
            this.nearbyMerchantListSrlv.setAdapter(adapter);
        }
    }

    public static ActivityMerchantSearchResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMerchantSearchResultBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.activity_merchant_search_result, null, false), bindingComponent);
    }

    public static ActivityMerchantSearchResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMerchantSearchResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMerchantSearchResultBinding) DataBindingUtil.inflate(inflater, R.layout.activity_merchant_search_result, root, attachToRoot, bindingComponent);
    }

    public static ActivityMerchantSearchResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMerchantSearchResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, including none, leads to
        // the RuntimeException.
        if ("layout/activity_merchant_search_result_0".equals(view.getTag())) {
            return new ActivityMerchantSearchResultBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.search_merchant_ll, 2);
      sViewsWithIds.put(R.id.sign_in_iv, 3);
      sViewsWithIds.put(R.id.search_bar_ll, 4);
      sViewsWithIds.put(R.id.search_zoom_iv, 5);
      sViewsWithIds.put(R.id.search_content_tv, 6);
      sViewsWithIds.put(R.id.navigation_map_iv, 7);
      sViewsWithIds.put(R.id.merchant_title_rl, 8);
      sViewsWithIds.put(R.id.merchant_return_tv, 9);
      sViewsWithIds.put(R.id.have_merchant_ll, 10);
      sViewsWithIds.put(R.id.city_tv, 11);
      sViewsWithIds.put(R.id.all_classify_tv, 12);
      sViewsWithIds.put(R.id.no_location_font_tv, 13);
      sViewsWithIds.put(R.id.empty_ll, 14);
      sViewsWithIds.put(R.id.open_location_rl, 15);
      sViewsWithIds.put(R.id.open_location_tv, 16);
    }
}
