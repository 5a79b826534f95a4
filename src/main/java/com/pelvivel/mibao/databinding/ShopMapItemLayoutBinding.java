/*
 * Binds one shop row of shop_map_item_layout to a ShopLocationViewModel. setItemModel stores the
 * model and sets dirty bit 0x1, and invalidateAll sets bit 0x2. On either bit, executeBindings
 * reads the name, address, city text and coupon visibility from the model once and writes them to
 * the row's views. The static inflate and bind methods reject roots that lack this layout's tag.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ShopMapItemLayoutBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view this binding keeps is located through its layout tag, so no id table
     * is needed.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView isCouponIv;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView merchantAddressTv;
    public final android.widget.TextView merchantDistanceTv;
    public final android.widget.TextView merchantNameTv;
    // variables
    private com.pelvivel.mibao.viewModels.ShopLocationViewModel mItemModel;

    public ShopMapItemLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: root 0, name 1, coupon icon 2, address 3, and distance text 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.isCouponIv = (android.widget.ImageView) bindings[2];
        this.isCouponIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.merchantAddressTv = (android.widget.TextView) bindings[3];
        this.merchantAddressTv.setTag(null);
        this.merchantDistanceTv = (android.widget.TextView) bindings[4];
        this.merchantDistanceTv.setTag(null);
        this.merchantNameTv = (android.widget.TextView) bindings[1];
        this.merchantNameTv.setTag(null);
        setRootTag(root);
        // Runs a first pass so the row's views are set before any model arrives, using the
        // defaults below.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 6 is the item model, and any other id returns false. A non-null value of another type
        // makes the cast throw ClassCastException.
        if (6 == variableId) {
            setItemModel((com.pelvivel.mibao.viewModels.ShopLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemModel(com.pelvivel.mibao.viewModels.ShopLocationViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of variable 6, then schedules a rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public com.pelvivel.mibao.viewModels.ShopLocationViewModel getItemModel() {
        return mItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These defaults apply when the model is null: visibility 0, equal to View.VISIBLE, and
        // null texts.
        int itemModelShowBonused = 0;
        java.lang.String itemModelShowCityStr = null;
        java.lang.String itemModelShopName = null;
        java.lang.String itemModelShopAddress = null;
        synchronized(this) {
            // Reading and clearing under the lock means a setter that runs during the pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvivel.mibao.viewModels.ShopLocationViewModel itemModel = mItemModel;
        // For example, flags 0x2 right after construction give 0x2 & 0x3 = 2, so the views are
        // written even before a model exists.
        if ((dirtyFlags & 0x3L) != 0) {

                // Values are read only when a model is set, and otherwise the defaults above stay
                // in place.
                if (itemModel != null) {
                    // read itemModel.showCityStr()
                    itemModelShowCityStr = itemModel.showCityStr();
                    // read itemModel.shopName
                    itemModelShopName = itemModel.getShopName();
                    // read itemModel.showBonused()
                    itemModelShowBonused = itemModel.showBonused();
                    // read itemModel.shopAddress
                    itemModelShopAddress = itemModel.getShopAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // showBonused is passed straight to setVisibility, so it must return View.VISIBLE,
            // INVISIBLE or GONE.
            this.isCouponIv.setVisibility(itemModelShowBonused);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.merchantAddressTv, itemModelShopAddress);
            // The distance view shows the text from showCityStr.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.merchantDistanceTv, itemModelShowCityStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.merchantNameTv, itemModelShopName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static ShopMapItemLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShopMapItemLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ShopMapItemLayoutBinding>inflate(inflater, com.pelvivel.mibao.R.layout.shop_map_item_layout, root, attachToRoot, bindingComponent);
    }
    public static ShopMapItemLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShopMapItemLayoutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.pelvivel.mibao.R.layout.shop_map_item_layout, null, false), bindingComponent);
    }
    public static ShopMapItemLayoutBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShopMapItemLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not inflated from shop_map_item_layout with a RuntimeException before
        // casting its children.
        if (!"layout/shop_map_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopMapItemLayoutBinding(bindingComponent, view);
    }
}
