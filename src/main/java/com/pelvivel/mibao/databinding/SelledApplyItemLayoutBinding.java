/*
 * Binds a sold-order row to a SoldItemModel, copying seven values into the row's views: service
 * order number, rent date, image, goods name, price, state text and state description. The image
 * is loaded through the static SelledOrderViewModel.loadImage, not a method of SoldItemModel.
 * setItemModel or setVariable with id 6 stores the model and marks it dirty. The next
 * executeBindings pass clears the flags and refreshes all seven views. The apply-change button,
 * goods detail container, property flow view and state detail container are only exposed to
 * callers.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.pelvivel.mibao.R;

public class SelledApplyItemLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four id-only views to slots 8 to 11; slots 0 to 7 are the root and the seven bound
     * views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.goods_detais_item_ll, 8);
        sViewsWithIds.put(R.id.goods_property_tv, 9);
        sViewsWithIds.put(R.id.state_details_ll, 10);
        sViewsWithIds.put(R.id.apply_change_goods_tv, 11);
    }
    // views
    public final android.widget.TextView applyChangeGoodsTv;
    public final android.widget.TextView changeGoodsIdTv;
    public final android.widget.LinearLayout goodsDetaisItemLl;
    public final android.widget.ImageView goodsImgIv;
    public final android.widget.TextView goodsNameTv;
    public final android.widget.TextView goodsPriceTv;
    public final com.cloud.resources.flows.FlowItemsView goodsPropertyTv;
    // variables
    private com.pelvivel.mibao.viewModels.SoldItemModel mItemModel;
    private final android.widget.LinearLayout mboundView0;
    /**
     * The state text view has no id, so it stays private; only executeBindings writes to it.
     */
    private final android.widget.TextView mboundView6;
    public final android.widget.TextView rentGoodsDateTv;
    public final android.widget.LinearLayout stateDetailsLl;
    public final android.widget.TextView stateDetailsTv;
    // runtime
    private long mDirtyFlags = -1;

    public SelledApplyItemLayoutBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Twelve slots in total; each cast must match the layout's view type at that slot, or
        // construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.applyChangeGoodsTv = (android.widget.TextView) bindings[11];
        this.changeGoodsIdTv = (android.widget.TextView) bindings[1];
        this.changeGoodsIdTv.setTag(null);
        this.goodsDetaisItemLl = (android.widget.LinearLayout) bindings[8];
        this.goodsImgIv = (android.widget.ImageView) bindings[3];
        this.goodsImgIv.setTag(null);
        this.goodsNameTv = (android.widget.TextView) bindings[4];
        this.goodsNameTv.setTag(null);
        this.goodsPriceTv = (android.widget.TextView) bindings[5];
        this.goodsPriceTv.setTag(null);
        this.goodsPropertyTv = (com.cloud.resources.flows.FlowItemsView) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        // Bound views have their tags cleared once mapped; id-only views such as
        // applyChangeGoodsTv keep theirs.
        this.mboundView6.setTag(null);
        this.rentGoodsDateTv = (android.widget.TextView) bindings[2];
        this.rentGoodsDateTv.setTag(null);
        this.stateDetailsLl = (android.widget.LinearLayout) bindings[10];
        this.stateDetailsTv = (android.widget.TextView) bindings[7];
        this.stateDetailsTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 1 marks a full rebind and bit 0 a new item model; the constructor's call
                // leaves 0x2, so the first pass writes all seven views even without a model.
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
        // Only id 6 is accepted; for any other id the method returns false and changes nothing,
        // and a value that is not a SoldItemModel throws ClassCastException.
        if (6 == variableId) {
            setItemModel((com.pelvivel.mibao.viewModels.SoldItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemModel(com.pelvivel.mibao.viewModels.SoldItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // Example: flags of 0x2 from the constructor become 0x3 here, and a single pass clears
            // both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public com.pelvivel.mibao.viewModels.SoldItemModel getItemModel() {
        return mItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this binding never reacts to field changes and
        // relies on setItemModel to mark work.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a model set during the pass
            // re-marks the binding and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelStateDesc = null;
        com.pelvivel.mibao.viewModels.SoldItemModel itemModel = mItemModel;
        java.lang.String itemModelRentDate = null;
        java.lang.String itemModelPriceStr = null;
        java.lang.String itemModelServiceOrderNum = null;
        java.lang.String itemModelGoodsName = null;
        java.lang.String itemModelStateStr = null;
        java.lang.String itemModelImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Values come from getters and from the rentDate() and serviceOrderNum() methods;
                // with a null model all seven stay null, so the texts are cleared and loadImage
                // gets null.
                if (itemModel != null) {
                    // read itemModel.stateDesc
                    itemModelStateDesc = itemModel.getStateDesc();
                    // read itemModel.rentDate()
                    itemModelRentDate = itemModel.rentDate();
                    // read itemModel.priceStr
                    itemModelPriceStr = itemModel.getPriceStr();
                    // read itemModel.serviceOrderNum()
                    itemModelServiceOrderNum = itemModel.serviceOrderNum();
                    // read itemModel.goodsName
                    itemModelGoodsName = itemModel.getGoodsName();
                    // read itemModel.stateStr
                    itemModelStateStr = itemModel.getStateStr();
                    // read itemModel.image
                    itemModelImage = itemModel.getImage();
                }
        }
        // This block uses the same 0x3 mask as the read block, so the values read above are
        // written in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.changeGoodsIdTv, itemModelServiceOrderNum);
            com.pelvivel.mibao.viewModels.SelledOrderViewModel.loadImage(this.goodsImgIv, itemModelImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameTv, itemModelGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsPriceTv, itemModelPriceStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemModelStateStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rentGoodsDateTv, itemModelRentDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stateDetailsTv, itemModelStateDesc);
        }
    }
    public static SelledApplyItemLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SelledApplyItemLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a root, inflation goes through DataBindingUtil, which honours attachToRoot; the
        // overloads without a root inflate with no parent and pass through bind.
        return (SelledApplyItemLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.pelvivel.mibao.R.layout.selled_apply_item_layout, root, attachToRoot, bindingComponent);
    }
    public static SelledApplyItemLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SelledApplyItemLayoutBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.pelvivel.mibao.R.layout.selled_apply_item_layout, null, false), bindingComponent);
    }
    public static SelledApplyItemLayoutBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SelledApplyItemLayoutBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, so a view from another layout, or one
        // with no tag, is never mapped.
        if (!"layout/selled_apply_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelledApplyItemLayoutBinding(bindingComponent, view);
    }
}
