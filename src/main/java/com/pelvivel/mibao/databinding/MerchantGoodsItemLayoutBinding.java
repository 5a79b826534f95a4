/*
 * Fills one merchant goods row from a merchant goods model, showing its name, price and address.
 * Instances come from the inflate or bind factories, and setItemModel or invalidateAll marks bits
 * in mDirtyFlags under the instance lock and requests a rebind. executeBindings then takes and
 * clears those bits and writes the three text views, each to null when no model is set. The image
 * and reputation views are located but never written here.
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

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.viewModels.MerchantGoodsModel;

public class MerchantGoodsItemLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the slots of the image view (4) and reputation view (5), which are found by id rather
     * than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView goodReputationTv;
    public final ImageView goodsImgIv;
    private MerchantGoodsModel mItemModel;
    /**
     * -1 sets every bit, so hasPendingBindings reports true and the first pass writes all views
     * even with no model.
     */
    private long mDirtyFlags = -1L;
    public final TextView merchantAddressTv;
    public final TextView merchantGoodsPriceTv;
    public final TextView merchantNameTv;
    public final LinearLayout merchatItemLl;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_img_iv, 4);
        sViewsWithIds.put(R.id.good_reputation_tv, 5);
    }

    public MerchantGoodsItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 6 here must exceed the largest slot index used, which is 5 for the reputation view.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.goodReputationTv = (TextView) bindings[5];
        // Views found by id keep their tag; only the views found by binding tag are cleared below.
        this.goodsImgIv = (ImageView) bindings[4];
        this.merchantAddressTv = (TextView) bindings[3];
        this.merchantAddressTv.setTag(null);
        this.merchantGoodsPriceTv = (TextView) bindings[2];
        this.merchantGoodsPriceTv.setTag(null);
        this.merchantNameTv = (TextView) bindings[1];
        this.merchantNameTv.setTag(null);
        this.merchatItemLl = (LinearLayout) bindings[0];
        // This is the root view, so setRootTag follows and gives the root its own binding tag.
        this.merchatItemLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static MerchantGoodsItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MerchantGoodsItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MerchantGoodsItemLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.merchant_goods_item_layout, root, (boolean) attachToRoot, bindingComponent);
    }

    public static MerchantGoodsItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MerchantGoodsItemLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the same tag check applies to this
        // path.
        return bind(inflater.inflate(R.layout.merchant_goods_item_layout, null, false), bindingComponent);
    }

    public static MerchantGoodsItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MerchantGoodsItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout's variant 0 passes; any other tag, or none, throws
        // with the tag shown.
        if ("layout/merchant_goods_item_layout_0".equals(view.getTag())) {
            return new MerchantGoodsItemLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 1 only; since executeBindings masks with 3, a pass runs whichever bit is
            // set.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 6 is the only variable accepted; any other id returns false and leaves the model
            // unchanged.
            case 6:
                setItemModel((MerchantGoodsModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItemModel(MerchantGoodsModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized (this) {
            // Sets bit 0 under the lock shared with executeBindings, so the change cannot be
            // cleared unseen.
            this.mDirtyFlags |= 1L;
        }
        // Listeners are told about the change before the rebind is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public MerchantGoodsModel getItemModel() {
        return this.mItemModel;
    }

    @Override
    protected void executeBindings() {
        String merchantGoodsPrice = null;
        long dirtyFlags;
        synchronized (this) {
            // Takes and zeroes the flags in one locked step; a model set during the view writes
            // raises a flag again and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MerchantGoodsModel itemModel = this.mItemModel;
        String merchentGoodsName;
        String merchantAddress;
        // bit 0: item model changed, bit 1: full invalidate
        if ((dirtyFlags & 3L) != 0L && itemModel != null) {
            merchentGoodsName = itemModel.getMerchentGoodsName();
            merchantAddress = itemModel.getMerchantAddress();
            merchantGoodsPrice = itemModel.getMerchantGoodsPrice();
        } else {
            // Both strings must be assigned on this path so they are definitely set before use;
            // the price already starts as null.
            merchantAddress = null;
            merchentGoodsName = null;
        }
        // After setItemModel the flags are 1 and 1 & 3 = 1, so the views are written; when the
        // model is null all three texts are set to null.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.merchantAddressTv, merchantAddress);
            TextViewBindingAdapter.setText(this.merchantGoodsPriceTv, merchantGoodsPrice);
            TextViewBindingAdapter.setText(this.merchantNameTv, merchentGoodsName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
