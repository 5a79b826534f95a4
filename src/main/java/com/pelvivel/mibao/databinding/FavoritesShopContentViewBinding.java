/*
 * Holds the views of favorites_shop_content_view and puts a FavoritesShopAdapter into its
 * XRefreshListView. setAdapter stores the adapter, sets dirty bit 0x1 and asks the data binding
 * library for a rebind, and invalidateAll sets bit 0x2. executeBindings later takes and clears the
 * flags under the lock and, if either bit was set, hands the adapter to the list. The static
 * inflate and bind methods all reach the constructor through a tag check. The constructor calls
 * invalidateAll, so the first pass always sets the adapter, even a null one.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvivel.mibao.R;

/**
 * Binds a FavoritesShopAdapter to the XRefreshListView of favorites_shop_content_view.
 */
public class FavoritesShopContentViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.list_empty to slot 2 of the array mapBindings returns, so the empty-state layout
     * is found by id rather than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.list_empty, 2);
    }
    public final com.cloud.resources.refresh.XRefreshListView shopListSrlv;
    public final android.widget.LinearLayout listEmpty;
    private final android.widget.RelativeLayout mboundView0;
    private com.pelvivel.mibao.adapters.FavoritesShopAdapter mAdapter;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor runs
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FavoritesShopContentViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, 1 the tagged list, 2 the empty-state layout found through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags on the root and the list are cleared once the views are held in fields; listEmpty's
        // tag is left as it is.
        this.mboundView0.setTag(null);
        this.shopListSrlv = (com.cloud.resources.refresh.XRefreshListView) bindings[1];
        this.shopListSrlv.setTag(null);
        this.listEmpty = (android.widget.LinearLayout) bindings[2];
        setRootTag(root);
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
        // Only variable id 2 is accepted; any other id returns false so the caller knows this
        // layout took nothing.
        if (2 == variableId) {
            setAdapter((com.pelvivel.mibao.adapters.FavoritesShopAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(com.pelvivel.mibao.adapters.FavoritesShopAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            // Example: after the constructor the flags are 0x2, setAdapter makes them 0x3, and the
            // next executeBindings sees a nonzero 0x3 mask and sets the adapter once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public com.pelvivel.mibao.adapters.FavoritesShopAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced; 0x2 still falls inside the
            // 0x3 mask, so the adapter is applied anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and zeroed inside the lock, so a setAdapter arriving during the view
            // update marks a fresh rebind instead of being lost.
            mDirtyFlags = 0;
        }
        com.pelvivel.mibao.adapters.FavoritesShopAdapter adapter = mAdapter;
        // An adapter change and a full invalidate lead to the same single call, and a null
        // mAdapter is passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.shopListSrlv.setAdapter(adapter);
        }
    }

    public static FavoritesShopContentViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FavoritesShopContentViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FavoritesShopContentViewBinding>inflate(inflater, R.layout.favorites_shop_content_view, root, attachToRoot, bindingComponent);
    }

    public static FavoritesShopContentViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FavoritesShopContentViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.favorites_shop_content_view, null, false), bindingComponent);
    }

    public static FavoritesShopContentViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FavoritesShopContentViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/favorites_shop_content_view_0. Any other view, or one
        // with no tag, makes this throw RuntimeException before a binding is built.
        if (!"layout/favorites_shop_content_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FavoritesShopContentViewBinding(bindingComponent, view);
    }
}
