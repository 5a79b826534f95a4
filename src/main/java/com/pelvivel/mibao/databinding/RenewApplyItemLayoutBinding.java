/*
 * Binds one rented-goods row to a SelledOrderViewModel. The constructor locates the row's views.
 * setItemModel or setVariable stores the model and marks it dirty. The next executeBindings pass
 * copies the model's image, name, price and date into the views. Every access to mDirtyFlags is
 * synchronized, so setters only mark work, and each pass both clears the flags and does that work.
 * Every static inflate and bind method ends in the constructor, and bind checks the layout tag
 * first.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.pelvivel.mibao.R;

public class RenewApplyItemLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have an id but no bound value to their slot in the array that
     * mapBindings returns; slots 0 to 4 are the root and the four bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.change_goods_id_tv, 5);
        sViewsWithIds.put(R.id.goods_detais_item_ll, 6);
        sViewsWithIds.put(R.id.goods_property_tv, 7);
        sViewsWithIds.put(R.id.apply_renew_tv, 8);
    }

    // views
    public final android.widget.TextView applyRenewTv;
    public final android.widget.TextView changeGoodsIdTv;
    public final android.widget.LinearLayout goodsDetaisItemLl;
    public final android.widget.ImageView goodsImgIv;
    public final android.widget.TextView goodsNameTv;
    public final android.widget.TextView goodsPriceTv;
    public final com.cloud.resources.flows.FlowItemsView goodsPropertyTv;
    // variables
    private com.pelvivel.mibao.viewModels.SelledOrderViewModel mItemModel;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView rentGoodsDateTv;
    // runtime
    private long mDirtyFlags = -1;

    public RenewApplyItemLayoutBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Nine slots cover the root plus eight child views; each cast below must match the
        // layout's view type at that slot, or the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.applyRenewTv = (android.widget.TextView) bindings[8];
        this.changeGoodsIdTv = (android.widget.TextView) bindings[5];
        this.goodsDetaisItemLl = (android.widget.LinearLayout) bindings[6];
        this.goodsImgIv = (android.widget.ImageView) bindings[2];
        // Bound views have their tag cleared once mapped; views looked up by id keep theirs.
        this.goodsImgIv.setTag(null);
        this.goodsNameTv = (android.widget.TextView) bindings[3];
        this.goodsNameTv.setTag(null);
        this.goodsPriceTv = (android.widget.TextView) bindings[4];
        this.goodsPriceTv.setTag(null);
        this.goodsPropertyTv = (com.cloud.resources.flows.FlowItemsView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rentGoodsDateTv = (android.widget.TextView) bindings[1];
        this.rentGoodsDateTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 1 means "rebind everything" and bit 0 means "item model changed"; the -1
                // start value has both set, and executeBindings acts when either bit in 0x3 is
                // set, so the constructor's call makes the first pass write every view even if no
                // model is ever set.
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
        // Only variable id 6 belongs to this layout; any other id returns false and changes
        // nothing, and a value for id 6 that is not a SelledOrderViewModel throws
        // ClassCastException at the cast.
        if (6 == variableId) {
            setItemModel((com.pelvivel.mibao.viewModels.SelledOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemModel(com.pelvivel.mibao.viewModels.SelledOrderViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // Sets bit 0 alongside any pending bit 1; for example, flags of 0x2 after the
            // constructor become 0x3 here, and one executeBindings pass consumes both.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter running during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelPriceStr = null;
        java.lang.String itemModelDate = null;
        com.pelvivel.mibao.viewModels.SelledOrderViewModel itemModel = mItemModel;
        java.lang.String itemModelGoodsName = null;
        java.lang.String itemModelImage = null;

        // With a null model every string stays null, so the texts are cleared and loadImage
        // receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemModel != null) {
                    // read itemModel.priceStr
                    itemModelPriceStr = itemModel.getPriceStr();
                    // read itemModel.date
                    itemModelDate = itemModel.getDate();
                    // read itemModel.goodsName
                    itemModelGoodsName = itemModel.getGoodsName();
                    // read itemModel.image
                    itemModelImage = itemModel.getImage();
                }
        }
        // The read block and this write block test the same 0x3 mask, so a pass refreshes all four
        // views or none.
        if ((dirtyFlags & 0x3L) != 0) {

            com.pelvivel.mibao.viewModels.SelledOrderViewModel.loadImage(this.goodsImgIv, itemModelImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameTv, itemModelGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsPriceTv, itemModelPriceStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rentGoodsDateTv, itemModelDate);
        }
    }
    public static RenewApplyItemLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RenewApplyItemLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RenewApplyItemLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.pelvivel.mibao.R.layout.renew_apply_item_layout, root, attachToRoot, bindingComponent);
    }
    public static RenewApplyItemLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RenewApplyItemLayoutBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.pelvivel.mibao.R.layout.renew_apply_item_layout, null, false), bindingComponent);
    }
    public static RenewApplyItemLayoutBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RenewApplyItemLayoutBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view not inflated from renew_apply_item_layout, including one with no tag, fails this
        // check, so bind throws before mapping the wrong view tree.
        if (!"layout/renew_apply_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RenewApplyItemLayoutBinding(bindingComponent, view);
    }
}
