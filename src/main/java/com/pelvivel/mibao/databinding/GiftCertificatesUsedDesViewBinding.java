/*
 * Attaches a GiftCertificatesUsedDesListAdapter to the ListView in
 * gift_certificates_used_des_view. setAdapter stores the adapter, sets bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2 for the same effect. executeBindings then hands the
 * stored adapter to usedDesLv. Both flag writes and the flag read hold the lock on this binding.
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
 * Binds a GiftCertificatesUsedDesListAdapter to the ListView of gift_certificates_used_des_view.
 */
public class GiftCertificatesUsedDesViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is found through its binding tag and none is id-only.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final android.widget.ListView usedDesLv;
    private final android.widget.LinearLayout mboundView0;
    private com.pelvivel.mibao.adapters.GiftCertificatesUsedDesListAdapter mAdapter;
    /**
     * All bits start set; the constructor's invalidateAll reduces this to 0x2 so the first pass
     * always runs.
     */
    private long mDirtyFlags = -1L;

    public GiftCertificatesUsedDesViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root LinearLayout at 0 and the ListView at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.usedDesLv = (android.widget.ListView) bindings[1];
        this.usedDesLv.setTag(null);
        setRootTag(root);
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
        // Variable id 2 is the only one handled; every other id returns false without touching
        // mAdapter.
        if (2 == variableId) {
            setAdapter((com.pelvivel.mibao.adapters.GiftCertificatesUsedDesListAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(com.pelvivel.mibao.adapters.GiftCertificatesUsedDesListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The ListView is updated later, in executeBindings, not during this call.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public com.pelvivel.mibao.adapters.GiftCertificatesUsedDesListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvivel.mibao.adapters.GiftCertificatesUsedDesListAdapter adapter = mAdapter;
        // Either bit re-applies the adapter, so a null mAdapter is passed to the ListView as well.
        if ((dirtyFlags & 0x3L) != 0) {
            this.usedDesLv.setAdapter(adapter);
        }
    }

    public static GiftCertificatesUsedDesViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GiftCertificatesUsedDesViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GiftCertificatesUsedDesViewBinding>inflate(inflater, R.layout.gift_certificates_used_des_view, root, attachToRoot, bindingComponent);
    }

    public static GiftCertificatesUsedDesViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GiftCertificatesUsedDesViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the tag through bind.
        return bind(inflater.inflate(R.layout.gift_certificates_used_des_view, null, false), bindingComponent);
    }

    public static GiftCertificatesUsedDesViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GiftCertificatesUsedDesViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; anything else raises a RuntimeException
        // showing the found tag.
        if (!"layout/gift_certificates_used_des_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GiftCertificatesUsedDesViewBinding(bindingComponent, view);
    }
}
