/*
 * Fills one row of an address list from a UserContactItemModel: the name, phone and address go
 * into three text views, and the model's default-address value sets the visibility of a fourth.
 * setItemModel or setVariable stores the model and sets a dirty bit, and executeBindings copies
 * the model's values into the views on the next pass. The root and all four child views come from
 * mapBindings with no id table, and none of them is public, so callers change the row only through
 * the model. mDirtyFlags is read and written under the instance lock, because setters and the
 * binding pass can run at different times.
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
import android.widget.TextView;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.viewModels.UserContactItemModel;

public class ItemAddressManagerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This is null because every view in the layout is either the root or bound through an
     * expression, so no view is looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * 0x1 marks a new item model and 0x2 marks a full rebind. The value -1 holds only until the
     * constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1;
    private UserContactItemModel mItemModel;
    private final FrameLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;

    public ItemAddressManagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are five slots: the FrameLayout root at 0 and the four TextViews at 1 to 4,
        // matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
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
        // Variable id 6 is the only one this row takes; any other id returns false and leaves the
        // model untouched.
        if (6 == variableId) {
            setItemModel((UserContactItemModel) variable);
        }
        else {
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
        // These defaults apply when the model is null: null text for the three strings and 0 for
        // the visibility.
        java.lang.String itemModelAddress = null;
        int itemModelDefaultAddress = 0;
        com.pelvivel.mibao.viewModels.UserContactItemModel itemModel = mItemModel;
        java.lang.String itemModelPhone = null;
        java.lang.String itemModelName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model skips every getter, so setItemModel(null) blanks the texts instead
                // of throwing.
                if (itemModel != null) {
                    // read itemModel.address
                    itemModelAddress = itemModel.getAddress();
                    // read itemModel.phone
                    itemModelPhone = itemModel.getPhone();
                    // read itemModel.defaultAddress
                    itemModelDefaultAddress = itemModel.getDefaultAddress();
                    // read itemModel.name
                    itemModelName = itemModel.getName();
                }
        }
        // This uses the same 0x3 mask as the read above, so either a new model or a full rebind
        // pushes all four values to the views.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemModelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemModelPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemModelAddress);
            // The model's int goes straight to setVisibility, so getDefaultAddress has to return a
            // View visibility constant. With a null model the value is 0, which is View.VISIBLE,
            // so the marker shows.
            this.mboundView4.setVisibility(itemModelDefaultAddress);
        }
    }
    public static ItemAddressManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAddressManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemAddressManagerBinding) DataBindingUtil.inflate(inflater, R.layout.item_address_manager, root, attachToRoot, bindingComponent);
    }
    public static ItemAddressManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAddressManagerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.item_address_manager, null, false), bindingComponent);
    }
    public static ItemAddressManagerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAddressManagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the view's root tag is not this layout's marker, including when the view has
        // no tag at all.
        if (!"layout/item_address_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddressManagerBinding(bindingComponent, view);
    }
    public UserContactItemModel getItemModel() {
        return mItemModel;
    }
    public void setItemModel(UserContactItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // ORs the model bit into the flags, which keeps any pending full rebind.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under id 6, the id that setVariable accepts, before scheduling the
        // rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
}
