/*
 * Binds one thematic row: a ThematicItemModel supplies a title, an introduction, a label, a
 * browse-count string and an image string, written to four TextViews and productIv. Callers create
 * the binding with inflate or bind and supply the model through setItemModel, or setVariable with
 * id 6. The library then calls executeBindings. mDirtyFlags, read and written under
 * synchronized(this), holds 0x1 after a new model and 0x2 after invalidateAll, and each pass
 * clears it. Only productIv is public; the text views are reached only through the model.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.viewModels.ThematicItemModel;

public class DiscoverThematicItemViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this layout is located by tag, none by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout rootFl;
    private final TextView titleTv;
    private final TextView introTv;
    private final TextView browseNumTv;
    private final TextView labelTv;
    public final ImageView productIv;
    // variables
    private ThematicItemModel mItemModel;
    // runtime
    private long mDirtyFlags = -1L;

    public DiscoverThematicItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, 0 to 5. The slots are fixed by the layout, not by field order: productIv is
        // slot 3, labelTv 4 and browseNumTv 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootFl = ((FrameLayout) bindings[0]);
        // Each locating tag is cleared once its view is mapped. All six are cleared here, since
        // none comes from sViewsWithIds.
        this.rootFl.setTag(null);
        this.titleTv = ((TextView) bindings[1]);
        this.titleTv.setTag(null);
        this.introTv = ((TextView) bindings[2]);
        this.introTv.setTag(null);
        this.labelTv = ((TextView) bindings[4]);
        this.labelTv.setTag(null);
        this.browseNumTv = ((TextView) bindings[5]);
        this.browseNumTv.setTag(null);
        this.productIv = ((ImageView) bindings[3]);
        this.productIv.setTag(null);
        setRootTag(root);
        // Sets the refresh bit and schedules the first pass, so the row is reset to empty texts
        // even before a model arrives.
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
        // 6 is the only variable id accepted. Any other id leaves the binding unchanged and
        // returns false.
        if (6 == variableId) {
            setItemModel((ThematicItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 and schedules a rebind on every call, including a repeat of the same model or
     * null.
     */
    public void setItemModel(ThematicItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public ThematicItemModel getItemModel() {
        return mItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so edits inside the current model stay invisible until
        // setItemModel or invalidateAll is called again.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2. A pending 0x1 is harmless to lose, because both bits
            // lead to the same full write.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets a concurrent setter re-mark them
            // for a later pass instead of being wiped out.
            mDirtyFlags = 0;
        }
        String itemModelTitle = null;
        String itemModelBrowseNumStr = null;
        String itemModelLabel = null;
        String itemModelImg = null;
        String itemModelIntroduction = null;
        ThematicItemModel itemModel = mItemModel;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model all five strings stay null, so the four TextViews are cleared and
            // loadAvatar receives null.
            if (itemModel != null) {
                // read itemModel.title
                itemModelTitle = itemModel.getTitle();
                // read itemModel.browseNumStr
                itemModelBrowseNumStr = itemModel.getBrowseNumStr();
                // read itemModel.label
                itemModelLabel = itemModel.getLabel();
                // read itemModel.img
                itemModelImg = itemModel.getImg();
                itemModelIntroduction = itemModel.getIntroduction();
            }
        }
        // Passes when either bit is set. Flags 0x1 after setItemModel give 0x1 & 0x3 = 1, so all
        // four texts and the image are rewritten together.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleTv, itemModelTitle);
            TextViewBindingAdapter.setText(this.introTv, itemModelIntroduction);
            TextViewBindingAdapter.setText(this.labelTv, itemModelLabel);
            TextViewBindingAdapter.setText(this.browseNumTv, itemModelBrowseNumStr);
            // The image goes through the model's static loadAvatar rather than a standard adapter.
            ThematicItemModel.loadAvatar(this.productIv, itemModelImg);
        }
    }

    public static DiscoverThematicItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DiscoverThematicItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                          DataBindingComponent bindingComponent) {
        // Inflates into the given parent with the default component; the parent's layout params
        // apply.
        return (DiscoverThematicItemViewBinding) DataBindingUtil.<DiscoverThematicItemViewBinding>inflate(inflater, R.layout.discover_thematic_item_view, root, attachToRoot, bindingComponent);
    }

    public static DiscoverThematicItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DiscoverThematicItemViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent means the root gets no layout params from a container
        // before bind checks it.
        return bind(inflater.inflate(R.layout.discover_thematic_item_view, null, false), bindingComponent);
    }

    public static DiscoverThematicItemViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DiscoverThematicItemViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged by this layout is accepted; anything else throws a RuntimeException
        // that shows the tag found.
        if (!"layout/discover_thematic_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiscoverThematicItemViewBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
