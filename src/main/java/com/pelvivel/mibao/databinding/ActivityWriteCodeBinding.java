/*
 * Captures the title bar, an image view and two text views of a layout so a screen can reach them
 * directly. No data is bound to any of them. Its binding pass does nothing except clear the dirty
 * word.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvivel.mibao.R;

/**
 * Declares no variables, so every view content comes from the code that uses these public fields.
 */
public class ActivityWriteCodeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All four child views are found by id in slots 1 to 4. Slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_hv, 1);
        sViewsWithIds.put(R.id.qr_iv, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.refresh, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView qrIv;
    public final android.widget.TextView refresh;
    public final android.widget.TextView time;
    public final com.cloud.basicfun.themes.HeadView titleHv;

    public ActivityWriteCodeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 5 is slot 4, the refresh view, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root had a binding tag to clear; the id-mapped views are left as inflated.
        this.mboundView0.setTag(null);
        this.qrIv = (android.widget.ImageView) bindings[2];
        this.refresh = (android.widget.TextView) bindings[4];
        this.time = (android.widget.TextView) bindings[3];
        this.titleHv = (com.cloud.basicfun.themes.HeadView) bindings[1];
        setRootTag(root);
        // Sets the single flag 0x1, so hasPendingBindings reports true until the first pass runs.
        invalidateAll();
    }

    public static ActivityWriteCodeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException unless the root's tag equals this exact layout string.
     */
    public static ActivityWriteCodeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_write_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWriteCodeBinding(bindingComponent, view);
    }

    public static ActivityWriteCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and unattached, then checks the tag through bind.
     */
    public static ActivityWriteCodeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_write_code, null, false), bindingComponent);
    }

    public static ActivityWriteCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates inflation and tag handling to DataBindingUtil and casts the result to this class.
     */
    public static ActivityWriteCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityWriteCodeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_write_code, root,
                attachToRoot, bindingComponent);
    }

    /**
     * The only flag means every view, so assigning it is enough to mark the whole layout stale.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Returns true for every id and stores nothing, because this layout has no variables to hold a
     * value.
     */
    public boolean setVariable(int variableId, Object variable)  {
            return true;
    }

    /**
     * Returns false because no observed fields were registered in the constructor.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the word under the lock is all this pass does. Afterwards hasPendingBindings
     * returns false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
