/*
 * Holds the root of one friends_invite_record_item_view row and accepts a PlainItemModel through
 * setItemModel. The model is stored and dirty bit 0x1 is set, invalidateAll sets bit 0x2, and both
 * request a rebind. executeBindings only takes and clears the flags; it does not read the model or
 * touch any view. The inflate and bind overloads check the root tag before calling the
 * constructor.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvivel.mibao.R;

/**
 * Row of friends_invite_record_item_view; PlainItemModel has no properties of its own to bind.
 */
public class FriendsInviteRecordItemViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null: nothing is looked up by id, and the root is the only view held.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private com.pelvivel.mibao.viewModels.PlainItemModel mItemModel;
    /**
     * Begins with all bits set, so hasPendingBindings is true after construction until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public FriendsInviteRecordItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, holding only the LinearLayout root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Only id 6 is taken; other ids return false so callers can tell the variable was not set.
        if (6 == variableId) {
            setItemModel((com.pelvivel.mibao.viewModels.PlainItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemModel(com.pelvivel.mibao.viewModels.PlainItemModel ItemModel) {
        // getItemModel returns this same reference; the binding does not copy it.
        this.mItemModel = ItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public com.pelvivel.mibao.viewModels.PlainItemModel getItemModel() {
        return mItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags to 0 is the whole pass. After it, hasPendingBindings reports
            // false until setItemModel or invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    public static FriendsInviteRecordItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FriendsInviteRecordItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FriendsInviteRecordItemViewBinding>inflate(inflater, R.layout.friends_invite_record_item_view, root, attachToRoot, bindingComponent);
    }

    public static FriendsInviteRecordItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FriendsInviteRecordItemViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind.
        return bind(inflater.inflate(R.layout.friends_invite_record_item_view, null, false), bindingComponent);
    }

    public static FriendsInviteRecordItemViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FriendsInviteRecordItemViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Needs the tag layout/friends_invite_record_item_view_0 on the root, else
        // RuntimeException.
        if (!"layout/friends_invite_record_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FriendsInviteRecordItemViewBinding(bindingComponent, view);
    }
}
