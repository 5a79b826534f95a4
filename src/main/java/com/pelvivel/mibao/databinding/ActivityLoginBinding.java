/*
 * Holds typed references to the views of the activity_login layout and to the binding of the
 * third_party_login_view layout included in it. A static table maps view ids to slots of the array
 * that mapBindings fills, and the constructor casts each slot to its field. This binding has no
 * variables of its own, so a rebind only clears its dirty flags and then executes the included
 * binding. Instances come from the inflate or bind factories, and bind rejects any root whose tag
 * does not name this layout.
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
import com.pelvivel.mibao.widgets.DivisionEditText;
import com.pelvivel.mibao.widgets.LoginTopView;

public class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Describes the single include: the third_party_login_view layout found under root slot 0 is
     * bound into slot 1, as set up in the static block.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView enterBottomBtn;
    public final TextView enterBtn;
    public final DivisionEditText enterEt;
    /**
     * Bit 1 marks a change reported by the included binding and bit 2 a full invalidation; the
     * constructor starts it at -1, so every bit is set.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final TextView phoneTv;
    public final ThirdPartyLoginViewBinding thirdLogin;
    public final LoginTopView topView;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields; field 0 is the included thirdLogin binding,
        // handled in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Fills 7 slots: 0 is the root, 1 is the included binding, and 2 to 6 come from
        // sViewsWithIds; for example R.id.enter_et maps to 4, so bindings[4] becomes enterEt.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.enterBottomBtn = (TextView) bindings[6];
        this.enterBtn = (TextView) bindings[5];
        this.enterEt = (DivisionEditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneTv = (TextView) bindings[3];
        this.thirdLogin = (ThirdPartyLoginViewBinding) bindings[1];
        // Registers the included binding as a child of this one, so that its changes can reach
        // onFieldChange.
        setContainedBinding(this.thirdLogin);
        this.topView = (LoginTopView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Invalidates the included binding too, so a full rebind refreshes both layouts.
        this.thirdLogin.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's own flags are
        // 0.
        if (this.thirdLogin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeThirdLogin((ThirdPartyLoginViewBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeThirdLogin(ThirdPartyLoginViewBinding ThirdLogin, int fieldId) {
        // Only field id 0 marks this binding dirty; any other id is ignored and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // No view of this layout is bound directly, so the only work is to run the included
        // binding's pending bindings.
        executeBindingsOn(this.thirdLogin);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout root must carry this tag; a view from any other layout fails the check and
        // ends in the RuntimeException below.
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(7);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"third_party_login_view"}, new int[]{1}, new int[]{R.layout.third_party_login_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.phone_tv, 3);
        sViewsWithIds.put(R.id.enter_et, 4);
        sViewsWithIds.put(R.id.enter_btn, 5);
        sViewsWithIds.put(R.id.enter_bottom_btn, 6);
    }
}
