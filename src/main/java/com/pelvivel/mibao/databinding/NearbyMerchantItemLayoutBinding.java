/*
 * Binds one nearby-merchant list row to a ShopViewModel. The static bind and inflate factories
 * check the root view's tag and build the binding. The constructor then takes each view from the
 * array that mapBindings returns. setItemModel stores the model, sets a dirty bit and schedules a
 * rebind. mDirtyFlags is shared, under a lock on this, by the setter, invalidateAll,
 * hasPendingBindings and executeBindings. When the rebind runs, executeBindings copies and clears
 * the flags, reads four values from the model, and writes them to three text views and the
 * portrait image.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cloud.resources.flows.FlowItemsView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.viewModels.ShopViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public class NearbyMerchantItemLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5 to 8 of the bindings array, for views that have an id but no bound
     * expression; the bound views fill slots 0 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.nearby_merchant_title_rl, 5);
        sViewsWithIds.put(R.id.item_child_gv, 6);
        sViewsWithIds.put(R.id.coupon_property_ll, 7);
        sViewsWithIds.put(R.id.coupon_property_tv, 8);
    }

    public final LinearLayout couponPropertyLl;
    public final FlowItemsView couponPropertyTv;
    public final GridView itemChildGv;
    private final LinearLayout mboundView0;
    public final TextView merchantExpoundTv;
    public final TextView merchantLocationTv;
    public final TextView merchantNameTv;
    public final RelativeLayout nearbyMerchantTitleRl;
    public final RoundedImageView shopPortraitRiv;
    // variables
    private ShopViewModel mItemModel;

    public NearbyMerchantItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 9 is the array size, one slot for each indexed view, so the casts below depend on
        // the slot numbers matching the layout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.couponPropertyLl = (android.widget.LinearLayout) bindings[7];
        this.couponPropertyTv = (com.cloud.resources.flows.FlowItemsView) bindings[8];
        this.itemChildGv = (android.widget.GridView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared on each bound view once it has been found, so its tag is free for
        // other use; views in slots 5 to 8 are not touched.
        this.mboundView0.setTag(null);
        this.merchantExpoundTv = (android.widget.TextView) bindings[3];
        this.merchantExpoundTv.setTag(null);
        this.merchantLocationTv = (android.widget.TextView) bindings[4];
        this.merchantLocationTv.setTag(null);
        this.merchantNameTv = (android.widget.TextView) bindings[2];
        this.merchantNameTv.setTag(null);
        this.nearbyMerchantTitleRl = (android.widget.RelativeLayout) bindings[5];
        this.shopPortraitRiv = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.shopPortraitRiv.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can find the binding from the
        // view later.
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass, so the views are filled even
        // before a model is set, with nulls in that case.
        invalidateAll();
    }

    public static NearbyMerchantItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NearbyMerchantItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag names this layout is accepted; any other tag, or none, throws, and
        // the message shows the tag that was found.
        if (!"layout/nearby_merchant_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NearbyMerchantItemLayoutBinding(bindingComponent, view);
    }

    public static NearbyMerchantItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NearbyMerchantItemLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the root gets no layout params from a
        // container.
        return bind(inflater.inflate(R.layout.nearby_merchant_item_layout, null, false), bindingComponent);
    }

    public static NearbyMerchantItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NearbyMerchantItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When a parent is given, DataBindingUtil inflates the layout and builds the binding
        // itself, and the cast to this class relies on that.
        return (NearbyMerchantItemLayoutBinding) DataBindingUtil.<NearbyMerchantItemLayoutBinding>inflate(inflater, R.layout.nearby_merchant_item_layout, root, attachToRoot, bindingComponent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x2 instead of OR-ing it in, which drops the model bit. That is
            // harmless, because executeBindings tests the mask 0x3 and so rebinds every view for
            // either bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public ShopViewModel getItemModel() {
        return mItemModel;
    }

    public void setItemModel(ShopViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized (this) {
            // Bit 0x1 records that the model changed; the views are updated later, when the
            // scheduled rebind runs, not in this call.
            mDirtyFlags |= 0x1L;
        }
        // 6 is the variable id that setVariable maps back to this setter.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is ignored and false is
        // returned.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for id 6. A value of the wrong type under that id throws
        // ClassCastException, and null is accepted and clears the model.
        switch (variableId) {
            case 6:
                setItemModel((ShopViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared while holding the lock. A setter that runs during
            // this pass then sets new bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvivel.mibao.viewModels.ShopViewModel itemModel = mItemModel;
        java.lang.String androidTextItemModelShowCityStr = null;
        java.lang.String itemModelSlogan = null;
        java.lang.String itemModelShopLogo = null;
        java.lang.String itemModelShopName = null;

        // Example: after setItemModel the flags are 0x1, and 0x1 & 0x3 is 1, so the model is read;
        // after invalidateAll they are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model all four values stay null, and those nulls are still written to
            // the views below.
            if (itemModel != null) {
                // read itemModel.showCityStr()
                androidTextItemModelShowCityStr = itemModel.showCityStr();
                // read itemModel.slogan
                itemModelSlogan = itemModel.getSlogan();
                // read itemModel.shopLogo
                itemModelShopLogo = itemModel.getShopLogo();
                // read itemModel.shopName
                itemModelShopName = itemModel.getShopName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.merchantExpoundTv, itemModelSlogan);
            TextViewBindingAdapter.setText(this.merchantLocationTv, androidTextItemModelShowCityStr);
            TextViewBindingAdapter.setText(this.merchantNameTv, itemModelShopName);
            // The logo URL is passed with the portrait view to ShopViewModel.loadImage.
            com.pelvivel.mibao.viewModels.ShopViewModel.loadImage(this.shopPortraitRiv, itemModelShopLogo);
        }
    }

    /**
     * Flag for invalidate bindings
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ItemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
