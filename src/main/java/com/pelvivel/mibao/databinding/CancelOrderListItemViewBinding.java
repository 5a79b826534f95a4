/*
 * Binds one ReasonItemModel to a list row: a radio button with the reason text and checked state,
 * a divider view, and an emoji-aware edit text for a custom reason. setItemModel stores the model,
 * registers it for change callbacks in local field 0 and marks bit 0x1. A whole-object change
 * reported through onFieldChange marks the same bit. executeBindings takes and clears the flags
 * under the lock, reads all four model values together and pushes them to the views. Bit 0x2
 * belongs to invalidateAll.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.viewModels.ReasonItemModel;
import com.pelvivel.mibao.widgets.ContainsEmojiEditText;

public class CancelOrderListItemViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view has an id entry. mapBindings finds the bound views by their tags, giving the root
     * slot 0 and the three bound views slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ContainsEmojiEditText cancelOtherReason;
    private final LinearLayout mboundView0;
    private final View mboundView2;
    public final RadioButton notRentRb;
    // variables
    private ReasonItemModel mItemModel;

    public CancelOrderListItemViewBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument is 1 because one observable local field, the item model, is tracked.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cancelOtherReason = (ContainsEmojiEditText) bindings[3];
        this.cancelOtherReason.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.notRentRb = (RadioButton) bindings[1];
        this.notRentRb.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static CancelOrderListItemViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CancelOrderListItemViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/cancel_order_list_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CancelOrderListItemViewBinding(bindingComponent, view);
    }

    public static CancelOrderListItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CancelOrderListItemViewBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.cancel_order_list_item_view, null, false), bindingComponent);
    }

    public static CancelOrderListItemViewBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CancelOrderListItemViewBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CancelOrderListItemViewBinding) DataBindingUtil.inflate(inflater,
                R.layout.cancel_order_list_item_view, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a rebind with no variable changed. executeBindings tests 0x3, so
                // either bit triggers a full refresh.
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
            // 6 is the itemModel id, the same one sent through notifyPropertyChanged. Any other id
            // returns false, so the caller knows it was not consumed.
            case 6 :
                setItemModel((ReasonItemModel) variable);
                return true;
        }
        return false;
    }

    public void setItemModel(ReasonItemModel ItemModel) {
        // Points local field 0 at this model before storing it, so later change callbacks come
        // from the new model.
        updateRegistration(0, ItemModel);
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding know the variable changed before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public ReasonItemModel getItemModel() {
        return mItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the model registered in setItemModel, and fieldId says which of
                // its properties changed.
                return onChangeItemModel((ReasonItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModel(ReasonItemModel ItemModel, int fieldId) {
        // Only fieldId 0 marks the row dirty. Any other property id returns false, so notifying a
        // single property such as reason does not refresh the views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model is null: visibility 0, which is View.VISIBLE, so the
        // divider and custom field show; the button is unchecked; and the text is null.
        int itemModelIsShowSplitLine = 0;
        boolean itemModelIsChk = false;
        int itemModelIsShowCustomReason = 0;
        java.lang.String itemModelReason = null;
        com.pelvivel.mibao.viewModels.ReasonItemModel itemModel = mItemModel;

        // Either bit means the values must be read again. For example, invalidateAll leaves 0x2,
        // and 0x2 & 0x3 is 0x2, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemModel != null) {
                    // read itemModel.isShowSplitLine
                    itemModelIsShowSplitLine = itemModel.getIsShowSplitLine();
                    // read itemModel.isChk
                    itemModelIsChk = itemModel.isChk();
                    // read itemModel.isShowCustomReason
                    itemModelIsShowCustomReason = itemModel.getIsShowCustomReason();
                    // read itemModel.reason
                    itemModelReason = itemModel.getReason();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The model supplies raw visibility ints, which go straight to setVisibility with no
            // mapping from boolean.
            this.cancelOtherReason.setVisibility(itemModelIsShowCustomReason);
            this.mboundView2.setVisibility(itemModelIsShowSplitLine);
            // The binding adapters skip the call when the checked state or text already matches,
            // so a rebind with unchanged values does not fire listeners.
            CompoundButtonBindingAdapter.setChecked(this.notRentRb, itemModelIsChk);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.notRentRb, itemModelReason);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
