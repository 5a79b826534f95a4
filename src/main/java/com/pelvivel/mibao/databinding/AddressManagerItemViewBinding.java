/*
 * Shows one contact entry: name, phone, address and a layout whose visibility comes from the
 * model. An edit button is exposed for the list code to handle. setItemModel stores the model,
 * marks dirty bit 0x1 and requests a rebind. executeBindings reads the four values and writes them
 * to the views. The dirty word links the setter and the binding pass and is changed only while
 * holding the object's monitor.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.viewModels.UserContactItemModel;

/**
 * Holds one variable, the contact item model. The views it drives are private, so callers update
 * them only by setting a new model.
 */
public class AddressManagerItemViewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The edit button is the only view found by id, in slot 5. Slots 1 to 4 hold the tagged views
     * the model drives.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.address_edit_ib, 5);
    }
    // views
    public final android.widget.ImageButton addressEditIb;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.TextView mboundView4;
    // variables
    private UserContactItemModel mItemModel;

    public AddressManagerItemViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 6 is slot 5, the edit button, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.addressEditIb = (android.widget.ImageButton) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's locating tag is cleared after capture, so only the root keeps the
        // layout tag that bind checks.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets the dirty word to 0x2, so the first pass runs for all four bound views even before
        // a model is set.
        invalidateAll();
    }

    public static AddressManagerItemViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any root whose tag is not exactly this layout string by throwing a RuntimeException
     * that names the tag found.
     */
    public static AddressManagerItemViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/address_manager_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddressManagerItemViewBinding(bindingComponent, view);
    }

    public static AddressManagerItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached with no parent, then validates the tag through bind.
     */
    public static AddressManagerItemViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.address_manager_item_view, null, false), bindingComponent);
    }

    public static AddressManagerItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AddressManagerItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (AddressManagerItemViewBinding) DataBindingUtil.inflate(inflater, R.layout.address_manager_item_view,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Assigning 0x2 clears any pending model bit. This is harmless, because 0x2 alone passes the
     * 0x3 mask and rewrites every bound view.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True whenever any bit is set. This holds from construction until the first pass and after
     * each setter call.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Accepts only id 6 and returns true for it. Other ids return false, and a value of the wrong
     * type under id 6 fails the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setItemModel((UserContactItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemModel(UserContactItemModel ItemModel) {
        // Only the dirty word is written under the lock; the model field is assigned just before
        // it.
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 6, that setVariable matches, so listeners and setVariable refer to the
        // same variable.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public UserContactItemModel getItemModel() {
        return mItemModel;
    }

    /**
     * No fields are observed, so this always returns false and a change inside the model alone
     * does not rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a model set during this pass
            // leaves a bit that schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvivel.mibao.viewModels.UserContactItemModel itemModel = mItemModel;
        java.lang.String itemModelName = null;
        java.lang.String itemModelAddress = null;
        java.lang.String itemModelPhone = null;
        // If the model is null this stays 0, and setVisibility(0) is View.VISIBLE, so the row is
        // shown while the three texts receive null.
        int itemModelDefaultAddress = 0;

        // Example: after setItemModel the word is 0x1, and 0x1 & 0x3 is nonzero, so all four
        // getters run once. A word of 0 skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemModel != null) {
                    // read itemModel.name
                    itemModelName = itemModel.getName();
                    // read itemModel.address
                    itemModelAddress = itemModel.getAddress();
                    // read itemModel.phone
                    itemModelPhone = itemModel.getPhone();
                    // read itemModel.defaultAddress
                    itemModelDefaultAddress = itemModel.getDefaultAddress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Slots 1, 2 and 4 receive name, phone and address in that order.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemModelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemModelPhone);
            // the model supplies the visibility value directly
            this.mboundView3.setVisibility(itemModelDefaultAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemModelAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
