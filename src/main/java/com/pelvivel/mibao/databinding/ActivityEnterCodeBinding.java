/*
 * Holds typed references to the views of the enter-code layout and carries no bound data. inflate
 * and bind construct it, first checking that the root's tag names this layout. The constructor
 * fills the fields from the slot array that mapBindings returns and then calls invalidateAll. The
 * dirty-flag methods only track whether a pass is pending, and executeBindings just clears the
 * flag, so the caller sets all text and state on these views through the public fields.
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

public class ActivityEnterCodeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.phone_num, 2);
        sViewsWithIds.put(R.id.count_down, 3);
        sViewsWithIds.put(R.id.code_tv, 4);
        sViewsWithIds.put(R.id.error_tv, 5);
        sViewsWithIds.put(R.id.psw, 6);
        sViewsWithIds.put(R.id.enter_btn, 7);
        sViewsWithIds.put(R.id.psw_login, 8);
    }

    // views
    @NonNull
    public final android.widget.TextView codeTv;
    @NonNull
    public final android.widget.TextView countDown;
    @NonNull
    public final android.widget.TextView enterBtn;
    @NonNull
    public final android.widget.TextView errorTv;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView phoneNum;
    @NonNull
    public final com.pelvivel.mibao.widgets.PswTextView psw;
    @NonNull
    public final android.widget.TextView pswLogin;
    @NonNull
    public final com.pelvivel.mibao.widgets.LoginTopView topView;

    public ActivityEnterCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has nine slots: the root at 0 plus the eight ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.codeTv = (android.widget.TextView) bindings[4];
        this.countDown = (android.widget.TextView) bindings[3];
        this.enterBtn = (android.widget.TextView) bindings[7];
        this.errorTv = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag that bind checks, so the same view cannot be bound twice.
        this.mboundView0.setTag(null);
        this.phoneNum = (android.widget.TextView) bindings[2];
        this.psw = (com.pelvivel.mibao.widgets.PswTextView) bindings[6];
        this.pswLogin = (android.widget.TextView) bindings[8];
        this.topView = (com.pelvivel.mibao.widgets.LoginTopView) bindings[1];
        setRootTag(root);
        // Sets the flag to 0x1, so hasPendingBindings stays true until the framework's first pass.
        invalidateAll();
    }

    @NonNull
    public static ActivityEnterCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEnterCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate and bind in one step, optionally attaching the root to the
        // given parent.
        return DataBindingUtil.<ActivityEnterCodeBinding>inflate(inflater, R.layout.activity_enter_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEnterCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEnterCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so no parent-derived layout params are applied to the root before
        // bind checks its tag.
        return bind(inflater.inflate(R.layout.activity_enter_code, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEnterCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEnterCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that quotes the tag found when the view was not inflated from
        // this layout or was already bound.
        if (!"layout/activity_enter_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEnterCodeBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is declared for binding, so the id and value are ignored and true is returned
        // for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero observed fields passed to super, no field change can mark
        // anything dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since 0x1 is the only flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copied value is not used afterwards. The effect is that mDirtyFlags becomes 0,
            // which ends the pending state that hasPendingBindings reports.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
