/*
 * Binds the goods search result layout to typed views and passes one variable, a
 * CommonProductAdapter, to the shopGoodsListXr refresh list. Instances come from inflate or bind,
 * which checks the root tag. The constructor maps the slots, clears the tags on the root and list,
 * and calls invalidateAll. setAdapter, reached directly or through setVariable with id 2, stores
 * the adapter, sets dirty bit 0x1 and requests a rebind. The framework's executeBindings then
 * copies and clears mDirtyFlags under the lock and passes the adapter to the list when bit 0x1 or
 * 0x2 is set.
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
import com.pelvivel.mibao.adapters.CommonProductAdapter;

public class ActivityGoodsSearchResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_bar, 2);
        sViewsWithIds.put(R.id.search_sbv, 3);
        sViewsWithIds.put(R.id.search_tv, 4);
        sViewsWithIds.put(R.id.create_time_tv, 5);
        sViewsWithIds.put(R.id.new_product_tv, 6);
        sViewsWithIds.put(R.id.price_up_down_tv, 7);
        sViewsWithIds.put(R.id.search_empty_ll, 8);
    }
    // views
    @NonNull
    public final android.widget.TextView createTimeTv;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView newProductTv;
    @NonNull
    public final android.widget.TextView priceUpDownTv;
    @NonNull
    public final android.widget.TextView searchEmptyLl;
    @NonNull
    public final android.widget.TextView searchSbv;
    @NonNull
    public final android.widget.TextView searchTv;
    @NonNull
    public final com.cloud.resources.refresh.XRefreshRecyclerView shopGoodsListXr;
    @NonNull
    public final com.pelvivel.mibao.widgets.TopBarView topBar;
    // variables
    @Nullable
    private CommonProductAdapter mAdapter;

    public ActivityGoodsSearchResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has nine slots in total: the root at 0, the list at 1, and the seven
        // registered ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.createTimeTv = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newProductTv = (android.widget.TextView) bindings[6];
        this.priceUpDownTv = (android.widget.TextView) bindings[7];
        this.searchEmptyLl = (android.widget.TextView) bindings[8];
        this.searchSbv = (android.widget.TextView) bindings[3];
        this.searchTv = (android.widget.TextView) bindings[4];
        this.shopGoodsListXr = (com.cloud.resources.refresh.XRefreshRecyclerView) bindings[1];
        // Clears the list's lookup tag, as was done for the root above. The root's cleared tag is
        // what blocks a second bind.
        this.shopGoodsListXr.setTag(null);
        this.topBar = (com.pelvivel.mibao.widgets.TopBarView) bindings[2];
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass applies the current adapter, which is still
        // null at this point.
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
        // Id 2 goes to setAdapter and yields true; any other id yields false, so the caller knows
        // this layout does not take it. A value of another type for id 2 throws
        // ClassCastException.
        if (2 == variableId) {
            setAdapter((CommonProductAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable CommonProductAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Adds bit 0x1 without clearing any bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for property id 2 now, while the view itself is updated
        // later in executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public CommonProductAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the super call registered zero observed fields, so only setAdapter
        // and invalidateAll mark the binding dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x2. Any pending 0x1 is still covered, because
                // executeBindings tests 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setAdapter that races with
            // this pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to a local, so the list receives a single value for the whole pass.
        CommonProductAdapter Adapter = mAdapter;
        // Trace: invalidateAll leaves 0x2, and 0x2 & 0x3 = 2, so the list is set. A pass with no
        // new bits sees 0 and skips the call.
        if ((dirtyFlags & 0x3L) != 0) {
            this.shopGoodsListXr.setAdapter(Adapter);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivityGoodsSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoodsSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityGoodsSearchResultBinding>inflate(inflater, R.layout.activity_goods_search_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGoodsSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoodsSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so parent layout params are not applied, then hands the view
        // to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_goods_search_result, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGoodsSearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoodsSearchResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that quotes the tag found when the view was inflated from
        // another layout or has already been bound.
        if (!"layout/activity_goods_search_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsSearchResultBinding(bindingComponent, view);
    }
}
