/*
 * Gives typed access to the seven views of the valid_code_bind_view layout: the header, phone
 * number text, count-down text, code entry widget, error icon, error text and confirm button.
 * There are no variables to bind, so the dirty flag only records whether the first rebind has
 * happened. The constructor finds every view by id and sets bit 0x1 through invalidateAll.
 * executeBindings just clears the bit, and nothing is written to any view. All behaviour on these
 * views is left to the code that holds the public fields.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvivel.mibao.R;

/**
 * Binding for the code-entry screen of account binding; it has no variables.
 */
public class ValidCodeBindViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every child view is found by id, in slots 1 to 7; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.head_hv, 1);
        sViewsWithIds.put(R.id.phone_num, 2);
        sViewsWithIds.put(R.id.count_down, 3);
        sViewsWithIds.put(R.id.psw, 4);
        sViewsWithIds.put(R.id.error_itv, 5);
        sViewsWithIds.put(R.id.error_tv, 6);
        sViewsWithIds.put(R.id.enter_btn, 7);
    }
    public final com.cloud.basicfun.themes.HeadView headHv;
    public final android.widget.TextView phoneNum;
    public final android.widget.TextView countDown;
    public final com.pelvivel.mibao.widgets.PswTextView psw;
    public final com.pelvivel.mibao.icons.IconTextView errorItv;
    public final android.widget.TextView errorTv;
    public final android.widget.TextView enterBtn;
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ValidCodeBindViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus the seven views listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the children found by id keep theirs.
        this.mboundView0.setTag(null);
        this.headHv = (com.cloud.basicfun.themes.HeadView) bindings[1];
        this.phoneNum = (android.widget.TextView) bindings[2];
        this.countDown = (android.widget.TextView) bindings[3];
        this.psw = (com.pelvivel.mibao.widgets.PswTextView) bindings[4];
        this.errorItv = (com.pelvivel.mibao.icons.IconTextView) bindings[5];
        this.errorTv = (android.widget.TextView) bindings[6];
        this.enterBtn = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Sets the single dirty bit, so hasPendingBindings stays true until the first
        // executeBindings.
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
        // Returns true for every id and stores nothing, because this binding keeps no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bit is the only effect; the local copy is never read.
            mDirtyFlags = 0;
        }
    }

    public static ValidCodeBindViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ValidCodeBindViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ValidCodeBindViewBinding>inflate(inflater, R.layout.valid_code_bind_view, root, attachToRoot, bindingComponent);
    }

    public static ValidCodeBindViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ValidCodeBindViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.valid_code_bind_view, null, false), bindingComponent);
    }

    public static ValidCodeBindViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ValidCodeBindViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected root tag is specific to this layout, and any other tag throws.
        if (!"layout/valid_code_bind_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ValidCodeBindViewBinding(bindingComponent, view);
    }
}
