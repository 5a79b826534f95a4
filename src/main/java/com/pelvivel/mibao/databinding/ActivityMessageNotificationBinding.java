/*
 * Holds typed references to the views of the activity_message_notification layout and binds a
 * MessageNotificationAdapter to its XRefreshListView. Setting the adapter, directly or with
 * variable id 2, stores it, sets dirty bit 1 and requests a rebind. executeBindings then reads and
 * clears the flags and passes the adapter to the list when bit 1 or 2 is set. The header and the
 * empty view are only exposed as fields.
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

import com.cloud.basicfun.themes.HeadView;
import com.cloud.resources.refresh.XRefreshListView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.MessageNotificationAdapter;

public class ActivityMessageNotificationBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private MessageNotificationAdapter mAdapter;
    /**
     * Bit 1 means a new adapter and bit 2 a full invalidation; the initial -1 makes the first
     * rebind apply the adapter.
     */
    private long mDirtyFlags;
    public final LinearLayout listEmpty;
    private final LinearLayout mboundView0;
    public final HeadView merchantTitleHv;
    public final XRefreshListView messageNotificationXlv;

    public ActivityMessageNotificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Fills 4 slots: 0 is the root, 1 is the list found by its tag, 2 is
        // R.id.merchant_title_hv and 3 is R.id.list_empty.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.listEmpty = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.merchantTitleHv = (HeadView) bindings[2];
        this.messageNotificationXlv = (XRefreshListView) bindings[1];
        // The list is cleared of its tag, as is the root, since both were mapped without an id
        // entry.
        this.messageNotificationXlv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Only bit 2 is set, and the mask 3 in executeBindings still catches it.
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
        // The adapter is variable id 2; any other id returns false and leaves the binding
        // unchanged.
        if (2 != variableId) {
            return false;
        } else {
            setAdapter((MessageNotificationAdapter) variable);
        }
        return true;
    }

    public MessageNotificationAdapter getAdapter() {
        return this.mAdapter;
    }

    public void setAdapter(MessageNotificationAdapter adapter) {
        // Stored before the flag is raised, so the scheduled rebind reads this adapter.
        this.mAdapter = adapter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies property 2, matching the id accepted by setVariable.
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
        MessageNotificationAdapter adapter = this.mAdapter;
        // For example, flags of 1 after setAdapter or 2 after invalidateAll both give a nonzero
        // result with mask 3; 0 leaves the list's current adapter alone.
        if ((dirtyFlags & 3) != 0) {
            this.messageNotificationXlv.setAdapter(adapter);
        }
    }

    public static ActivityMessageNotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageNotificationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_message_notification, null, false), bindingComponent);
    }

    public static ActivityMessageNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMessageNotificationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_message_notification, root, attachToRoot, bindingComponent);
    }

    public static ActivityMessageNotificationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageNotificationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException names the tag that was
        // found.
        if ("layout/activity_message_notification_0".equals(view.getTag())) {
            return new ActivityMessageNotificationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.merchant_title_hv, 2);
        sViewsWithIds.put(R.id.list_empty, 3);
    }
}
