/*
 * Connects an expandable title-and-description row to a TitleDescItemModel. setItemModel or
 * invalidateAll marks mDirtyFlags, under a lock on this binding, and asks for a rebind.
 * executeBindings later copies the model's title and description into titleTv and desTv. titleLl
 * and the arrow image carry only ids. They are found through sViewsWithIds and are exposed as
 * public fields, so code outside the binding can handle clicks and arrow state.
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
 * Binds a TitleDescItemModel to gift_certificates_used_des_item_view; the adapter toggles desTv.
 */
public class GiftCertificatesUsedDesItemViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no bound value: titleLl goes to slot 3 and the arrow to slot 4, after the
     * root at 0 and the two TextViews at 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_ll, 3);
        sViewsWithIds.put(R.id.expanded_orientation_arrow_iv, 4);
    }
    public final android.widget.LinearLayout titleLl;
    private final android.widget.TextView titleTv;
    public final android.widget.ImageView expandedOrientationArrowIv;
    public final android.widget.TextView desTv;
    private final android.widget.LinearLayout mboundView0;
    private com.pelvivel.mibao.viewModels.TitleDescItemModel mItemModel;
    /**
     * Bit 0x1 marks a new model and bit 0x2 a full refresh; the starting -1 is replaced by 0x2 in
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    public GiftCertificatesUsedDesItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five view slots, 0 to 4, matching the root, two bound TextViews and the two id-only
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleLl = (android.widget.LinearLayout) bindings[3];
        this.titleTv = (android.widget.TextView) bindings[1];
        this.titleTv.setTag(null);
        this.expandedOrientationArrowIv = (android.widget.ImageView) bindings[4];
        this.desTv = (android.widget.TextView) bindings[2];
        // desTv is public and also bound, so its text is set here while its visibility is left to
        // outside code.
        this.desTv.setTag(null);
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
        // Accepts only variable id 6; for any other id it returns false and leaves the model
        // unchanged.
        if (6 == variableId) {
            setItemModel((com.pelvivel.mibao.viewModels.TitleDescItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemModel(com.pelvivel.mibao.viewModels.TitleDescItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public com.pelvivel.mibao.viewModels.TitleDescItemModel getItemModel() {
        return mItemModel;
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
            // Taking and clearing the flags together under the lock keeps a concurrent
            // setItemModel from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvivel.mibao.viewModels.TitleDescItemModel itemModel = mItemModel;
        String itemModelTitle = null;
        String itemModelDes = null;
        // A null model leaves both strings null, so both TextViews are given null text.
        if ((dirtyFlags & 0x3L) != 0 && itemModel != null) {
            itemModelTitle = itemModel.getTitle();
            itemModelDes = itemModel.getDes();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemModelTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.desTv, itemModelDes);
        }
    }

    public static GiftCertificatesUsedDesItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GiftCertificatesUsedDesItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GiftCertificatesUsedDesItemViewBinding>inflate(inflater, R.layout.gift_certificates_used_des_item_view, root, attachToRoot, bindingComponent);
    }

    public static GiftCertificatesUsedDesItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GiftCertificatesUsedDesItemViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and then goes through bind, which enforces the tag.
        return bind(inflater.inflate(R.layout.gift_certificates_used_des_item_view, null, false), bindingComponent);
    }

    public static GiftCertificatesUsedDesItemViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GiftCertificatesUsedDesItemViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException showing the actual tag when the view came from a different
        // layout.
        if (!"layout/gift_certificates_used_des_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GiftCertificatesUsedDesItemViewBinding(bindingComponent, view);
    }
}
