/*
 * Binds one tenancy-order list row to an OrderViewModel: the constructor maps the row's views,
 * setItemModel stores the model and subscribes to its change callbacks, and executeBindings copies
 * the model's texts, image URL and visibility values into those views. The two sides share
 * mDirtyFlags, a bit set guarded by synchronized(this): 0x1 means the whole model is stale, 0x2
 * means only payCountTime is stale, and 0x4 means a full rebind. executeBindings takes and clears
 * the bits in one step, then touches only the views the taken bits cover. The pay button's text is
 * two-way, because edits to it flow back through payBtnandroidTextAttrChanged into
 * setPayCountTime. Instances come from inflate or bind, and bind rejects a view whose tag does not
 * name this layout.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cloud.resources.flows.FlowItemsView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.viewModels.OrderViewModel;

public class MineTenancyListItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views that have an id but no expression are listed here with their slots in the bindings
        // array (12, 13, 14), so mapBindings can find them by id; their tags are never cleared in
        // the constructor.
        sViewsWithIds.put(R.id.img_rl, 12);
        sViewsWithIds.put(R.id.order_info_ll, 13);
        sViewsWithIds.put(R.id.tag_feil, 14);
    }
    // views
    @NonNull
    public final Button appointmentAlsoMachineBtn;
    @NonNull
    public final Button cancelOrderBtn;
    @NonNull
    public final ImageView imgIv;
    @NonNull
    public final RelativeLayout imgRl;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final RelativeLayout mboundView7;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final LinearLayout orderInfoLl;
    @NonNull
    public final TextView orderNumberTv;
    @NonNull
    public final Button payBtn;
    @NonNull
    public final TextView statusTv;
    @NonNull
    public final FlowItemsView tagFeil;
    @NonNull
    public final Button urgedDeliveryBtn;
    // variables
    @Nullable
    private OrderViewModel mItemModel;
    // listeners
    @NonNull
    private InverseBindingListener payBtnandroidTextAttrChanged = new InverseBindingListener() {
        // Fires when the pay button's text changes and writes the new text into the current model,
        // so the model and the button stay in step in both directions.
        @Override
        public void onChange() {
            // Inverse of itemModel.payCountTime: write the button text back into the model
            String itemModelPayCountTimeJavaLangStringTrimpayCountTime0 = TextViewBindingAdapter.getTextString(payBtn);
            // The field is read once into a local so the null check and the setter call act on the
            // same model even if setItemModel runs meanwhile. With no model set, the edit is
            // dropped.
            OrderViewModel itemModel = mItemModel;
            boolean itemModelJavaLangObjectNull = (itemModel) != (null);
            if (itemModelJavaLangObjectNull) {
                itemModel.setPayCountTime(itemModelPayCountTimeJavaLangStringTrimpayCountTime0);
            }
        }
    };
    /**
     * Starts with every bit set so the binding counts as pending from the outset; the
     * constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public MineTenancyListItemViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-object slot, which setItemModel fills as local field id 0
        // and onFieldChange reads back.
        super(bindingComponent, root, 1);
        // Collects 15 views into an array indexed by slot, from the tagged views plus the id table
        // above; each cast below relies on the layout placing that view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.appointmentAlsoMachineBtn = (Button) bindings[10];
        // Clearing the tag once the view is found keeps the lookup marker out of reach of code
        // that later reads view tags.
        this.appointmentAlsoMachineBtn.setTag(null);
        this.cancelOrderBtn = (Button) bindings[9];
        this.cancelOrderBtn.setTag(null);
        this.imgIv = (ImageView) bindings[3];
        this.imgIv.setTag(null);
        this.imgRl = (RelativeLayout) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.nameTv = (TextView) bindings[4];
        this.nameTv.setTag(null);
        this.orderInfoLl = (LinearLayout) bindings[13];
        this.orderNumberTv = (TextView) bindings[5];
        this.orderNumberTv.setTag(null);
        this.payBtn = (Button) bindings[8];
        this.payBtn.setTag(null);
        this.statusTv = (TextView) bindings[1];
        this.statusTv.setTag(null);
        this.tagFeil = (FlowItemsView) bindings[14];
        this.urgedDeliveryBtn = (Button) bindings[11];
        this.urgedDeliveryBtn.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled and the text watcher attached
        // even if no model is ever set.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x4 falls inside every mask that
                // executeBindings tests, so this single bit already refreshes all views and also
                // re-attaches the text watcher.
                mDirtyFlags = 0x4L;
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
        // Only variable id 6 is accepted and routed to setItemModel; any other id returns false so
        // the caller knows the variable does not belong to this layout. A value of the wrong type
        // fails the cast.
        if (6 == variableId) {
            setItemModel((OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemModel(@Nullable OrderViewModel itemModel) {
        // Moves the change listener in slot 0 from the previous model to the new one (or clears it
        // when the new one is null), so later property changes on the model reach onFieldChange.
        updateRegistration(0, itemModel);
        this.mItemModel = itemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own observers that variable 6 changed, then asks for a rebind that
        // will see bit 0x1.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public OrderViewModel getItemModel() {
        return mItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, holding the item model; callbacks for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModel((OrderViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole model stale (0x1), while fieldId 9 marks only the pay text (0x2).
     * Returning true asks for a rebind. For example, a fieldId 9 change leaves dirtyFlags at 0x2,
     * so in executeBindings the 0x7 test passes, the 0x5 test fails, and only payCountTime is read
     * and written to payBtn.
     */
    private boolean onChangeItemModel(OrderViewModel ItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when itemModel is null: every text is set to null and every
        // visibility to 0, which is View.VISIBLE.
        int btnLayoutVisibility = 0;
        int appointmentAlsoMachineVisibility = 0;
        java.lang.String appointmentStr = null;
        java.lang.String description = null;
        java.lang.String payCountTimeItemModelPayCountTime = null;
        int pandingCancelVisibility = 0;
        int pendingPayVisibility = 0;
        OrderViewModel itemModel = mItemModel;
        java.lang.String commmonFont = null;
        java.lang.String stateStr = null;
        java.lang.String orderNumberTvItemModelOrderNumber = null;
        java.lang.String goodsName = null;
        java.lang.String time = null;
        int urgedDeliveryVisibility = 0;
        java.lang.String imgUrl = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (itemModel != null) {
                    // 0x5 covers a replaced model or a full rebind; a change to payCountTime alone
                    // (0x2) skips these reads and keeps the other views as they are.
                    if ((dirtyFlags & 0x5L) != 0) {
                        // read itemModel.pandingCancelVisibility
                        pandingCancelVisibility = itemModel.getPandingCancelVisibility();
                        // read itemModel.pendingPayVisibility
                        pendingPayVisibility = itemModel.getPendingPayVisibility();
                        // read itemModel.commmonFont
                        commmonFont = itemModel.getCommmonFont();
                        // read itemModel.stateStr
                        stateStr = itemModel.getStateStr();
                        // read itemModel.orderNumber
                        orderNumberTvItemModelOrderNumber = itemModel.getOrderNumber();
                        // read itemModel.goodsName
                        goodsName = itemModel.getGoodsName();
                        // read itemModel.time
                        time = itemModel.getTime();
                        // read itemModel.urgedDeliveryVisibility
                        urgedDeliveryVisibility = itemModel.getUrgedDeliveryVisibility();
                        // read itemModel.imgUrl
                        imgUrl = itemModel.getImgUrl();
                        // read itemModel.btnLayoutVisibility
                        btnLayoutVisibility = itemModel.getBtnLayoutVisibility();
                        // read itemModel.appointmentAlsoMachineVisibility
                        appointmentAlsoMachineVisibility = itemModel.getAppointmentAlsoMachineVisibility();
                        // read itemModel.appointmentStr
                        appointmentStr = itemModel.getAppointmentStr();
                        // read itemModel.description
                        description = itemModel.getDescription();
                    }
                    // read itemModel.payCountTime
                    payCountTimeItemModelPayCountTime = itemModel.getPayCountTime();
                }
        }
        // Every view except the pay button's text is refreshed only when the model was replaced or
        // everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {
            this.appointmentAlsoMachineBtn.setVisibility(appointmentAlsoMachineVisibility);
            TextViewBindingAdapter.setText(this.appointmentAlsoMachineBtn, appointmentStr);
            this.cancelOrderBtn.setVisibility(pandingCancelVisibility);
            // Image loading goes through the view model's static helper, which receives the URL
            // even when it is null.
            OrderViewModel.loadImage(this.imgIv, imgUrl);
            TextViewBindingAdapter.setText(this.mboundView2, time);
            TextViewBindingAdapter.setText(this.mboundView6, description);
            this.mboundView7.setVisibility(btnLayoutVisibility);
            TextViewBindingAdapter.setText(this.nameTv, goodsName);
            TextViewBindingAdapter.setText(this.orderNumberTv, orderNumberTvItemModelOrderNumber);
            this.payBtn.setVisibility(pendingPayVisibility);
            TextViewBindingAdapter.setText(this.statusTv, stateStr);
            // The urge-delivery button's label comes from commmonFont, not from a field of its
            // own.
            TextViewBindingAdapter.setText(this.urgedDeliveryBtn, commmonFont);
            this.urgedDeliveryBtn.setVisibility(urgedDeliveryVisibility);
        }
        // The pay button's text is covered by all three bits, so it is refreshed both on a model
        // swap and on a payCountTime-only change.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.payBtn, payCountTimeItemModelPayCountTime);
        }
        // The inverse listener is attached only on a full rebind (0x4), so swapping models does
        // not hook it up again.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.payBtn, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, payBtnandroidTextAttrChanged);
        }
    }
    public static MineTenancyListItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MineTenancyListItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the row layout through DataBindingUtil, which creates this binding for the root
        // and attaches it to root only if attachToRoot is true.
        return DataBindingUtil.<MineTenancyListItemViewBinding>inflate(inflater, R.layout.mine_tenancy_list_item_view, root, attachToRoot, bindingComponent);
    }
    public static MineTenancyListItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MineTenancyListItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.mine_tenancy_list_item_view, null, false), bindingComponent);
    }
    @NonNull
    public static MineTenancyListItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineTenancyListItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout fails here rather
        // than at a later cast.
        if (!"layout/mine_tenancy_list_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineTenancyListItemViewBinding(bindingComponent, view);
    }
	/* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): itemModel.payCountTime
        flag 2 (0x4L): null
    flag mapping end*/
}
