/*
 * Binds the activity_product_list_more layout to a top bar and a refreshable recycler view, and
 * pushes a CommonProductAdapter into the recycler whenever one is set. The constructor maps the
 * views and schedules the first pass, and the static inflate and bind helpers all end in it.
 * setAdapter and invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits and applies the current adapter.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import com.cloud.resources.refresh.XRefreshRecyclerView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.CommonProductAdapter;
import com.pelvivel.mibao.widgets.TopBarView;

public class ActivityProductListMoreBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The top bar is found by id in slot 2. The recycler in slot 1 is found by its binding
        // tag, and the root fills slot 0.
        sViewsWithIds.put(R.id.top_bar, 2);
    }

    public final XRefreshRecyclerView shopGoodsListXr;

    public final TopBarView topBar;

    private final LinearLayout mboundView0;

    private CommonProductAdapter mAdapter;

    /**
     * Bit 0x1 means the adapter changed and bit 0x2 means a full rebind. The starting -1 lasts
     * only until invalidateAll in the constructor sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityProductListMoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shopGoodsListXr = (XRefreshRecyclerView) bindings[1];
        // Both tagged views drop their lookup tags once their references are stored.
        this.shopGoodsListXr.setTag(null);
        this.topBar = (TopBarView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2 alone; that bit still passes the 0x3 mask, so the
            // adapter is reapplied on the next pass.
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
        // Id 2 is the adapter variable; other ids return false. A value of another type throws
        // ClassCastException.
        if (2 == variableId) {
            setAdapter((CommonProductAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityProductListMoreBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProductListMoreBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProductListMoreBinding)DataBindingUtil.inflate(inflater, R.layout.activity_product_list_more, root, attachToRoot, bindingComponent);
    }
    public static ActivityProductListMoreBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProductListMoreBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, so the root gets no layout params
        // from a parent.
        return bind(inflater.inflate(R.layout.activity_product_list_more, null, false), bindingComponent);
    }
    public static ActivityProductListMoreBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProductListMoreBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker before the constructor casts its
        // children.
        if (!"layout/activity_product_list_more_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ActivityProductListMoreBinding(bindingComponent, view);
    }
    public void setAdapter(CommonProductAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Keeps any pending full-rebind bit: 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public CommonProductAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a setAdapter racing with this
            // pass marks the flags again rather than being dropped.
            mDirtyFlags = 0;
        }
        CommonProductAdapter adapter = mAdapter;

        // Runs when either bit is set. For example, flags of 0x2 after invalidateAll give 0x2 &
        // 0x3 = 2, so even an unchanged adapter is reassigned to the recycler.
        if ((dirtyFlags & 0x3L) != 0) {
                this.shopGoodsListXr.setAdapter(adapter);
        }
    }
}
