/*
 * Binds one goods row of shop_goods_item_layout to a GoodsViewModel. setItemModel stores the model
 * and sets dirty bit 0x1, and invalidateAll sets bit 0x2. On either bit, executeBindings reads
 * every shown value from the model once and then writes them to the row's image, texts and
 * visibilities. The static inflate and bind methods check the root's layout tag before the
 * constructor casts the mapped views.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pelvivel.mibao.R;

public class ShopGoodsItemLayoutBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The day label is the only view found by id rather than by tag. It sits in slot 8, is
        // exposed as a field, and executeBindings never writes to it.
        sViewsWithIds.put(R.id.day_font_tv, 8);
    }
    // views
    public final android.widget.TextView couponTv;
    public final com.pelvivel.mibao.icons.TraditionalTextView currentPriceTv;
    public final android.widget.TextView dayFontTv;
    public final android.widget.TextView deliverTv;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView oldLevel;
    public final android.widget.TextView originalPriceTv;
    public final android.widget.ImageView shopGoodsIv;
    public final android.widget.TextView shopGoodsNameTv;
    // variables
    private com.pelvivel.mibao.viewModels.GoodsViewModel mItemModel;

    public ShopGoodsItemLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: root 0, image 1, name 2, current price 3, original price 4, coupon 5,
        // delivery 6, old level 7, and day label 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.couponTv = (android.widget.TextView) bindings[5];
        this.couponTv.setTag(null);
        this.currentPriceTv = (com.pelvivel.mibao.icons.TraditionalTextView) bindings[3];
        this.currentPriceTv.setTag(null);
        // No setTag(null) here, because this view was located by its id rather than by a binding
        // tag.
        this.dayFontTv = (android.widget.TextView) bindings[8];
        this.deliverTv = (android.widget.TextView) bindings[6];
        this.deliverTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.oldLevel = (android.widget.TextView) bindings[7];
        this.oldLevel.setTag(null);
        this.originalPriceTv = (android.widget.TextView) bindings[4];
        this.originalPriceTv.setTag(null);
        this.shopGoodsIv = (android.widget.ImageView) bindings[1];
        this.shopGoodsIv.setTag(null);
        this.shopGoodsNameTv = (android.widget.TextView) bindings[2];
        this.shopGoodsNameTv.setTag(null);
        setRootTag(root);
        // Runs a first pass so the row's views are set from the model state, or from the defaults,
        // before any later change.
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
            setItemModel((com.pelvivel.mibao.viewModels.GoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemModel(com.pelvivel.mibao.viewModels.GoodsViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of variable 6, then schedules a rebind. Setting the same model again
        // still triggers a full pass.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public com.pelvivel.mibao.viewModels.GoodsViewModel getItemModel() {
        return mItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These defaults apply when the model is null. Visibility 0 equals View.VISIBLE and every
        // text is null, so a row without a model shows all bound views with empty text.
        int itemModelOldLevelVisible = 0;
        java.lang.String itemModelName = null;
        int itemModelActivityStatus = 0;
        java.lang.String itemModelBonus = null;
        int itemModelDeliverVisible = 0;
        java.lang.String itemModelDelivery = null;
        java.lang.String itemModelGoodsRent = null;
        int itemModelCouponVisible = 0;
        java.lang.String itemModelOldLevelStr = null;
        android.text.SpannableStringBuilder itemModelPromotionPrice = null;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setter that runs mid-pass leave
            // its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvivel.mibao.viewModels.GoodsViewModel itemModel = mItemModel;
        if ((dirtyFlags & 0x3L) != 0) {

                // All values are read up front behind a single null check, so the apply block
                // below can run on the defaults when no model is set.
                if (itemModel != null) {
                    // read itemModel.oldLevelVisible
                    itemModelOldLevelVisible = itemModel.getOldLevelVisible();
                    // read itemModel.name
                    itemModelName = itemModel.getName();
                    // read itemModel.activityStatus()
                    itemModelActivityStatus = itemModel.activityStatus();
                    // read itemModel.bonus
                    itemModelBonus = itemModel.getBonus();
                    // read itemModel.deliverVisible
                    itemModelDeliverVisible = itemModel.getDeliverVisible();
                    // read itemModel.delivery
                    itemModelDelivery = itemModel.getDelivery();
                    // read itemModel.goodsRent
                    itemModelGoodsRent = itemModel.getGoodsRent();
                    // read itemModel.couponVisible
                    itemModelCouponVisible = itemModel.getCouponVisible();
                    // read itemModel.oldLevelStr
                    itemModelOldLevelStr = itemModel.getOldLevelStr();
                    // read itemModel.promotionPrice
                    itemModelPromotionPrice = itemModel.getPromotionPrice();
                }
        }
        // Uses the same 0x3 test as the read block. For example, flags 0x1 after setItemModel give
        // 0x1 & 0x3 = 1, so both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs even when itemModel is null, in which case loadGoodsImg receives null together
            // with the image view.
            com.pelvivel.mibao.viewModels.GoodsViewModel.loadGoodsImg(this.shopGoodsIv, itemModel);
            // The model's ints go to setVisibility unchanged, so each must be View.VISIBLE,
            // INVISIBLE or GONE.
            this.couponTv.setVisibility(itemModelCouponVisible);
            this.deliverTv.setVisibility(itemModelDeliverVisible);
            this.oldLevel.setVisibility(itemModelOldLevelVisible);
            // This view's visibility comes from activityStatus, while its text comes from
            // promotionPrice. That text is a SpannableStringBuilder, so any spans the model
            // attached are kept.
            this.originalPriceTv.setVisibility(itemModelActivityStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopGoodsNameTv, itemModelName);
            // The coupon view shows the bonus text, and its visibility is set separately from
            // couponVisible.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.couponTv, itemModelBonus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.currentPriceTv, itemModelGoodsRent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deliverTv, itemModelDelivery);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.oldLevel, itemModelOldLevelStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceTv, itemModelPromotionPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static ShopGoodsItemLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShopGoodsItemLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ShopGoodsItemLayoutBinding>inflate(inflater, com.pelvivel.mibao.R.layout.shop_goods_item_layout, root, attachToRoot, bindingComponent);
    }
    public static ShopGoodsItemLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShopGoodsItemLayoutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.pelvivel.mibao.R.layout.shop_goods_item_layout, null, false), bindingComponent);
    }
    public static ShopGoodsItemLayoutBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShopGoodsItemLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not inflated from shop_goods_item_layout with a RuntimeException before
        // casting its children.
        if (!"layout/shop_goods_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopGoodsItemLayoutBinding(bindingComponent, view);
    }
}
