/*
 * Binds the goods search result screen: it finds the header, the search box, the two sort labels,
 * the empty-state panel and the goods list in an inflated layout, and holds one ShopGoodsAdapter
 * for the list. Every inflate and bind path ends in the constructor, which maps the views and
 * calls invalidateAll. setAdapter or setVariable stores the adapter, sets a dirty bit and requests
 * a rebind. A later executeBindings consumes the bits and hands the adapter to the refresh list.
 * The bits in mDirtyFlags are the only state shared between setters and the binding pass, and
 * every access to them holds the instance lock.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cloud.resources.refresh.XRefreshRecyclerView;
import com.cloud.resources.search.SearchBoxView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.ShopGoodsAdapter;

public class GoodsSearchResultViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that carry no binding expression.
     * Slot 1, the list, is not in this table, and it is the one view besides the root whose tag
     * the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.head_content_rl, 2);
        sViewsWithIds.put(R.id.return_ib, 3);
        sViewsWithIds.put(R.id.search_tv, 4);
        sViewsWithIds.put(R.id.search_sbv, 5);
        sViewsWithIds.put(R.id.goods_content_ll, 6);
        sViewsWithIds.put(R.id.new_product_tv, 7);
        sViewsWithIds.put(R.id.price_up_down_tv, 8);
        sViewsWithIds.put(R.id.search_empty_ll, 9);
    }

    public final LinearLayout goodsContentLl;
    public final RelativeLayout headContentRl;
    /**
     * Bit 0x1 means the adapter changed and bit 0x2 means a full rebind. The starting value -1
     * sets every bit until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;
    private ShopGoodsAdapter mAdapter;
    private final RelativeLayout mboundView0;
    public final TextView newProductTv;
    public final TextView priceUpDownTv;
    public final ImageButton returnIb;
    public final LinearLayout searchEmptyLl;
    public final SearchBoxView searchSbv;
    public final TextView searchTv;
    public final XRefreshRecyclerView shopGoodsListXr;

    public GoodsSearchResultViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 is the slot count, indices 0 through 9. Each cast below relies on its slot holding
        // that view type, so a change to the layout means changing these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.goodsContentLl = (LinearLayout) bindings[6];
        this.headContentRl = (RelativeLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newProductTv = (TextView) bindings[7];
        this.priceUpDownTv = (TextView) bindings[8];
        this.returnIb = (ImageButton) bindings[3];
        this.searchEmptyLl = (LinearLayout) bindings[9];
        this.searchSbv = (SearchBoxView) bindings[5];
        this.searchTv = (TextView) bindings[4];
        this.shopGoodsListXr = (XRefreshRecyclerView) bindings[1];
        this.shopGoodsListXr.setTag(null);
        setRootTag(root);
        // The first pass sets the adapter even if setAdapter is never called, because 0x2 falls
        // inside the 0x3 mask that executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: a pending adapter bit is absorbed, since 0x2 alone
            // already triggers every binding.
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
        // Only variable id 2 is accepted; any other id returns false so the caller knows this
        // layout has no such variable. A value of the wrong type fails the cast with
        // ClassCastException.
        if (2 == variableId) {
            setAdapter((ShopGoodsAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observable fields, so no field change ever reaches
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under one lock means a setAdapter call that arrives
            // while views are being updated sets a fresh bit and gets its own pass, instead of
            // being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The adapter is read after the flags are taken, so this pass uses the most recently set
        // adapter, which may be null.
        com.pelvivel.mibao.adapters.ShopGoodsAdapter adapter = mAdapter;
        if ((dirtyFlags & 0x3L) != 0) {
            this.shopGoodsListXr.setAdapter(adapter);
        }
    }
    public static GoodsSearchResultViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static GoodsSearchResultViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (GoodsSearchResultViewBinding) DataBindingUtil.inflate(inflater, R.layout.goods_search_result_view, root, attachToRoot, bindingComponent);
    }
    public static GoodsSearchResultViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static GoodsSearchResultViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.goods_search_result_view, null, false), bindingComponent);
    }
    public static GoodsSearchResultViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GoodsSearchResultViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag is not this layout's marker, so a view from another layout
        // is never cast into these fields.
        if (!"layout/goods_search_result_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsSearchResultViewBinding(bindingComponent, view);
    }
    public ShopGoodsAdapter getAdapter() {
        return mAdapter;
    }
    public void setAdapter(ShopGoodsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // ORs in the adapter bit so that a pending full rebind (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under the same id that setVariable accepts, then schedules
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
