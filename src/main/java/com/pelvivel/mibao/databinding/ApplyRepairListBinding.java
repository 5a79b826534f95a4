/*
 * Hands a repair-application list adapter to a refreshable list view on a screen that also has a
 * title bar and an empty-state layout. setAdapter stores the adapter, marks dirty bit 0x1 and
 * requests a rebind. executeBindings then passes the stored adapter to the list view. The dirty
 * word is shared by the setter and the binding pass and is only read or written under the object's
 * monitor.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.RepairApplyListAdapter;

/**
 * Only the list view is driven by binding. The title bar and empty-state layout are public fields,
 * and nothing here changes their visibility.
 */
public class ApplyRepairListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The title bar in slot 2 and the empty layout in slot 3 are found by id. The list view in
     * slot 1 is located by its binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.repair_apply_title_hv, 2);
        sViewsWithIds.put(R.id.list_empty, 3);
    }
    // views
    public final android.widget.LinearLayout listEmpty;
    private final android.widget.LinearLayout mboundView0;
    public final com.cloud.resources.refresh.XRefreshListView repairApplyListSrlv;
    public final com.cloud.basicfun.themes.HeadView repairApplyTitleHv;
    // variables
    private RepairApplyListAdapter mAdapter;

    public ApplyRepairListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 4 is slot 3, the empty layout, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.listEmpty = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.repairApplyListSrlv = (com.cloud.resources.refresh.XRefreshListView) bindings[1];
        // The list view's locating tag is cleared after capture because it is a bound view. The
        // id-mapped title and empty layout are left unchanged.
        this.repairApplyListSrlv.setTag(null);
        this.repairApplyTitleHv = (com.cloud.basicfun.themes.HeadView) bindings[2];
        setRootTag(root);
        // Sets the dirty word to 0x2, so the first pass calls setAdapter on the list view even if
        // no adapter was given, passing null.
        invalidateAll();
    }

    public static ApplyRepairListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must be tagged with exactly this layout string, or a RuntimeException naming the
     * found tag is thrown.
     */
    public static ApplyRepairListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/apply_repair_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ApplyRepairListBinding(bindingComponent, view);
    }

    public static ApplyRepairListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and unattached, then runs the tag check in bind.
     */
    public static ApplyRepairListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.apply_repair_list, null, false), bindingComponent);
    }

    public static ApplyRepairListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ApplyRepairListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ApplyRepairListBinding) DataBindingUtil.inflate(inflater, R.layout.apply_repair_list, root,
                attachToRoot, bindingComponent);
    }

    /**
     * Assigns 0x2 over any pending bit. It still passes the 0x3 mask, so the adapter is
     * re-applied.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Only id 2 is accepted, and it returns true. Other ids return false, and a non-adapter value
     * under id 2 fails the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setAdapter((RepairApplyListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The adapter field is written outside the lock; only the dirty word is guarded.
     */
    public void setAdapter(RepairApplyListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public RepairApplyListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Returns false because zero observed fields were registered, so adapter contents changing
     * inside the adapter do not trigger a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags together so an adapter set during binding leaves a bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvivel.mibao.adapters.RepairApplyListAdapter adapter = mAdapter;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for either bit, 0x1 after setAdapter or 0x2 after invalidateAll, and passes the
            // stored adapter as is, null included.
            this.repairApplyListSrlv.setAdapter(adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
