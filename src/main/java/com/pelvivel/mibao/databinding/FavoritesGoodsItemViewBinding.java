/*
 * Binds one favourite-goods row: a GoodsItemModel supplies an image URL, goods name, rent,
 * original price and a visibility for the offIv marker. Callers create the binding with inflate or
 * bind and pass the model through setItemModel, or setVariable with id 6, and the library then
 * runs executeBindings. delTv and goodsInfoLl are public for the caller to use, and no model value
 * is written to them. mDirtyFlags, under synchronized(this), is 0x1 after a new model and 0x2
 * after invalidateAll, and each pass clears it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.viewModels.GoodsItemModel;

public class FavoritesGoodsItemViewBinding extends ViewDataBinding {
    /**
     * Found by id through sViewsWithIds, in slot 7 for delTv and slot 6 for goodsInfoLl, so their
     * tags are left as the layout set them.
     */
    public final TextView delTv;
    public final LinearLayout goodsInfoLl;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final RelativeLayout rootRl;
    private final ImageView imageIv;
    private final TextView nameTv;
    private final TextView rentTv;
    private final TextView origPriceTv;
    private final ImageView offIv;
    // variables
    private GoodsItemModel mItemModel;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        // Slots 6 and 7 follow the five tag-located views in slots 1 to 5 and the root in slot 0.
        sViewsWithIds.put(R.id.goods_info_ll, 6);
        sViewsWithIds.put(R.id.del_tv, 7);
    }

    public FavoritesGoodsItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots, 0 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.delTv = ((TextView) bindings[7]);
        this.goodsInfoLl = ((LinearLayout) bindings[6]);
        this.rootRl = ((RelativeLayout) bindings[0]);
        // Clears each locating tag after mapping; delTv and goodsInfoLl are skipped because they
        // were found by id.
        this.rootRl.setTag(null);
        this.imageIv = ((ImageView) bindings[1]);
        this.imageIv.setTag(null);
        this.nameTv = ((TextView) bindings[2]);
        this.nameTv.setTag(null);
        this.rentTv = ((TextView) bindings[3]);
        this.rentTv.setTag(null);
        this.origPriceTv = ((TextView) bindings[4]);
        this.origPriceTv.setTag(null);
        this.offIv = ((ImageView) bindings[5]);
        this.offIv.setTag(null);
        setRootTag(root);
        // Sets the refresh bit and schedules the first pass, so the row starts cleared and offIv
        // visible until a model is set.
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
        // 6 is the only accepted variable id; any other id returns false without changing state.
        if (6 == variableId) {
            setItemModel((GoodsItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 and schedules a rebind on every call, including with null or the same model.
     */
    public void setItemModel(GoodsItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public GoodsItemModel getItemModel() {
        return mItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a model edited after being set shows only after
        // setItemModel or invalidateAll is called again.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2. Losing a pending 0x1 is harmless because both bits
            // pass the same 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset under the lock, so a setter running during this pass
            // marks them again for a later pass.
            mDirtyFlags = 0;
        }
        // Stays 0 when the model is null, and 0 is View.VISIBLE, so offIv is shown when there is
        // no model.
        int itemModelOffVisibility = 0;
        String itemModelRent = null;
        String itemModelGoodsName = null;
        String itemModelImgUrl = null;
        String itemModelOrigPrice = null;
        GoodsItemModel itemModel = mItemModel;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model, all four strings stay null, the three TextViews are cleared and
            // loadAvatar receives a null URL.
            if (itemModel != null) {
                // read itemModel.offVisibility
                itemModelOffVisibility = itemModel.getOffVisibility();
                // read itemModel.rent
                itemModelRent = itemModel.getRent();
                // read itemModel.goodsName
                itemModelGoodsName = itemModel.getGoodsName();
                // read itemModel.imgUrl
                itemModelImgUrl = itemModel.getImgUrl();
                // read itemModel.origPrice
                itemModelOrigPrice = itemModel.getOrigPrice();
            }
        }
        // Either bit triggers a full write. After invalidateAll, 0x2 & 0x3 = 2, so all five views
        // are refreshed from the current model.
        if ((dirtyFlags & 0x3L) != 0) {

            // The image URL goes to the model's static loadAvatar before the texts are set.
            GoodsItemModel.loadAvatar(this.imageIv, itemModelImgUrl);
            TextViewBindingAdapter.setText(this.nameTv, itemModelGoodsName);
            TextViewBindingAdapter.setText(this.rentTv, itemModelRent);
            TextViewBindingAdapter.setText(this.origPriceTv, itemModelOrigPrice);
            this.offIv.setVisibility(itemModelOffVisibility);
        }
    }

    public static FavoritesGoodsItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FavoritesGoodsItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                        DataBindingComponent bindingComponent) {
        // Inflates into the given parent with the default component, attaching only when
        // attachToRoot is true.
        return (FavoritesGoodsItemViewBinding) DataBindingUtil.<FavoritesGoodsItemViewBinding>inflate(inflater, R.layout.favorites_goods_item_view, root, attachToRoot, bindingComponent);
    }

    public static FavoritesGoodsItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FavoritesGoodsItemViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, then binds through the tag
        // check.
        return bind(inflater.inflate(R.layout.favorites_goods_item_view, null, false), bindingComponent);
    }

    public static FavoritesGoodsItemViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FavoritesGoodsItemViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's string is accepted; anything else throws a
        // RuntimeException that shows the tag found.
        if (!"layout/favorites_goods_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FavoritesGoodsItemViewBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
