/*
 * Shows one SelledOrderInfoViewModel as a goods row: order number, date, image, name and price.
 * setItemModel stores the model and marks bit 0x1, and invalidateAll sets bit 0x2. Either bit
 * makes executeBindings read all five values from the model and write them to the views in one
 * pass. The model is not registered for change callbacks, so edits made to it in place appear only
 * after setItemModel or invalidateAll is called again. Dirty bits are copied and reset under the
 * object's monitor before any view is touched.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.resources.flows.FlowItemsView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.viewModels.SelledOrderInfoViewModel;
import com.pelvivel.mibao.viewModels.SelledOrderViewModel;

public class ChangeGoodsItemLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three views that no expression fills take slots 6 to 8. They come after the root and the
     * five bound views in slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.goods_detais_item_ll, 6);
        sViewsWithIds.put(R.id.goods_property_tv, 7);
        sViewsWithIds.put(R.id.apply_change_goods_tv, 8);
    }
    // views
    public final TextView applyChangeGoodsTv;
    public final TextView changeGoodsIdTv;
    public final LinearLayout goodsDetaisItemLl;
    public final ImageView goodsImgIv;
    public final TextView goodsNameTv;
    public final TextView goodsPriceTv;
    public final FlowItemsView goodsPropertyTv;
    private final LinearLayout mboundView0;
    public final TextView rentGoodsDateTv;
    // variables
    private SelledOrderInfoViewModel mItemModel;

    public ChangeGoodsItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots in all: the root plus eight views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.applyChangeGoodsTv = (TextView) bindings[8];
        this.changeGoodsIdTv = (TextView) bindings[1];
        // Tags are cleared only on the root and the views that expressions fill. The three
        // id-mapped views keep theirs.
        this.changeGoodsIdTv.setTag(null);
        this.goodsDetaisItemLl = (LinearLayout) bindings[6];
        this.goodsImgIv = (ImageView) bindings[3];
        this.goodsImgIv.setTag(null);
        this.goodsNameTv = (TextView) bindings[4];
        this.goodsNameTv.setTag(null);
        this.goodsPriceTv = (TextView) bindings[5];
        this.goodsPriceTv.setTag(null);
        this.goodsPropertyTv = (FlowItemsView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rentGoodsDateTv = (TextView) bindings[2];
        this.rentGoodsDateTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ChangeGoodsItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChangeGoodsItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/change_goods_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChangeGoodsItemLayoutBinding(bindingComponent, view);
    }

    public static ChangeGoodsItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ChangeGoodsItemLayoutBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.change_goods_item_layout, null, false), bindingComponent);
    }

    public static ChangeGoodsItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChangeGoodsItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ChangeGoodsItemLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.change_goods_item_layout,
                root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1, which does no harm because the next pass
                // reads every value again anyway.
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
        switch(variableId) {
            // 6 is the item model variable id, shared with notifyPropertyChanged in setItemModel.
            // An object of another type passed with this id fails the cast with a
            // ClassCastException.
            case 6 :
                setItemModel((SelledOrderInfoViewModel) variable);
                return true;
        }
        return false;
    }

    public void setItemModel(SelledOrderInfoViewModel ItemModel) {
        // There is no updateRegistration here, so the binding does not listen to this model.
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public SelledOrderInfoViewModel getItemModel() {
        return mItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declared no observable fields, so nothing is ever marked here.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These nulls are the fallback when the model is null: each text view gets null text and
        // loadImage gets a null image string.
        java.lang.String itemModelGoodsName = null;
        java.lang.String itemModelImage = null;
        com.pelvivel.mibao.viewModels.SelledOrderInfoViewModel itemModel = mItemModel;
        java.lang.String itemModelPriceStr = null;
        java.lang.String itemModelOrderNumber = null;
        java.lang.String itemModelDate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model skips every getter instead of throwing and keeps the null defaults.
                if (itemModel != null) {
                    // read itemModel.goodsName
                    itemModelGoodsName = itemModel.getGoodsName();
                    // read itemModel.image
                    itemModelImage = itemModel.getImage();
                    // read itemModel.priceStr
                    itemModelPriceStr = itemModel.getPriceStr();
                    // read itemModel.orderNumber
                    itemModelOrderNumber = itemModel.getOrderNumber();
                    // read itemModel.date
                    itemModelDate = itemModel.getDate();
                }
        }
        // Uses the same mask as the read block. For example, flags 0x3 after both setItemModel and
        // invalidateAll still write each view once.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.changeGoodsIdTv, itemModelOrderNumber);
            // The image string goes unchanged, null included, to the static loader in
            // SelledOrderViewModel together with the target view.
            com.pelvivel.mibao.viewModels.SelledOrderViewModel.loadImage(this.goodsImgIv, itemModelImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameTv, itemModelGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsPriceTv, itemModelPriceStr);
            // The date reaches its view exactly as the model formats it, with no conversion here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rentGoodsDateTv, itemModelDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
