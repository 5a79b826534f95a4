/*
 * Gives typed access to the views of the enter-password layout, including the phone and password
 * inputs, and binds no data. Callers obtain an instance through inflate or bind, which requires
 * the root tag to name this layout, and then work with the public fields directly. The constructor
 * copies slots from mapBindings into the fields and calls invalidateAll. The single dirty flag
 * only signals a pending pass, which executeBindings consumes by resetting it to zero.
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

public class ActivityEnterPswBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.phone_tv, 2);
        sViewsWithIds.put(R.id.phone_et, 3);
        sViewsWithIds.put(R.id.psw_tv, 4);
        sViewsWithIds.put(R.id.error_tv, 5);
        sViewsWithIds.put(R.id.psw_et, 6);
        sViewsWithIds.put(R.id.enter_btn, 7);
        sViewsWithIds.put(R.id.code_login, 8);
    }

    // views
    @NonNull
    public final android.widget.TextView codeLogin;
    @NonNull
    public final android.widget.TextView enterBtn;
    @NonNull
    public final android.widget.TextView errorTv;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.pelvivel.mibao.widgets.InputEditText phoneEt;
    @NonNull
    public final android.widget.TextView phoneTv;
    @NonNull
    public final com.pelvivel.mibao.widgets.InputEditText pswEt;
    @NonNull
    public final android.widget.TextView pswTv;
    @NonNull
    public final com.pelvivel.mibao.widgets.LoginTopView topView;

    public ActivityEnterPswBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Requests nine slots. Each cast must match the layout's view class, or a
        // ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.codeLogin = (android.widget.TextView) bindings[8];
        this.enterBtn = (android.widget.TextView) bindings[7];
        this.errorTv = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once its tag is gone, the root no longer passes the check in bind, so binding the same
        // view again throws.
        this.mboundView0.setTag(null);
        this.phoneEt = (com.pelvivel.mibao.widgets.InputEditText) bindings[3];
        this.phoneTv = (android.widget.TextView) bindings[2];
        this.pswEt = (com.pelvivel.mibao.widgets.InputEditText) bindings[6];
        this.pswTv = (android.widget.TextView) bindings[4];
        this.topView = (com.pelvivel.mibao.widgets.LoginTopView) bindings[1];
        setRootTag(root);
        // Leaves exactly flag 0x1 set and asks the framework for a pass.
        invalidateAll();
    }

    @NonNull
    public static ActivityEnterPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEnterPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil both inflates and binds here, and attachToRoot decides whether the root
        // joins the given parent.
        return DataBindingUtil.<ActivityEnterPswBinding>inflate(inflater, R.layout.activity_enter_psw, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEnterPswBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEnterPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so parent-derived layout params on the root are dropped. bind then
        // checks the tag.
        return bind(inflater.inflate(R.layout.activity_enter_psw, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEnterPswBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEnterPswBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag differs, including one that was bound before, ends in a
        // RuntimeException.
        if (!"layout/activity_enter_psw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEnterPswBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the writers use, so it sees the result of a
        // completed invalidateAll or pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while storing nothing, because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observers were registered through the super call, so this never reports a change.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With a single flag, assignment and OR give the same result.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Resetting the flags to zero is all the pass does; the copy in dirtyFlags is not read
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
