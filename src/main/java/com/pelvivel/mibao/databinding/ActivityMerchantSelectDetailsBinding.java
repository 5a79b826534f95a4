/*
 * Holds typed references to the views of the activity_merchant_select_details layout and binds a
 * MerchantGoodsAdapter to the XRefreshListView in it. The adapter arrives through setAdapter or
 * through setVariable with id 2. Either path stores it, sets dirty bit 1 and requests a rebind,
 * and executeBindings then applies it to the list. The goods views and the header are only exposed
 * as fields. Instances come from the inflate or bind factories, and bind checks the root tag.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.basicfun.themes.HeadView;
import com.cloud.resources.flows.FlowItemsView;
import com.cloud.resources.refresh.XRefreshListView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.MerchantGoodsAdapter;

public class ActivityMerchantSelectDetailsBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private MerchantGoodsAdapter mAdapter;
    /**
     * Bit 1 marks a new adapter and bit 2 a full invalidation; the initial -1 sets every bit, so
     * the first rebind always passes the adapter to the list.
     */
    private long mDirtyFlags;
    public final LinearLayout goodsDetaisItemLl;
    public final ImageView goodsImgIv;
    public final TextView goodsNameTv;
    public final TextView goodsPriceTv;
    public final FlowItemsView goodsPropertyTv;
    private final LinearLayout mboundView0;
    public final XRefreshListView merchantGoodsXlv;
    public final HeadView merchantTitleHv;

    public ActivityMerchantSelectDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed local fields: nothing here is observable, so onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Fills 8 slots: slot 0 is the root, slot 1 is the list found by its tag, and slots 2 to 7
        // come from sViewsWithIds; for example R.id.goods_price_tv maps to 6, which becomes
        // goodsPriceTv.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.goodsDetaisItemLl = (LinearLayout) bindings[3];
        this.goodsImgIv = (ImageView) bindings[4];
        this.goodsNameTv = (TextView) bindings[5];
        this.goodsPriceTv = (TextView) bindings[6];
        this.goodsPropertyTv = (FlowItemsView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.merchantGoodsXlv = (XRefreshListView) bindings[1];
        // Only the root and the list are located by tag, and only their tags are cleared after
        // mapping.
        this.merchantGoodsXlv.setTag(null);
        this.merchantTitleHv = (HeadView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, which still falls inside the mask 3 used by executeBindings.
            this.mDirtyFlags = 2;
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
        // Only id 2 is the adapter; for any other id the method returns false and changes nothing.
        if (2 != variableId) {
            return false;
        } else {
            setAdapter((MerchantGoodsAdapter) variable);
        }
        return true;
    }

    public MerchantGoodsAdapter getAdapter() {
        return this.mAdapter;
    }

    public void setAdapter(MerchantGoodsAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            // The flag is raised under the same lock that executeBindings uses when it reads and
            // clears the flags.
            this.mDirtyFlags |= 1;
        }
        // Tells listeners that property 2 changed, then asks for a rebind instead of touching the
        // list directly.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MerchantGoodsAdapter adapter = this.mAdapter;
        // Worked case: a fresh instance has -1 & 3 = 3, setAdapter alone leaves 1, and
        // invalidateAll leaves 2; each is nonzero, so the list gets the stored adapter, even if it
        // is null.
        if ((dirtyFlags & 3) != 0) {
            this.merchantGoodsXlv.setAdapter(adapter);
        }
    }

    public static ActivityMerchantSelectDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMerchantSelectDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, so bind alone decides whether the root is valid.
        return bind(inflater.inflate(R.layout.activity_merchant_select_details, null, false), bindingComponent);
    }

    public static ActivityMerchantSelectDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMerchantSelectDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMerchantSelectDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_merchant_select_details, root, attachToRoot, bindingComponent);
    }

    public static ActivityMerchantSelectDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMerchantSelectDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view ends in the
        // RuntimeException below.
        if ("layout/activity_merchant_select_details_0".equals(view.getTag())) {
            return new ActivityMerchantSelectDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.merchant_title_hv, 2);
        sViewsWithIds.put(R.id.goods_detais_item_ll, 3);
        sViewsWithIds.put(R.id.goods_img_iv, 4);
        sViewsWithIds.put(R.id.goods_name_tv, 5);
        sViewsWithIds.put(R.id.goods_price_tv, 6);
        sViewsWithIds.put(R.id.goods_property_tv, 7);
    }
}
