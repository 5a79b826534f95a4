/*
 * Binds the edit-address layout to seven typed view fields plus its root, and carries no data
 * variables. The static inflate and bind methods build an instance, and the constructor fills each
 * field from the slot array that mapBindings returns before invalidateAll raises the single dirty
 * bit. When the framework later runs executeBindings, it only clears that bit, because no view
 * here gets a bound value. Callers read and write fields such as nameEt and defAddressTb directly.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvivel.mibao.R;

public class ActivityEditAddressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.name_et, 2);
        sViewsWithIds.put(R.id.contact_type_et, 3);
        sViewsWithIds.put(R.id.sel_address_tv, 4);
        sViewsWithIds.put(R.id.detail_address_et, 5);
        sViewsWithIds.put(R.id.default_layout, 6);
        sViewsWithIds.put(R.id.def_address_tb, 7);
    }
    // views
    @NonNull
    public final com.pelvivel.mibao.widgets.ContainsEmojiEditText contactTypeEt;
    @NonNull
    public final com.cloud.resources.togglebutton.ToggleButton defAddressTb;
    @NonNull
    public final android.widget.LinearLayout defaultLayout;
    @NonNull
    public final com.pelvivel.mibao.widgets.ContainsEmojiEditText detailAddressEt;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.pelvivel.mibao.widgets.ContainsEmojiEditText nameEt;
    @NonNull
    public final android.widget.TextView selAddressTv;
    @NonNull
    public final com.cloud.basicfun.themes.HeadView topBar;

    public ActivityEditAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has eight slots: one for each mapped view plus the root at 0. A cast that does
        // not match the layout throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.contactTypeEt = (com.pelvivel.mibao.widgets.ContainsEmojiEditText) bindings[3];
        this.defAddressTb = (com.cloud.resources.togglebutton.ToggleButton) bindings[7];
        this.defaultLayout = (android.widget.LinearLayout) bindings[6];
        this.detailAddressEt = (com.pelvivel.mibao.widgets.ContainsEmojiEditText) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root has its tag cleared, which is why a second bind call on the same view
        // fails the tag check.
        this.mboundView0.setTag(null);
        this.nameEt = (com.pelvivel.mibao.widgets.ContainsEmojiEditText) bindings[2];
        this.selAddressTv = (android.widget.TextView) bindings[4];
        this.topBar = (com.cloud.basicfun.themes.HeadView) bindings[1];
        setRootTag(root);
        // Narrows the all-ones start value to 0x1, the only flag, and schedules a pass that clears
        // it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings pass resets the flags
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the super call passed 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock is the whole effect of the pass. Afterwards,
            // hasPendingBindings returns false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which, unlike the two-argument inflate below, can attach
        // the root to the given parent.
        return DataBindingUtil.<ActivityEditAddressBinding>inflate(inflater, R.layout.activity_edit_address, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params are applied to the root. The
        // result must still pass the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_edit_address, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEditAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from a different layout, or one whose tag an earlier bind already cleared, makes
        // this throw a RuntimeException that includes the tag it found.
        if (!"layout/activity_edit_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditAddressBinding(bindingComponent, view);
    }
}
