/*
 * Shows one message notification row, with a title, a content text and a time string taken from a
 * time item view model. The constructor collects four tagged views and schedules a first pass.
 * setItemModel and invalidateAll set bits in mDirtyFlags under the instance lock, and
 * executeBindings clears those bits and copies the three strings into their views. No fields are
 * observed, so changes inside the model are not seen until the model is set again or the binding
 * is invalidated.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.viewModels.ItemTimeViewModel;

public class MessageNitificationItemLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this layout is found by its binding tag and none by id alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView checkContentTv;
    public final TextView checkStatusTv;
    public final TextView checkTimeTv;
    private ItemTimeViewModel mItemModel;
    /**
     * -1 keeps every bit set so the first executeBindings writes all three texts even if no model
     * has been set.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public MessageNitificationItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root linear layout at 0 and the three text views at 1 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkContentTv = (TextView) bindings[3];
        this.checkContentTv.setTag(null);
        // The status view at slot 1 shows the model's title, not a separate status value.
        this.checkStatusTv = (TextView) bindings[1];
        this.checkStatusTv.setTag(null);
        this.checkTimeTv = (TextView) bindings[2];
        this.checkTimeTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first pass so the row is filled without an explicit call.
        invalidateAll();
    }

    public static MessageNitificationItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MessageNitificationItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MessageNitificationItemLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.message_nitification_item_layout, root, (boolean) attachToRoot, bindingComponent);
    }

    public static MessageNitificationItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MessageNitificationItemLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent leaves the row unattached; bind then checks the root tag.
        return bind(inflater.inflate(R.layout.message_nitification_item_layout, null, false), bindingComponent);
    }

    public static MessageNitificationItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MessageNitificationItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag throws a RuntimeException that includes the tag found.
        if ("layout/message_nitification_item_layout_0".equals(view.getTag())) {
            return new MessageNitificationItemLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes bit 1 alone; with the mask of 3 in executeBindings this still rebinds every
            // view.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has zeroed the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 6 is accepted; other ids return false so the caller knows the variable does
            // not belong here.
            case 6:
                setItemModel((ItemTimeViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItemModel(ItemTimeViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized (this) {
            // Set under the same lock that executeBindings uses to read and clear, so the update
            // is never lost between the two.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public ItemTimeViewModel getItemModel() {
        return this.mItemModel;
    }

    @Override
    protected void executeBindings() {
        String timeStr = null;
        long dirtyFlags;
        synchronized (this) {
            // The snapshot-and-zero step means a new model set during the view writes raises a
            // flag and gets a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ItemTimeViewModel itemModel = this.mItemModel;
        String title;
        String content;
        // bit 0: item model changed, bit 1: full invalidate
        if ((dirtyFlags & 3L) != 0L && itemModel != null) {
            title = itemModel.getTitle();
            content = itemModel.getContent();
            timeStr = itemModel.timeStr();
        } else {
            // With no model all three texts are set to null, which clears the row.
            content = null;
            title = null;
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.checkContentTv, content);
            TextViewBindingAdapter.setText(this.checkStatusTv, title);
            TextViewBindingAdapter.setText(this.checkTimeTv, timeStr);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
