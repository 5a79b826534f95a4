/*
 * Holds typed references to the views of the bind_user_one_view layout so callers can reach them
 * without lookups by id. The static factories either inflate that layout or wrap a root that is
 * already inflated, and each path ends in the constructor, which maps the views and calls
 * invalidateAll. The layout binds no variables, so the single dirty bit only marks that a pass is
 * pending, and executeBindings clears it without touching any view. mDirtyFlags is read and
 * written under the object's monitor in every method that uses it.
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
import android.widget.TextView;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.widgets.InputEditText;
import com.makeramen.roundedimageview.RoundedImageView;

public class BindUserOneViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings. Slot 0 is the root, so
     * ids start at 1 and the constructor reads slots 1 to 5 with matching casts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.portrait_riv, 1);
        sViewsWithIds.put(R.id.nick_tv, 2);
        sViewsWithIds.put(R.id.nick_des_tv, 3);
        sViewsWithIds.put(R.id.phone_et, 4);
        sViewsWithIds.put(R.id.enter_btn, 5);
    }
    // views
    public final TextView enterBtn;
    private final LinearLayout mboundView0;
    public final TextView nickDesTv;
    public final TextView nickTv;
    public final InputEditText phoneEt;
    public final RoundedImageView portraitRiv;

    public BindUserOneViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 is the slot count: the root plus the five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.enterBtn = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, now that the views are mapped.
        this.mboundView0.setTag(null);
        this.nickDesTv = (TextView) bindings[3];
        this.nickTv = (TextView) bindings[2];
        this.phoneEt = (InputEditText) bindings[4];
        this.portraitRiv = (RoundedImageView) bindings[1];
        setRootTag(root);
        // Starts with a pass pending so the binding is flushed at least once.
        invalidateAll();
    }

    public static BindUserOneViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BindUserOneViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag marks a root inflated from bind_user_one_view. Any other view, including one
        // with a null tag, is rejected with a RuntimeException rather than mapped with wrong
        // casts.
        if (!"layout/bind_user_one_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindUserOneViewBinding(bindingComponent, view);
    }

    public static BindUserOneViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BindUserOneViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind so the tag check still
        // runs.
        return bind(inflater.inflate(R.layout.bind_user_one_view, null, false), bindingComponent);
    }

    public static BindUserOneViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BindUserOneViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning this class for bind_user_one_view.
        return (BindUserOneViewBinding) DataBindingUtil.inflate(inflater, R.layout.bind_user_one_view, root,
                attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id but stores nothing, as the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and reset under the lock, so a mark made during the pass is kept
            // for the next one. With no bound expressions, nothing else runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
