/*
 * Fills a merchant search-result row from a ShopViewModel. The shop name and slogan go into text
 * views, and the shop logo goes into a rounded image through ShopViewModel.loadImage. The three
 * goods-preview slots, their names, the location text and the coupon views are only located and
 * exposed, and nothing here writes to them. setItemModel marks the model dirty, and the next
 * executeBindings pass reads the three values and writes them together.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.pelvivel.mibao.R;

public class SearchMerchantResultItemLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the id-to-slot map for the twelve views found by id (slots 4 to 15); slots 0 to 3 are
     * the root, portrait, name and slogan views, which the bindings write.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.merchant_location_tv, 4);
        sViewsWithIds.put(R.id.goods_img1_ll, 5);
        sViewsWithIds.put(R.id.goods_img1_iv, 6);
        sViewsWithIds.put(R.id.shop_goods_name1_tv, 7);
        sViewsWithIds.put(R.id.goods_img2_ll, 8);
        sViewsWithIds.put(R.id.goods_img2_iv, 9);
        sViewsWithIds.put(R.id.shop_goods_name2_tv, 10);
        sViewsWithIds.put(R.id.goods_img3_ll, 11);
        sViewsWithIds.put(R.id.goods_img3_iv, 12);
        sViewsWithIds.put(R.id.shop_goods_name3_tv, 13);
        sViewsWithIds.put(R.id.coupon_property_ll, 14);
        sViewsWithIds.put(R.id.coupon_property_tv, 15);
    }

    // views
    public final android.widget.LinearLayout couponPropertyLl;
    public final com.cloud.resources.flows.FlowItemsView couponPropertyTv;
    public final android.widget.ImageView goodsImg1Iv;
    public final android.widget.LinearLayout goodsImg1Ll;
    public final android.widget.ImageView goodsImg2Iv;
    public final android.widget.LinearLayout goodsImg2Ll;
    public final android.widget.ImageView goodsImg3Iv;
    public final android.widget.LinearLayout goodsImg3Ll;
    public final android.widget.TextView merchantExpoundTv;
    public final android.widget.TextView merchantLocationTv;
    public final android.widget.TextView merchantNameTv;
    // variables
    private com.pelvivel.mibao.viewModels.ShopViewModel mItemModel;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView shopGoodsName1Tv;
    public final android.widget.TextView shopGoodsName2Tv;
    public final android.widget.TextView shopGoodsName3Tv;
    public final com.makeramen.roundedimageview.RoundedImageView shopPortraitRiv;
    // runtime
    private long mDirtyFlags = -1;

    public SearchMerchantResultItemLayoutBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots: the root, three bound views and the twelve id-mapped views; if a view's
        // type differs from its cast, construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.couponPropertyLl = (android.widget.LinearLayout) bindings[14];
        this.couponPropertyTv = (com.cloud.resources.flows.FlowItemsView) bindings[15];
        this.goodsImg1Iv = (android.widget.ImageView) bindings[6];
        this.goodsImg1Ll = (android.widget.LinearLayout) bindings[5];
        this.goodsImg2Iv = (android.widget.ImageView) bindings[9];
        this.goodsImg2Ll = (android.widget.LinearLayout) bindings[8];
        this.goodsImg3Iv = (android.widget.ImageView) bindings[12];
        this.goodsImg3Ll = (android.widget.LinearLayout) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only bound views get their tags cleared; id-mapped ones such as merchantLocationTv keep
        // any tag.
        this.mboundView0.setTag(null);
        this.merchantExpoundTv = (android.widget.TextView) bindings[3];
        this.merchantExpoundTv.setTag(null);
        this.merchantLocationTv = (android.widget.TextView) bindings[4];
        this.merchantNameTv = (android.widget.TextView) bindings[2];
        this.merchantNameTv.setTag(null);
        this.shopGoodsName1Tv = (android.widget.TextView) bindings[7];
        this.shopGoodsName2Tv = (android.widget.TextView) bindings[10];
        this.shopGoodsName3Tv = (android.widget.TextView) bindings[13];
        this.shopPortraitRiv = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.shopPortraitRiv.setTag(null);
        setRootTag(root);
        // Running invalidateAll here makes the first pass write the name, slogan and logo even if
        // no model is ever set, in which case all three receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 1 is the "rebind all" flag and bit 0 is the "item model changed" flag; the
                // -1 start value has every bit set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a change not yet consumed by executeBindings; there are no
            // included child bindings to check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the item model; other ids return false and leave state untouched, and a
        // value for id 6 that is not a ShopViewModel throws ClassCastException.
        if (6 == variableId) {
            setItemModel((com.pelvivel.mibao.viewModels.ShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemModel(com.pelvivel.mibao.viewModels.ShopViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // Example: flags of 0x2 after construction become 0x3 here, and the next
            // executeBindings consumes both at once.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 6 are notified first, then the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public com.pelvivel.mibao.viewModels.ShopViewModel getItemModel() {
        return mItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields with super, so there is no field change
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setItemModel during the pass sets new bits
            // and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelSlogan = null;
        com.pelvivel.mibao.viewModels.ShopViewModel itemModel = mItemModel;
        java.lang.String itemModelShopLogo = null;
        java.lang.String itemModelShopName = null;

        // Both blocks test the same 0x3 mask, so the getters run and the three views are written
        // in the same pass; with flags 0, neither block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the three strings null, which clears both texts and passes
                // null to loadImage.
                if (itemModel != null) {
                    // read itemModel.slogan
                    itemModelSlogan = itemModel.getSlogan();
                    // read itemModel.shopLogo
                    itemModelShopLogo = itemModel.getShopLogo();
                    // read itemModel.shopName
                    itemModelShopName = itemModel.getShopName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.merchantExpoundTv, itemModelSlogan);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.merchantNameTv, itemModelShopName);
            com.pelvivel.mibao.viewModels.ShopViewModel.loadImage(this.shopPortraitRiv, itemModelShopLogo);
        }
    }
    public static SearchMerchantResultItemLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * These overloads inflate through DataBindingUtil, which honours attachToRoot; the overloads
     * without a root inflate with no parent and then go through bind.
     */
    public static SearchMerchantResultItemLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SearchMerchantResultItemLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.pelvivel.mibao.R.layout.search_merchant_result_item_layout, root, attachToRoot, bindingComponent);
    }
    public static SearchMerchantResultItemLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SearchMerchantResultItemLayoutBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.pelvivel.mibao.R.layout.search_merchant_result_item_layout, null, false), bindingComponent);
    }
    public static SearchMerchantResultItemLayoutBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SearchMerchantResultItemLayoutBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag is not this layout's, including a view with no tag, before
        // any mapping.
        if (!"layout/search_merchant_result_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchMerchantResultItemLayoutBinding(bindingComponent, view);
    }
}
