/*
 * Connects one coupon row to a CouponItemModel. setItemModel or invalidateAll sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later reads the amount, name, number, time
 * text and expired visibility from the model and writes them into four TextViews and one
 * ImageView. The flags are shared state, guarded by locking on this binding, and executeBindings
 * clears them before it touches any view. Instances come from the static inflate and bind methods,
 * and bind first checks the root view's tag.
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
 * Binds a CouponItemModel (amount, name, number, validity, expired mark) to gift_certificates_list_item_view.
 */
public class GiftCertificatesListItemViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no bound value; giftLeftRl gets slot 6 in the array from
     * mapBindings, after the root at 0 and the bound views at 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.gift_left_rl, 6);
    }
    public final android.widget.RelativeLayout giftLeftRl;
    private final android.widget.TextView amountTv;
    private final android.widget.TextView nameTv;
    private final android.widget.TextView numberTv;
    private final android.widget.TextView timeTv;
    private final android.widget.ImageView expiredIv;
    private final android.widget.LinearLayout mboundView0;
    private com.pelvivel.mibao.viewModels.CouponItemModel mItemModel;
    /**
     * Bit 0x1 means the model was replaced and bit 0x2 means every view must be refilled; -1 sets
     * all bits until invalidateAll in the constructor sets the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public GiftCertificatesListItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array holds 7 views: slots 0 to 5 are found through their binding tags in the
        // layout, and slot 6 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.giftLeftRl = (android.widget.RelativeLayout) bindings[6];
        this.amountTv = (android.widget.TextView) bindings[1];
        this.amountTv.setTag(null);
        this.nameTv = (android.widget.TextView) bindings[2];
        this.nameTv.setTag(null);
        this.numberTv = (android.widget.TextView) bindings[3];
        this.numberTv.setTag(null);
        this.timeTv = (android.widget.TextView) bindings[4];
        this.timeTv.setTag(null);
        this.expiredIv = (android.widget.ImageView) bindings[5];
        this.expiredIv.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings fill every view even if no model is ever set.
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
        // Only variable id 6 is handled; any other id returns false, and an object of another type
        // passed with id 6 fails the cast with ClassCastException.
        if (6 == variableId) {
            setItemModel((com.pelvivel.mibao.viewModels.CouponItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemModel(com.pelvivel.mibao.viewModels.CouponItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized (this) {
            // The view update is deferred: this bit plus requestRebind lead to a later
            // executeBindings instead of writing views here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public com.pelvivel.mibao.viewModels.CouponItemModel getItemModel() {
        return mItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and zeroed in one locked step, so a setItemModel that arrives while
            // views are being written sets a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvivel.mibao.viewModels.CouponItemModel itemModel = mItemModel;
        String itemModelAmount = null;
        String itemModelBonusModelName = null;
        String itemModelBonusModelNumber = null;
        String itemModelTimeStr = null;
        int itemModelExpiredVisibilite = 0;
        // The 0x3 mask tests both bits. With a null model every text stays null and the visibility
        // stays 0, which is View.VISIBLE, so the expired image is shown.
        if ((dirtyFlags & 0x3L) != 0 && itemModel != null) {
            itemModelAmount = itemModel.getAmount();
            itemModelBonusModelName = itemModel.getBonusModelName();
            itemModelBonusModelNumber = itemModel.getBonusModelNumber();
            itemModelTimeStr = itemModel.getTimeStr();
            itemModelExpiredVisibilite = itemModel.getExpiredVisibilite();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountTv, itemModelAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, itemModelBonusModelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numberTv, itemModelBonusModelNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeTv, itemModelTimeStr);
            // The model's int goes straight to setVisibility, so it has to be VISIBLE, INVISIBLE
            // or GONE.
            this.expiredIv.setVisibility(itemModelExpiredVisibilite);
        }
    }

    public static GiftCertificatesListItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GiftCertificatesListItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GiftCertificatesListItemViewBinding>inflate(inflater, R.layout.gift_certificates_list_item_view, root, attachToRoot, bindingComponent);
    }

    public static GiftCertificatesListItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no parent layout params apply, and then passes through the tag
     * check in bind.
     */
    public static GiftCertificatesListItemViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.gift_certificates_list_item_view, null, false), bindingComponent);
    }

    public static GiftCertificatesListItemViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GiftCertificatesListItemViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with a null tag, fails here with a
        // RuntimeException that shows the tag it found.
        if (!"layout/gift_certificates_list_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GiftCertificatesListItemViewBinding(bindingComponent, view);
    }
}
