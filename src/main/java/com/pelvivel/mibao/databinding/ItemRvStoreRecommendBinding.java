/*
 * Binds a store recommendation cell to one GoodsPriceModel: its name, image, old-level text, goods
 * rent and promotion price, plus the visibility of the promotion price view. setItemModel stores
 * the model, sets dirty bit 0x1 and requests a rebind, and executeBindings then reads every value
 * from the model and writes all views in one pass. The model is never registered as an observable.
 * Later changes inside the same object therefore show only after setItemModel or invalidateAll is
 * called again.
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
import com.pelvivel.mibao.viewModels.GoodsPriceModel;

public class ItemRvStoreRecommendBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // dayFontTv is found by id in slot 6 and is never written here, while the other views come
        // from binding tags.
        sViewsWithIds.put(R.id.day_font_tv, 6);
    }
    public final TraditionalTextView currentPriceTv;
    public final TextView dayFontTv;
    public final TextView evaluateTv;
    public final TextView originalPriceTv;
    public final ImageView productIv;
    public final TextView productNameTv;
    private GoodsPriceModel mItemModel;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemRvStoreRecommendBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 0 observable slots, which is why onFieldChange always answers false.
        super(bindingComponent, root, 0);
        // The slots are 1 image, 2 name, 3 old-level text, 4 current price, 5 original price and 6
        // the day text.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.currentPriceTv = (TraditionalTextView) bindings[4];
        this.currentPriceTv.setTag(null);
        this.dayFontTv = (TextView) bindings[6];
        this.evaluateTv = (TextView) bindings[3];
        this.evaluateTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.originalPriceTv = (TextView) bindings[5];
        this.originalPriceTv.setTag(null);
        this.productIv = (ImageView) bindings[1];
        this.productIv.setTag(null);
        this.productNameTv = (TextView) bindings[2];
        this.productNameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemRvStoreRecommendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRvStoreRecommendBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for item_rv_store_recommend passes, and anything else throws with the
        // tag it found.
        if (!"layout/item_rv_store_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRvStoreRecommendBinding(bindingComponent, view);
    }

    public static ItemRvStoreRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRvStoreRecommendBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_rv_store_recommend, null, false), bindingComponent);
    }

    public static ItemRvStoreRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRvStoreRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemRvStoreRecommendBinding) DataBindingUtil.<ItemRvStoreRecommendBinding>inflate(inflater, R.layout.item_rv_store_recommend, root, attachToRoot, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 6 is the itemModel variable, announced again by notifyPropertyChanged(6) in the
        // setter, and other ids return false.
        if (6 == variableId) {
            setItemModel((GoodsPriceModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemModel(GoodsPriceModel ItemModel) {
        // The model is stored without observer registration, and the dirty bit plus requestRebind
        // schedule the refresh.
        this.mItemModel = ItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public GoodsPriceModel getItemModel() {
        return mItemModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelGoodsRent = null;
        java.lang.String itemModelOldLevelStr = null;
        // The default 0 is kept when the model is null, and 0 means VISIBLE as a View visibility.
        // A null model therefore leaves originalPriceTv shown with null text.
        int itemModelActivityStatus = 0;
        GoodsPriceModel itemModel = mItemModel;
        SpannableStringBuilder itemModelPromotionPrice = null;
        java.lang.String itemModelName = null;

        // Either the setter bit 0x1 or the invalidateAll bit 0x2 leads to the full read, with each
        // getter called once.
        if ((dirtyFlags & 0x3L) != 0) {

                if (itemModel != null) {
                    itemModelName = itemModel.getName();
                    itemModelActivityStatus = itemModel.activityStatus();
                    itemModelGoodsRent = itemModel.getGoodsRent();
                    itemModelOldLevelStr = itemModel.getOldLevelStr();
                    itemModelPromotionPrice = itemModel.getPromotionPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The goods rent string goes to currentPriceTv, a TraditionalTextView that is passed
            // where a TextView is expected.
            TextViewBindingAdapter.setText(this.currentPriceTv, itemModelGoodsRent);
            TextViewBindingAdapter.setText(this.evaluateTv, itemModelOldLevelStr);
            // The promotion price arrives as a SpannableStringBuilder, so any spans it carries
            // reach the view.
            TextViewBindingAdapter.setText(this.originalPriceTv, itemModelPromotionPrice);
            // activityStatus() yields a View visibility value
            this.originalPriceTv.setVisibility(itemModelActivityStatus);
            // Gets the whole model, null included, so the loader decides what to show when no
            // model is set.
            GoodsPriceModel.loadGoodsImg(this.productIv, itemModel);
            TextViewBindingAdapter.setText(this.productNameTv, itemModelName);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 rather than the setter's 0x1, but it is caught by the same 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
