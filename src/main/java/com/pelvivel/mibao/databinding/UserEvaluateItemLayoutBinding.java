/*
 * Copies four values from a comment item model into the views of user_evaluate_item_layout: user
 * name, score, time string and content. It also gives other code the avatar, image grid and reply
 * views, which it never writes itself. setItemModel sets dirty bit 0x1 and asks for a rebind, and
 * the constructor's invalidateAll sets bit 0x2. executeBindings takes and clears the bits under
 * the lock, reads the model's getters once, then writes all four views together. A null model
 * blanks the texts and sets the rating to 0. The static inflate and bind methods reach the
 * constructor only after a root tag check.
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
 * Binds a CommentItemModel (name, score, time, text) to user_evaluate_item_layout; the adapter fills avatar, images and reply.
 */
public class UserEvaluateItemLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three views found by id take slots 5 to 7. Slots 1 to 4 hold the four written views and
     * slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.portrait_evaluate_riv, 5);
        sViewsWithIds.put(R.id.evaluate_img_gv, 6);
        sViewsWithIds.put(R.id.mibao_reply_tv, 7);
    }
    public final com.makeramen.roundedimageview.RoundedImageView portraitEvaluateRiv;
    private final android.widget.TextView userNameTv;
    private final android.widget.RatingBar scoreRb;
    private final android.widget.TextView commentTimeTv;
    private final android.widget.TextView contentTv;
    public final android.widget.GridView evaluateImgGv;
    public final android.widget.TextView mibaoReplyTv;
    private final android.widget.LinearLayout mboundView0;
    private com.pelvivel.mibao.viewModels.CommentItemModel mItemModel;
    private long mDirtyFlags = -1L;

    public UserEvaluateItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root, four written views and three views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The views found by id are not touched here; only the written views and the root have
        // their tags cleared.
        this.portraitEvaluateRiv = (com.makeramen.roundedimageview.RoundedImageView) bindings[5];
        this.userNameTv = (android.widget.TextView) bindings[1];
        this.userNameTv.setTag(null);
        this.scoreRb = (android.widget.RatingBar) bindings[2];
        this.scoreRb.setTag(null);
        this.commentTimeTv = (android.widget.TextView) bindings[3];
        this.commentTimeTv.setTag(null);
        this.contentTv = (android.widget.TextView) bindings[4];
        this.contentTv.setTag(null);
        this.evaluateImgGv = (android.widget.GridView) bindings[6];
        this.mibaoReplyTv = (android.widget.TextView) bindings[7];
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
        // Only id 6 is accepted, and it goes to setItemModel; any other id returns false.
        if (6 == variableId) {
            setItemModel((com.pelvivel.mibao.viewModels.CommentItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemModel(com.pelvivel.mibao.viewModels.CommentItemModel ItemModel) {
        // No property of the model is observed, because onFieldChange always returns false. A
        // change made inside the same model object therefore shows only after another setItemModel
        // or invalidateAll.
        this.mItemModel = ItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public com.pelvivel.mibao.viewModels.CommentItemModel getItemModel() {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local so all four values come from the same model.
        com.pelvivel.mibao.viewModels.CommentItemModel itemModel = mItemModel;
        // These defaults are what gets written when the model is null, so an empty row shows blank
        // text and a rating of 0.
        String itemModelUserName = null;
        float itemModelScore = 0f;
        String itemModelCommentTimeString = null;
        String itemModelContent = null;
        // The getters run only when some dirty bit is set and a model exists. With flags 0x2 and
        // no model, the defaults above are written.
        if ((dirtyFlags & 0x3L) != 0 && itemModel != null) {
            itemModelUserName = itemModel.getUserName();
            itemModelScore = itemModel.getScore();
            itemModelCommentTimeString = itemModel.getCommentTimeString();
            itemModelContent = itemModel.getContent();
        }
        // All four views are rewritten whether the model changed or the whole binding was
        // invalidated, since mask 0x3 holds both bits.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameTv, itemModelUserName);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.scoreRb, itemModelScore);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentTimeTv, itemModelCommentTimeString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentTv, itemModelContent);
        }
    }

    public static UserEvaluateItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UserEvaluateItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<UserEvaluateItemLayoutBinding>inflate(inflater, R.layout.user_evaluate_item_layout, root, attachToRoot, bindingComponent);
    }

    public static UserEvaluateItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static UserEvaluateItemLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.user_evaluate_item_layout, null, false), bindingComponent);
    }

    public static UserEvaluateItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserEvaluateItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout has a different or missing tag and causes a
        // RuntimeException here.
        if (!"layout/user_evaluate_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserEvaluateItemLayoutBinding(bindingComponent, view);
    }
}
