/*
 * Draws one product card from a GoodsViewModel: image, name, price, timed price, and four views
 * whose visibility the model decides. setItemModel or setVariable stores the model, sets a dirty
 * bit and requests a rebind. executeBindings then reads every value from the model in one step and
 * writes them to eight child views. The price arrives as a SpannableStringBuilder, so styled text
 * reaches the price view, and the image is handed to the static GoodsViewModel.loadGoodsImg.
 * countPerson has no expression; it is reached only by id and is left for callers to fill.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.viewModels.GoodsViewModel;

public class ItemCommonProductBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // countPerson is the only view without a binding expression, so it alone is looked up by
        // id and lands in slot 9.
        sViewsWithIds.put(R.id.count_person, 9);
    }

    public final TextView baoyouTv;
    public final TextView content;
    public final TextView countPerson;
    public final ImageView iv;
    public final TextView liquanTv;
    private GoodsViewModel mItemModel;
    /**
     * 0x1 means a new item model and 0x2 means a full rebind. The constructor's invalidateAll
     * replaces the starting -1 with 0x2.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout mboundView0;
    private final TextView mboundView8;
    public final TextView price;
    public final TextView quanxinTv;
    public final TextView timePrice;

    public ItemCommonProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots, 0 through 9: slot 9 comes from the id table, and slots 0 to 8 are the root
        // and the bound views, which have their tags cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.baoyouTv = (TextView) bindings[6];
        this.baoyouTv.setTag(null);
        this.content = (TextView) bindings[2];
        this.content.setTag(null);
        // countPerson is public but nothing in this class writes to it, so callers must set its
        // content directly.
        this.countPerson = (TextView) bindings[9];
        this.iv = (ImageView) bindings[1];
        this.iv.setTag(null);
        this.liquanTv = (TextView) bindings[5];
        this.liquanTv.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.price = (TextView) bindings[3];
        this.price.setTag(null);
        this.quanxinTv = (TextView) bindings[7];
        this.quanxinTv.setTag(null);
        this.timePrice = (TextView) bindings[4];
        this.timePrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Id 6 is the only variable; other ids return false, and a value of another type fails the
        // cast.
        if (6 == variableId) {
            setItemModel((GoodsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model these ints stay 0, which is View.VISIBLE, so all four
        // visibility-controlled views show while every text field goes empty.
        int itemModelShowBaoYou = 0;
        int itemModelShowErShou = 0;
        int itemModelShowQuanXin = 0;
        com.pelvivel.mibao.viewModels.GoodsViewModel itemModel = mItemModel;
        java.lang.String itemModelTimePrice = null;
        java.lang.String itemModelOldLevelStr = null;
        int itemModelShowLiQuan = 0;
        java.lang.String itemModelName = null;
        android.text.SpannableStringBuilder itemModelShowPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // All eight values are read in one block and only when the model is non-null; a null
            // model leaves the defaults above.
            if (itemModel != null) {
                itemModelShowBaoYou = itemModel.showBaoYou();
                itemModelShowErShou = itemModel.showErShou();
                itemModelShowQuanXin = itemModel.showQuanXin();
                itemModelTimePrice = itemModel.getTimePrice();
                itemModelOldLevelStr = itemModel.getOldLevelStr();
                itemModelShowLiQuan = itemModel.showLiQuan();
                itemModelName = itemModel.getName();
                itemModelShowPrice = itemModel.getShowPrice();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.baoyouTv.setVisibility(itemModelShowBaoYou);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, itemModelName);
            // This receives the model itself, possibly null, rather than a value read from it, so
            // GoodsViewModel decides what image to load.
            com.pelvivel.mibao.viewModels.GoodsViewModel.loadGoodsImg(this.iv, itemModel);
            this.liquanTv.setVisibility(itemModelShowLiQuan);
            // mboundView8 and quanxinTv both get getOldLevelStr; which of them appears depends
            // only on showErShou and showQuanXin.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemModelOldLevelStr);
            this.mboundView8.setVisibility(itemModelShowErShou);
            // Passing the SpannableStringBuilder to setText keeps any spans the model put on the
            // price text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.price, itemModelShowPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.quanxinTv, itemModelOldLevelStr);
            this.quanxinTv.setVisibility(itemModelShowQuanXin);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timePrice, itemModelTimePrice);
        }
    }

    public static ItemCommonProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCommonProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemCommonProductBinding) DataBindingUtil.inflate(inflater, R.layout.item_common_product, root, attachToRoot, bindingComponent);
    }

    public static ItemCommonProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCommonProductBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then routes through bind for the tag check.
        return bind(inflater.inflate(R.layout.item_common_product, null, false), bindingComponent);
    }

    public static ItemCommonProductBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCommonProductBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root tag is this layout's marker, so a view from another layout is
        // never cast into these fields.
        if (!"layout/item_common_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommonProductBinding(bindingComponent, view);
    }

    public GoodsViewModel getItemModel() {
        return mItemModel;
    }

    public void setItemModel(GoodsViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized (this) {
            // ORs in the model bit so that a pending full rebind (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies under id 6, the id setVariable accepts, then schedules executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
}
