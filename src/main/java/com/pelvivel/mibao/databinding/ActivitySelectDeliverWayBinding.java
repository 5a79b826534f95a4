/*
 * Shows the name, phone and address of a shop record in three text views on a screen that also
 * holds a top bar, a shop row with a selection icon, and a list. The constructor looks up every
 * view once. setInfo stores the record, marks dirty bit 0x1 and requests a rebind, and
 * executeBindings turns pending bits into text updates. The dirty word is shared between the
 * setter and the binding pass and is only touched under the object's monitor, so a change made
 * while binding is never dropped.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.ShopInfo2;

/**
 * The three bound text views are private, so callers change them only through setInfo. The icon,
 * the shop row, the list and the top bar are public for the screen to wire up itself.
 */
public class ActivitySelectDeliverWayBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 4 to 7 hold views found by id. Slots 0 to 3 hold the root and the three text views
        // that carry binding tags.
        sViewsWithIds.put(R.id.top_bar, 4);
        sViewsWithIds.put(R.id.shop_layout, 5);
        sViewsWithIds.put(R.id.is_select_iv, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    // views
    public final android.widget.ImageView isSelectIv;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout shopLayout;
    public final com.cloud.basicfun.themes.HeadView topBar;
    // variables
    private ShopInfo2 mInfo;

    public ActivitySelectDeliverWayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 8 is slot 7, the list, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.isSelectIv = (android.widget.ImageView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Bound views have their locating tag cleared after capture. Id-mapped views such as the
        // icon and the list are not touched.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.shopLayout = (android.widget.LinearLayout) bindings[5];
        this.topBar = (com.cloud.basicfun.themes.HeadView) bindings[4];
        setRootTag(root);
        // Sets the dirty word to 0x2, so the first pass writes all three texts even with no
        // record.
        invalidateAll();
    }

    public static ActivitySelectDeliverWayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must carry exactly this layout tag, or a RuntimeException reporting the actual tag
     * is thrown before any view lookup.
     */
    public static ActivitySelectDeliverWayBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_select_deliver_way_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectDeliverWayBinding(bindingComponent, view);
    }

    public static ActivitySelectDeliverWayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached with no parent, then runs the tag check in bind.
     */
    public static ActivitySelectDeliverWayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_select_deliver_way, null, false), bindingComponent);
    }

    public static ActivitySelectDeliverWayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectDeliverWayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivitySelectDeliverWayBinding) DataBindingUtil.inflate(inflater, R.layout.activity_select_deliver_way,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Overwrites the word with 0x2 instead of OR-ing it in. Bit 0x2 alone passes the 0x3 test in
     * executeBindings, so every view is still refreshed.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until the first pass, because invalidateAll leaves bit 0x2 set.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Only id 4 is handled, and it returns true. Other ids return false and change nothing.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setInfo((ShopInfo2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(ShopInfo2 Info) {
        // Only the dirty word is guarded by the lock; the record field is assigned before it.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public ShopInfo2 getInfo() {
        return mInfo;
    }

    /**
     * Returns false because the constructor passes zero observed fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setInfo during binding sets a
        // new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvivel.mibao.beans.ShopInfo2 info = mInfo;
        java.lang.String infoShopPhone = null;
        java.lang.String infoShopName = null;
        java.lang.String infoShopAddress = null;

        // Example: after setInfo the word is 0x1, 0x1 & 0x3 is 0x1, so the getters run. After
        // invalidateAll it is 0x2, which also passes. After a finished pass it is 0 and nothing is
        // rewritten.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves all three strings null, and null is what each view
                // receives.
                if (info != null) {
                    // read info.shopPhone
                    infoShopPhone = info.getShopPhone();
                    // read info.shopName
                    infoShopName = info.getShopName();
                    // read info.shopAddress
                    infoShopAddress = info.getShopAddress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The first three slots receive name, phone and address in that order.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoShopName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoShopPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoShopAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
