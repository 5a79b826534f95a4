/*
 * Wires the cancel-order screen's views and feeds a CancelOrderReasonAdapter into its ListView.
 * setAdapter stores the adapter, marks bit 0x1 and requests a rebind. executeBindings then hands
 * the stored adapter to cancelReasonLv. The adapter is not registered for change callbacks, so
 * onFieldChange never marks anything, and changes inside the adapter never cause a rebind here.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cloud.basicfun.themes.HeadView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.CancelOrderReasonAdapter;

public class CancelOrderViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views that no expression fills need id entries. The ListView is bound, so it is found
     * by tag in slot 1, and the id-mapped views start at slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.head_hv, 2);
        sViewsWithIds.put(R.id.reason_list_rl, 3);
        sViewsWithIds.put(R.id.submit_btn, 4);
    }
    // views
    public final ListView cancelReasonLv;
    public final HeadView headHv;
    private final RelativeLayout mboundView0;
    public final LinearLayout reasonListRl;
    public final Button submitBtn;
    // variables
    private CancelOrderReasonAdapter mAdapter;

    public CancelOrderViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root, the bound ListView and the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cancelReasonLv = (ListView) bindings[1];
        // Tags are cleared only on the bound ListView and the root. The head, reason list and
        // submit button keep their layout tags.
        this.cancelReasonLv.setTag(null);
        this.headHv = (HeadView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reasonListRl = (LinearLayout) bindings[3];
        this.submitBtn = (Button) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static CancelOrderViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CancelOrderViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/cancel_order_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CancelOrderViewBinding(bindingComponent, view);
    }

    public static CancelOrderViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CancelOrderViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.cancel_order_view, null, false), bindingComponent);
    }

    public static CancelOrderViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CancelOrderViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (CancelOrderViewBinding) DataBindingUtil.inflate(inflater, R.layout.cancel_order_view, root,
                attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a pass with no variable set, so after construction the ListView gets
                // the current adapter, possibly null.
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
            // 2 is the adapter variable id, the same one setAdapter sends through
            // notifyPropertyChanged.
            case 2 :
                setAdapter((CancelOrderReasonAdapter) variable);
                return true;
        }
        return false;
    }

    public void setAdapter(CancelOrderReasonAdapter Adapter) {
        // The adapter is stored without updateRegistration, so only another call to setAdapter or
        // invalidateAll triggers a rebind.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public CancelOrderReasonAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declared zero observable fields, so there is nothing to handle.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvivel.mibao.adapters.CancelOrderReasonAdapter adapter = mAdapter;

        // For example, after setAdapter the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // ListView receives the adapter. A null adapter is passed through as is.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cancelReasonLv.setAdapter(adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
