/*
 * Holds the views of one favorites_shop_item_view row and fills its logo, name and collect-count
 * views from a ShopViewModel2. setItemModel stores the model, sets dirty bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2. executeBindings swaps the flags to zero under the lock
 * and, if either bit was set, reads the three model strings and writes them to the views. delTv is
 * exposed to callers but gets no data here. Every inflate and bind overload reaches the
 * constructor, whose invalidateAll makes the first pass always write the views.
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
 * Binds a ShopViewModel2 (logo, name, collect count) to favorites_shop_item_view; delTv is found by id.
 */
public class FavoritesShopItemViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // R.id.del_tv goes to slot 4, so the delete view is located by id instead of by a binding
        // tag.
        sViewsWithIds.put(R.id.del_tv, 4);
    }
    private final android.widget.ImageView shopLogoIv;
    private final android.widget.TextView shopNameTv;
    private final android.widget.TextView collectNumberTv;
    public final android.widget.TextView delTv;
    private final android.widget.RelativeLayout mboundView0;
    private com.pelvivel.mibao.viewModels.ShopViewModel2 mItemModel;
    /**
     * All bits are set at first, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FavoritesShopItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: root, logo, name and collect count in order, then delTv from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shopLogoIv = (android.widget.ImageView) bindings[1];
        this.shopLogoIv.setTag(null);
        this.shopNameTv = (android.widget.TextView) bindings[2];
        this.shopNameTv.setTag(null);
        this.collectNumberTv = (android.widget.TextView) bindings[3];
        this.collectNumberTv.setTag(null);
        this.delTv = (android.widget.TextView) bindings[4];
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
        // Accepts only id 6; other ids leave the binding untouched and return false.
        if (6 == variableId) {
            setItemModel((com.pelvivel.mibao.viewModels.ShopViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemModel(com.pelvivel.mibao.viewModels.ShopViewModel2 ItemModel) {
        this.mItemModel = ItemModel;
        synchronized (this) {
            // ORed in, so a pending full invalidate (0x2) is kept alongside the model change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public com.pelvivel.mibao.viewModels.ShopViewModel2 getItemModel() {
        return mItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2; because executeBindings tests the 0x3 mask, an
            // earlier 0x1 is still covered.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock means a setItemModel after this point schedules its own pass
            // rather than being cleared unseen.
            mDirtyFlags = 0;
        }
        com.pelvivel.mibao.viewModels.ShopViewModel2 itemModel = mItemModel;
        String itemModelShopLogo = null;
        String itemModelShopName = null;
        String itemModelCollectNumber = null;
        // With a null model all three strings stay null, and the second block still runs, so
        // loadAvatar and both setText calls receive null.
        if ((dirtyFlags & 0x3L) != 0 && itemModel != null) {
            itemModelShopLogo = itemModel.getShopLogo();
            itemModelShopName = itemModel.getShopName();
            itemModelCollectNumber = itemModel.getCollectNumber();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a model change sets 0x1, and 0x1 & 0x3 is nonzero, so logo, name and count
            // are all rewritten together, never one alone.
            com.pelvivel.mibao.viewModels.ShopViewModel2.loadAvatar(this.shopLogoIv, itemModelShopLogo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopNameTv, itemModelShopName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.collectNumberTv, itemModelCollectNumber);
        }
    }

    public static FavoritesShopItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FavoritesShopItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FavoritesShopItemViewBinding>inflate(inflater, R.layout.favorites_shop_item_view, root, attachToRoot, bindingComponent);
    }

    public static FavoritesShopItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FavoritesShopItemViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated detached from any parent, then passed through bind's tag check.
        return bind(inflater.inflate(R.layout.favorites_shop_item_view, null, false), bindingComponent);
    }

    public static FavoritesShopItemViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FavoritesShopItemViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Expects the root tag layout/favorites_shop_item_view_0 and throws RuntimeException
        // otherwise, so a view of another layout cannot be bound.
        if (!"layout/favorites_shop_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FavoritesShopItemViewBinding(bindingComponent, view);
    }
}
