/*
 * Connects a DiscoverThematicListAdapter to the ListView of a layout whose root is a
 * SildingLoadFinishView. The caller inflates or binds the layout and passes the adapter with
 * setAdapter, or setVariable with id 2. executeBindings later hands it to ListView.setAdapter.
 * mDirtyFlags, kept under synchronized(this), marks 0x1 for a new adapter and 0x2 for a full
 * refresh, and each pass copies and clears it.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cloud.core.widgets.SildingLoadFinishView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.DiscoverThematicListAdapter;

public class DiscoverThematicViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ListView thematicListLv;
    public final SildingLoadFinishView thematicSlfv;
    // variables
    private DiscoverThematicListAdapter mAdapter;
    // runtime
    private long mDirtyFlags = -1L;

    public DiscoverThematicViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the SildingLoadFinishView root and 1 is the ListView. Both are located
        // by tag, since sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.thematicListLv = ((ListView) bindings[1]);
        this.thematicListLv.setTag(null);
        this.thematicSlfv = ((SildingLoadFinishView) bindings[0]);
        this.thematicSlfv.setTag(null);
        setRootTag(root);
        // Schedules a first pass, which calls setAdapter with null unless an adapter is set before
        // it runs.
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
        // 2 is the only accepted variable id; other ids return false and change nothing.
        if (2 == variableId) {
            setAdapter((DiscoverThematicListAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The adapter is only stored here and reaches the ListView in the next executeBindings pass.
     * Until then, code that reads the list's adapter may still see the previous one.
     */
    public void setAdapter(DiscoverThematicListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public DiscoverThematicListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed here. Changes to the adapter's data reach the
        // list through the adapter itself, not through this binding.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2; the 0x3 mask treats both bits alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setAdapter call made during the pass
            // marks the flags again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiscoverThematicListAdapter adapter = mAdapter;

        // Runs on either bit and passes the adapter even when it is null, leaving the list with no
        // adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            this.thematicListLv.setAdapter(adapter);
        }
    }

    public static DiscoverThematicViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DiscoverThematicViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                      DataBindingComponent bindingComponent) {
        // Inflates into the given parent with the default component, attaching only when
        // attachToRoot is true.
        return (DiscoverThematicViewBinding) DataBindingUtil.<DiscoverThematicViewBinding>inflate(inflater, R.layout.discover_thematic_view, root, attachToRoot, bindingComponent);
    }

    public static DiscoverThematicViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DiscoverThematicViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container layout params apply, then validates and binds
        // the root.
        return bind(inflater.inflate(R.layout.discover_thematic_view, null, false), bindingComponent);
    }

    public static DiscoverThematicViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DiscoverThematicViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag by throwing a RuntimeException.
        if (!"layout/discover_thematic_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiscoverThematicViewBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
