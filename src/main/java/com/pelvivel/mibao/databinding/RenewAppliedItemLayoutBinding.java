/*
 * Fills one renewal order row from a SelledOrderViewModel. setItemModel or invalidateAll set bits
 * in mDirtyFlags under a lock on this binding and ask for a rebind. executeBindings later reads
 * the date, image, goods name, price and state text from the model. It writes four of them into
 * TextViews and passes the image value to SelledOrderViewModel.loadImage along with goodsImgIv.
 * Five further views carry only ids and are exposed as public fields for outside code.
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
 * Binds a SelledOrderViewModel to renew_applied_item_layout; the adapter wires the id-only views.
 */
public class RenewAppliedItemLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id-only view to a slot from 6 to 10, after the root at 0 and the five bound views
     * at 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.change_goods_id_tv, 6);
        sViewsWithIds.put(R.id.state_details_ll, 7);
        sViewsWithIds.put(R.id.goods_property_tv, 8);
        sViewsWithIds.put(R.id.apply_change_goods_tv, 9);
        sViewsWithIds.put(R.id.renew_apply_pay_tv, 10);
    }
    private final android.widget.TextView rentGoodsDateTv;
    private final android.widget.ImageView goodsImgIv;
    private final android.widget.TextView goodsNameTv;
    private final android.widget.TextView goodsPriceTv;
    private final android.widget.TextView stateTv;
    public final android.widget.TextView changeGoodsIdTv;
    public final android.widget.LinearLayout stateDetailsLl;
    /**
     * Declared as a FlowItemsView, not a TextView, so the cast in the constructor needs that type
     * in the layout.
     */
    public final com.cloud.resources.flows.FlowItemsView goodsPropertyTv;
    public final android.widget.TextView applyChangeGoodsTv;
    public final android.widget.TextView renewApplyPayTv;
    private final android.widget.LinearLayout mboundView0;
    private com.pelvivel.mibao.viewModels.SelledOrderViewModel mItemModel;
    /**
     * Bit 0x1 is set when the model is replaced and bit 0x2 by invalidateAll; -1 is overwritten
     * with 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public RenewAppliedItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root, five bound views and five id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rentGoodsDateTv = (android.widget.TextView) bindings[1];
        this.rentGoodsDateTv.setTag(null);
        this.goodsImgIv = (android.widget.ImageView) bindings[2];
        this.goodsImgIv.setTag(null);
        this.goodsNameTv = (android.widget.TextView) bindings[3];
        this.goodsNameTv.setTag(null);
        this.goodsPriceTv = (android.widget.TextView) bindings[4];
        this.goodsPriceTv.setTag(null);
        this.stateTv = (android.widget.TextView) bindings[5];
        this.stateTv.setTag(null);
        this.changeGoodsIdTv = (android.widget.TextView) bindings[6];
        // Id-only views keep their tags, since only bound views have them cleared.
        this.stateDetailsLl = (android.widget.LinearLayout) bindings[7];
        this.goodsPropertyTv = (com.cloud.resources.flows.FlowItemsView) bindings[8];
        this.applyChangeGoodsTv = (android.widget.TextView) bindings[9];
        this.renewApplyPayTv = (android.widget.TextView) bindings[10];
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
        // Variable id 6 is handled; for any other id it returns false, and a wrong type with id 6
        // throws ClassCastException.
        if (6 == variableId) {
            setItemModel((com.pelvivel.mibao.viewModels.SelledOrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemModel(com.pelvivel.mibao.viewModels.SelledOrderViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public com.pelvivel.mibao.viewModels.SelledOrderViewModel getItemModel() {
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
            // Copying and clearing under the lock lets a setItemModel that arrives while views are
            // being written schedule its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvivel.mibao.viewModels.SelledOrderViewModel itemModel = mItemModel;
        String itemModelDate = null;
        String itemModelImage = null;
        String itemModelGoodsName = null;
        String itemModelPriceStr = null;
        String itemModelStateStr = null;
        // With a null model all five strings stay null, so the texts are set to null and loadImage
        // gets a null image.
        if ((dirtyFlags & 0x3L) != 0 && itemModel != null) {
            itemModelDate = itemModel.getDate();
            itemModelImage = itemModel.getImage();
            itemModelGoodsName = itemModel.getGoodsName();
            itemModelPriceStr = itemModel.getPriceStr();
            itemModelStateStr = itemModel.getStateStr();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rentGoodsDateTv, itemModelDate);
            // The image is handed to the model class's static loadImage rather than set on the
            // ImageView here, so how it is fetched and shown is up to that method.
            com.pelvivel.mibao.viewModels.SelledOrderViewModel.loadImage(this.goodsImgIv, itemModelImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameTv, itemModelGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsPriceTv, itemModelPriceStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stateTv, itemModelStateStr);
        }
    }

    public static RenewAppliedItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RenewAppliedItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RenewAppliedItemLayoutBinding>inflate(inflater, R.layout.renew_applied_item_layout, root, attachToRoot, bindingComponent);
    }

    public static RenewAppliedItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RenewAppliedItemLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and then enforces the tag through bind.
        return bind(inflater.inflate(R.layout.renew_applied_item_layout, null, false), bindingComponent);
    }

    public static RenewAppliedItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RenewAppliedItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from another layout fails here with a RuntimeException that shows its tag.
        if (!"layout/renew_applied_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RenewAppliedItemLayoutBinding(bindingComponent, view);
    }
}
