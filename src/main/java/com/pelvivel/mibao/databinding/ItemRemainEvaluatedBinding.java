/*
 * Binds a list row to one MyCommentListItemModel: shop name, time, goods name, goods image and
 * price go into five views, while the button view is only exposed as a field. setItem registers
 * the model as an observable in local slot 0, sets dirty bit 0x1 and requests a rebind, whereas
 * invalidateAll sets bit 0x2 instead. executeBindings takes both bits under the lock, and when
 * either is set it reads every value from the model and writes all five views in one pass. A
 * whole-object change notification from the registered model sets 0x1 again, which repeats that
 * pass.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.viewModels.MyCommentListItemModel;

public class ItemRemainEvaluatedBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the button is found by id (slot 6). Slots 1 to 5 come from binding tags on the
        // views that have expressions.
        sViewsWithIds.put(R.id.item_evaluated_btn, 6);
    }
    public final TextView itemEvaluatedBtn;
    public final ImageView itemEvaluatedIv;
    public final TextView itemEvaluatedName;
    private MyCommentListItemModel mItem;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView5;
    private long mDirtyFlags = -1L;

    public ItemRemainEvaluatedBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, the one that setItem fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // There are seven slots: the root at 0, the shop name and time at 1 and 2, the image at 3,
        // the goods name at 4, the price at 5 and the button at 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.itemEvaluatedBtn = (TextView) bindings[6];
        this.itemEvaluatedIv = (ImageView) bindings[3];
        // Clears the binding tag that mapBindings used to find this view, and the same is done for
        // every bound view below.
        this.itemEvaluatedIv.setTag(null);
        this.itemEvaluatedName = (TextView) bindings[4];
        this.itemEvaluatedName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemRemainEvaluatedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRemainEvaluatedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for item_remain_evaluated passes, and any other view throws with its
        // actual tag in the message.
        if (!"layout/item_remain_evaluated_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRemainEvaluatedBinding(bindingComponent, view);
    }

    public static ItemRemainEvaluatedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRemainEvaluatedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_remain_evaluated, null, false), bindingComponent);
    }

    public static ItemRemainEvaluatedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRemainEvaluatedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemRemainEvaluatedBinding) DataBindingUtil.<ItemRemainEvaluatedBinding>inflate(inflater, R.layout.item_remain_evaluated, root, attachToRoot, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the item, so notifications from the registered model are routed to
                // onChangeItem.
                return onChangeItem((MyCommentListItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(MyCommentListItemModel Item, int fieldId) {
        // Only a change reported with field id 0 marks the row dirty. A notification for any other
        // field id returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 5 is the item variable, the same id that setItem later announces, and any other id is
        // refused with false. A value of another type throws ClassCastException at the cast.
        if (5 == variableId) {
            setItem((MyCommentListItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(MyCommentListItemModel Item) {
        // Swaps the observed object, so the previous model stops being watched and the new one,
        // which may be null, is watched in slot 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public MyCommentListItemModel getItem() {
        return mItem;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemShopName = null;
        java.lang.String itemGoodsImgUrl = null;
        MyCommentListItemModel item = mItem;
        java.lang.String itemTime = null;
        java.lang.String itemPrice = null;
        java.lang.String itemGoodsName = null;

        // The mask 0x3 covers both the setItem bit 0x1 and the invalidateAll bit 0x2. For example,
        // right after construction the flags are 0x2 and item is still null, so all five values
        // stay null and the views are set with null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    itemShopName = item.getShopName();
                    itemTime = item.getTime();
                    itemPrice = item.getPrice();
                    itemGoodsName = item.getGoodsName();
                    itemGoodsImgUrl = item.getGoodsImgUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image goes to the model's static loader even when the URL is null.
            MyCommentListItemModel.loadImage(this.itemEvaluatedIv, itemGoodsImgUrl);
            TextViewBindingAdapter.setText(this.itemEvaluatedName, itemGoodsName);
            TextViewBindingAdapter.setText(this.mboundView1, itemShopName);
            TextViewBindingAdapter.setText(this.mboundView2, itemTime);
            TextViewBindingAdapter.setText(this.mboundView5, itemPrice);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2, which is distinct from setItem's 0x1, yet both lead to the same full
            // pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
