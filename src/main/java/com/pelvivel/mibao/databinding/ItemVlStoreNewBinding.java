/*
 * Binds a goods item view model to one store list row: the constructor locates the row's views,
 * the static inflate and bind methods build an instance from a layout or an existing view, and
 * setItemModel records a new model and schedules a rebind. All changes meet in mDirtyFlags, which
 * is guarded by the instance lock; executeBindings drains it and then writes text, visibility and
 * the product image from the model. The binding registers no observable fields, so an edit inside
 * the model reaches the views only after setItemModel or invalidateAll is called again.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.icons.TraditionalTextView;
import com.pelvivel.mibao.viewModels.GoodsItemViewModel;

public class ItemVlStoreNewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id of each view that has no binding tag to its slot in the bindings array; only the
     * day font view is found this way, at slot 8.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView couponTv;
    public final TraditionalTextView currentPriceTv;
    public final TextView dayFontTv;
    public final TextView deliverTv;
    private GoodsItemViewModel mItemModel;
    /**
     * Starts at -1 so every bit is set, which makes the first executeBindings write every view
     * even before any model is set.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final TextView oldLevel;
    public final TextView originalPriceTv;
    public final ImageView productIv;
    public final TextView productNameTv;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.day_font_tv, 8);
    }

    public ItemVlStoreNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 9 slots, so the highest index used below (8) must stay under this count; tagged
        // views land at their tag index and id-only views at the slot given in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.couponTv = (TextView) bindings[5];
        // Clears the tag that was used to find this view, leaving the tag free for other use; the
        // day font view is found by id, so its tag is left alone.
        this.couponTv.setTag(null);
        this.currentPriceTv = (TraditionalTextView) bindings[3];
        this.currentPriceTv.setTag(null);
        this.dayFontTv = (TextView) bindings[8];
        this.deliverTv = (TextView) bindings[6];
        this.deliverTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.oldLevel = (TextView) bindings[7];
        this.oldLevel.setTag(null);
        this.originalPriceTv = (TextView) bindings[4];
        this.originalPriceTv.setTag(null);
        this.productIv = (ImageView) bindings[1];
        this.productIv.setTag(null);
        this.productNameTv = (TextView) bindings[2];
        this.productNameTv.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so a freshly built row is filled without any further
        // call.
        invalidateAll();
    }

    public static ItemVlStoreNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemVlStoreNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemVlStoreNewBinding) DataBindingUtil.inflate(inflater, R.layout.item_vl_store_new, root, (boolean) attachToRoot, bindingComponent);
    }

    public static ItemVlStoreNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemVlStoreNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passes a null parent, so the row is not attached and bind checks the root tag before the
        // binding is built.
        return bind(inflater.inflate(R.layout.item_vl_store_new, null, false), bindingComponent);
    }

    public static ItemVlStoreNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemVlStoreNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is the receiver of equals, so a view with no tag fails the check and throws
        // instead of raising a NullPointerException.
        if ("layout/item_vl_store_new_0".equals(view.getTag())) {
            return new ItemVlStoreNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of OR-ing, which can drop a pending bit 0; executeBindings tests
            // both bits with one mask, so bit 1 alone still rebinds every view.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings clears the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 6 is handled; returning false tells the caller this binding has no variable
            // with that id.
            case 6:
                setItemModel((GoodsItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItemModel(GoodsItemViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized (this) {
            // The flag is set under the lock so that executeBindings, which reads and clears it
            // under the same lock, sees the new model.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public GoodsItemViewModel getItemModel() {
        return this.mItemModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock means a setItemModel that arrives while views are
            // being written sets the flags again and gets its own pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int oldLevelVisibility = 0;
        String name = null;
        int activityVisibility = 0;
        String bonus = null;
        int deliverVisibility = 0;
        GoodsItemViewModel itemModel = this.mItemModel;
        String delivery = null;
        String goodsRent = null;
        int couponVisibility = 0;
        String oldLevelStr = null;
        SpannableStringBuilder promotionPrice = null;
        // bit 0: item model changed, bit 1: full invalidate
        if ((dirtyFlags & 3L) != 0L && itemModel != null) {
            oldLevelVisibility = itemModel.getOldLevelVisible();
            name = itemModel.getName();
            activityVisibility = itemModel.activityStatus();
            bonus = itemModel.getBonus();
            deliverVisibility = itemModel.getDeliverVisible();
            delivery = itemModel.getDelivery();
            goodsRent = itemModel.getGoodsRent();
            couponVisibility = itemModel.getCouponVisible();
            oldLevelStr = itemModel.getOldLevelStr();
            promotionPrice = itemModel.getPromotionPrice();
        }
        // With a null model every string stays null and every visibility stays 0, which is
        // View.VISIBLE, so the row is blanked but its views are shown.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.couponTv, bonus);
            this.couponTv.setVisibility(couponVisibility);
            TextViewBindingAdapter.setText(this.currentPriceTv, goodsRent);
            TextViewBindingAdapter.setText(this.deliverTv, delivery);
            this.deliverTv.setVisibility(deliverVisibility);
            TextViewBindingAdapter.setText(this.oldLevel, oldLevelStr);
            this.oldLevel.setVisibility(oldLevelVisibility);
            // The original price view shows the model's promotion price as a spannable string, and
            // its visibility follows activityStatus.
            TextViewBindingAdapter.setText(this.originalPriceTv, promotionPrice);
            this.originalPriceTv.setVisibility(activityVisibility);
            // Image loading is handed to a static method on the view model, which receives the
            // model even when it is null.
            GoodsItemViewModel.loadGoodsImg(this.productIv, itemModel);
            TextViewBindingAdapter.setText(this.productNameTv, name);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
