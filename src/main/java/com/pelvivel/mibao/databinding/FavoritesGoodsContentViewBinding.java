/*
 * Connects a FavoritesGoodsAdapter to the XRefreshListView of a favourites goods layout. The
 * caller inflates or binds it and sets the adapter through setAdapter, or setVariable with id 2.
 * executeBindings passes the adapter to goodsListSrlv. listEmpty is only exposed, and nothing here
 * changes its visibility. mDirtyFlags, under synchronized(this), holds 0x1 after a new adapter and
 * 0x2 after invalidateAll.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cloud.resources.refresh.XRefreshListView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.FavoritesGoodsAdapter;

public class FavoritesGoodsContentViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views found by id to array slots; only list_empty is listed, in slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    public final XRefreshListView goodsListSrlv;
    public final LinearLayout listEmpty;
    private final RelativeLayout rootRl;
    // variables
    private FavoritesGoodsAdapter mAdapter;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.list_empty, 2);
    }

    public FavoritesGoodsContentViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the RelativeLayout root, 1 is the list and 2 is the empty view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.goodsListSrlv = ((XRefreshListView) bindings[1]);
        // The tag is cleared only on tag-located views; listEmpty, found by id, keeps its tag.
        this.goodsListSrlv.setTag(null);
        this.listEmpty = ((LinearLayout) bindings[2]);
        this.rootRl = ((RelativeLayout) bindings[0]);
        this.rootRl.setTag(null);
        setRootTag(root);
        // Marks a full refresh so the first pass runs, with a null adapter if none has been set
        // yet.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the only variable id accepted here; any other returns false.
        if (2 == variableId) {
            setAdapter((FavoritesGoodsAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The adapter is stored at once but applied only in the next executeBindings pass scheduled by
     * requestRebind.
     */
    public void setAdapter(FavoritesGoodsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public FavoritesGoodsAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a new adapter instance reaches the list only through setAdapter
        // or invalidateAll.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 outright; any pending 0x1 is covered because both bits pass the same 0x3
            // test.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the flags under the lock keeps a setter running during the pass from having
            // its change erased.
            mDirtyFlags = 0;
        }
        FavoritesGoodsAdapter adapter = mAdapter;

        // Either bit triggers the write. Flags 0x1 after setAdapter give 0x1 & 0x3 = 1, so the
        // adapter, null included, is handed to goodsListSrlv.
        if ((dirtyFlags & 0x3L) != 0) {
            this.goodsListSrlv.setAdapter(adapter);
        }
    }

    public static FavoritesGoodsContentViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FavoritesGoodsContentViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                           DataBindingComponent bindingComponent) {
        // Inflates into the supplied parent with the default component when none is given.
        return (FavoritesGoodsContentViewBinding) DataBindingUtil.<FavoritesGoodsContentViewBinding>inflate(inflater, R.layout.favorites_goods_content_view, root, attachToRoot, bindingComponent);
    }

    public static FavoritesGoodsContentViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FavoritesGoodsContentViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and sends the result through bind for the tag check.
        return bind(inflater.inflate(R.layout.favorites_goods_content_view, null, false), bindingComponent);
    }

    public static FavoritesGoodsContentViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FavoritesGoodsContentViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root carries this layout's tag.
        if (!"layout/favorites_goods_content_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FavoritesGoodsContentViewBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
