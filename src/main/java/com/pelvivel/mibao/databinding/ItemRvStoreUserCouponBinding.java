/*
 * Holds the binding for a coupon row layout whose only mapped view is its root LinearLayout. A
 * GoodsPriceModel can be set through setVariable or setItemModel, but storing it sets no dirty bit
 * and requests no rebind. executeBindings reads nothing either, so the model only comes back
 * through getItemModel. The bind and inflate factories, the tag check and the dirty-flag handling
 * follow the same pattern as the other row bindings above.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.viewModels.GoodsPriceModel;

public class ItemRvStoreUserCouponBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-mapped views, so mapBindings locates only the tagged root.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private GoodsPriceModel mItemModel;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemRvStoreUserCouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Allocates one slot, holding just the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemRvStoreUserCouponBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRvStoreUserCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for item_rv_store_user_coupon passes, and anything else throws a
        // RuntimeException naming the tag it found.
        if (!"layout/item_rv_store_user_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRvStoreUserCouponBinding(bindingComponent, view);
    }

    public static ItemRvStoreUserCouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRvStoreUserCouponBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_rv_store_user_coupon, null, false), bindingComponent);
    }

    public static ItemRvStoreUserCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRvStoreUserCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemRvStoreUserCouponBinding) DataBindingUtil.<ItemRvStoreUserCouponBinding>inflate(inflater, R.layout.item_rv_store_user_coupon, root, attachToRoot, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 6 selects the item model, and any other id returns false. A value of another type
        // throws ClassCastException at the cast.
        if (6 == variableId) {
            setItemModel((GoodsPriceModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemModel(GoodsPriceModel ItemModel) {
        // Only records the reference: views are not touched and no rebind is requested.
        this.mItemModel = ItemModel;
    }
    public GoodsPriceModel getItemModel() {
        return mItemModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clears the flags that invalidateAll set, and no view is written.
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 keeps hasPendingBindings true until the scheduled pass clears it.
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
