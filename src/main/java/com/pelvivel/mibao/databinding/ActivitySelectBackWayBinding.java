/*
 * Fills three text views with the name, address and phone of a shop record and tracks when that
 * text must be refreshed. The constructor finds every view once from the inflated tree. setInfo
 * stores the record, sets a dirty bit and asks for a rebind, and executeBindings later reads the
 * record and writes the text. The dirty word is the only state shared between the setter and the
 * binding pass, and each read or write of it holds the object's monitor.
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
 * Holds one variable, the shop record. The title bar and the two choice views are exposed for the
 * screen to use, but no binding expression touches them.
 */
public class ActivitySelectBackWayBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are located by id rather than by a binding tag. The values are their slots in
     * the bindings array, after slots 0 to 3, which hold the root and the three bound text views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_hv, 4);
        sViewsWithIds.put(R.id.select_express, 5);
        sViewsWithIds.put(R.id.select_drop_in, 6);
    }
    // views
    public final android.widget.TextView dropInAddress;
    public final android.widget.TextView dropInName;
    public final android.widget.TextView dropInPhone;
    public final android.widget.TextView selectDropIn;
    public final android.widget.TextView selectExpress;
    public final com.cloud.basicfun.themes.HeadView titleHv;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private ShopInfo2 mInfo;

    public ActivitySelectBackWayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size 7 is the highest slot in use, 6, plus one. A smaller size would leave the
        // id-mapped views out.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.dropInAddress = (android.widget.TextView) bindings[3];
        // The tag that located a bound view is cleared once the view is stored, so only the root
        // keeps the layout tag that bind checks. The id-mapped views get no such call.
        this.dropInAddress.setTag(null);
        this.dropInName = (android.widget.TextView) bindings[1];
        this.dropInName.setTag(null);
        this.dropInPhone = (android.widget.TextView) bindings[2];
        this.dropInPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectDropIn = (android.widget.TextView) bindings[6];
        this.selectExpress = (android.widget.TextView) bindings[5];
        this.titleHv = (com.cloud.basicfun.themes.HeadView) bindings[4];
        setRootTag(root);
        // Replaces the all-ones initial dirty word with the full-rebind bit. The first pass
        // therefore fills every text view even if setInfo is never called.
        invalidateAll();
    }

    public static ActivitySelectBackWayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root whose tag is exactly this layout string is accepted. Any other tag, including
     * null, makes this throw a RuntimeException that names the tag it found.
     */
    public static ActivitySelectBackWayBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_select_back_way_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectBackWayBinding(bindingComponent, view);
    }

    public static ActivitySelectBackWayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then passes the root through the tag check in
     * bind.
     */
    public static ActivitySelectBackWayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_select_back_way, null, false), bindingComponent);
    }

    public static ActivitySelectBackWayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectBackWayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivitySelectBackWayBinding) DataBindingUtil.inflate(inflater, R.layout.activity_select_back_way,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Assigns rather than ORs, so a pending info bit is dropped. Nothing is lost, because bit 0x2
     * alone passes the 0x3 mask in executeBindings and rewrites every view.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Returns true only for id 4 and false for any other id. An object of the wrong type under id
     * 4 fails the cast.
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
        // The field is written before the lock is taken; the lock guards only the dirty word.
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
     * Always false, because the constructor registers zero observed fields, so no field change can
     * arrive.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setInfo call that lands during this
        // pass then sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvivel.mibao.beans.ShopInfo2 info = mInfo;
        java.lang.String infoShopName = null;
        java.lang.String infoShopAddress = null;
        java.lang.String infoShopPhone = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record the three strings stay null, and null is what the text views
                // are given.
                if (info != null) {
                    // read info.shopName
                    infoShopName = info.getShopName();
                    // read info.shopAddress
                    infoShopAddress = info.getShopAddress();
                    // read info.shopPhone
                    infoShopPhone = info.getShopPhone();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dropInAddress, infoShopAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dropInName, infoShopName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dropInPhone, infoShopPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
