/*
 * Binds a header row, a LinearLayout holding one ImageView, to a FindActiveViewModel. setHead
 * stores the model and sets dirty bit 0x1, invalidateAll sets 0x2, and executeBindings reads the
 * model's imgFull and passes it with headImg to FindActiveViewModel.loadImage whenever either bit
 * is pending. The model is not observed, so a later change to its imgFull shows only after setHead
 * or invalidateAll runs again.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.viewModels.FindActiveViewModel;

public class MoreGoodsItemHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both views are found through their binding tags, so no id lookup is needed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView headImg;
    @Nullable
    private FindActiveViewModel mHead;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits set at start so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public MoreGoodsItemHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed-object slots, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.headImg = (ImageView) bindings[1];
        this.headImg.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough for a full refresh because executeBindings tests the mask
                // 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted and routed to setHead; other ids return false, and a
        // value of another type fails the cast.
        if (3 == variableId) {
            setHead((FindActiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHead(@Nullable FindActiveViewModel head) {
        // Stored without registering a listener, so property changes on the model do not reach
        // this binding on their own.
        this.mHead = head;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public FindActiveViewModel getHead() {
        return mHead;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so every field callback is ignored.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a setHead made during the bind from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headImgImgFull = null;
        FindActiveViewModel head = mHead;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no model the URL stays null, and that null still reaches loadImage below.
                if (head != null) {
                    // read head.imgFull
                    headImgImgFull = head.getImgFull();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both loading and empty-URL handling are left to the view model's static helper.
            FindActiveViewModel.loadImage(this.headImg, headImgImgFull);
        }
    }
    public static MoreGoodsItemHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MoreGoodsItemHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the header layout through DataBindingUtil, which creates this binding for the
        // root and attaches it only if attachToRoot is true.
        return DataBindingUtil.<MoreGoodsItemHeaderBinding>inflate(inflater, R.layout.more_goods_item_header, root, attachToRoot, bindingComponent);
    }
    public static MoreGoodsItemHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MoreGoodsItemHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.more_goods_item_header, null, false), bindingComponent);
    }
    @NonNull
    public static MoreGoodsItemHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MoreGoodsItemHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, so a view inflated from another layout is
        // rejected before any cast.
        if (!"layout/more_goods_item_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MoreGoodsItemHeaderBinding(bindingComponent, view);
    }
	/* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): null
    flag mapping end*/
}
