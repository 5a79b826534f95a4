/*
 * Binds a product showcase row whose root LinearLayout holds a name, a "more" label, four product
 * cells and a divider line, where each cell is a layout with image, title, old-price, money and
 * money-label views. A static table maps view ids to slots, and the constructor has the data
 * binding library collect the inflated views into those slots and exposes each one as a public
 * field. Every bind and inflate factory ends in the constructor, and bind checks the root tag
 * first. The layout declares no variables, so executeBindings only clears the dirty flag and never
 * writes to a view.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvivel.mibao.R;

public class ItemProductShowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the 27 entries here fill slots 1 to 27 and these views are found by id rather than by a
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.more, 2);
        sViewsWithIds.put(R.id.layout1, 3);
        sViewsWithIds.put(R.id.iv1, 4);
        sViewsWithIds.put(R.id.title1, 5);
        sViewsWithIds.put(R.id.old_tv1, 6);
        sViewsWithIds.put(R.id.money1, 7);
        sViewsWithIds.put(R.id.money_tv1, 8);
        sViewsWithIds.put(R.id.layout2, 9);
        sViewsWithIds.put(R.id.iv2, 10);
        sViewsWithIds.put(R.id.title2, 11);
        sViewsWithIds.put(R.id.old_tv2, 12);
        sViewsWithIds.put(R.id.money2, 13);
        sViewsWithIds.put(R.id.money_tv2, 14);
        sViewsWithIds.put(R.id.layout3, 15);
        sViewsWithIds.put(R.id.iv3, 16);
        sViewsWithIds.put(R.id.title3, 17);
        sViewsWithIds.put(R.id.old_tv3, 18);
        sViewsWithIds.put(R.id.money3, 19);
        sViewsWithIds.put(R.id.money_tv3, 20);
        sViewsWithIds.put(R.id.layout4, 21);
        sViewsWithIds.put(R.id.iv4, 22);
        sViewsWithIds.put(R.id.title4, 23);
        sViewsWithIds.put(R.id.old_tv4, 24);
        sViewsWithIds.put(R.id.money4, 25);
        sViewsWithIds.put(R.id.money_tv4, 26);
        sViewsWithIds.put(R.id.line, 27);
    }
    public final ImageView iv1;
    public final ImageView iv2;
    public final ImageView iv3;
    public final ImageView iv4;
    public final LinearLayout layout1;
    public final LinearLayout layout2;
    public final LinearLayout layout3;
    public final LinearLayout layout4;
    public final View line;
    public final TextView money1;
    public final TextView money2;
    public final TextView money3;
    public final TextView money4;
    public final TextView moneyTv1;
    public final TextView moneyTv2;
    public final TextView moneyTv3;
    public final TextView moneyTv4;
    public final TextView more;
    public final TextView name;
    public final TextView oldTv1;
    public final TextView oldTv2;
    public final TextView oldTv3;
    public final TextView oldTv4;
    public final TextView title1;
    public final TextView title2;
    public final TextView title3;
    public final TextView title4;
    private final LinearLayout mboundView0;
    /**
     * Bitmask of pending work. The starting value -1 marks everything pending, and the
     * constructor's invalidateAll then narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemProductShowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 28 is the slot count: the root plus the 27 id-mapped views. An index such as bindings[4]
        // is therefore the view registered as R.id.iv1 above.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.iv1 = (ImageView) bindings[4];
        this.iv2 = (ImageView) bindings[10];
        this.iv3 = (ImageView) bindings[16];
        this.iv4 = (ImageView) bindings[22];
        this.layout1 = (LinearLayout) bindings[3];
        this.layout2 = (LinearLayout) bindings[9];
        this.layout3 = (LinearLayout) bindings[15];
        this.layout4 = (LinearLayout) bindings[21];
        this.line = (View) bindings[27];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind() checked, once mapping no longer needs it.
        this.mboundView0.setTag(null);
        this.money1 = (TextView) bindings[7];
        this.money2 = (TextView) bindings[13];
        this.money3 = (TextView) bindings[19];
        this.money4 = (TextView) bindings[25];
        this.moneyTv1 = (TextView) bindings[8];
        this.moneyTv2 = (TextView) bindings[14];
        this.moneyTv3 = (TextView) bindings[20];
        this.moneyTv4 = (TextView) bindings[26];
        this.more = (TextView) bindings[2];
        this.name = (TextView) bindings[1];
        this.oldTv1 = (TextView) bindings[6];
        this.oldTv2 = (TextView) bindings[12];
        this.oldTv3 = (TextView) bindings[18];
        this.oldTv4 = (TextView) bindings[24];
        this.title1 = (TextView) bindings[5];
        this.title2 = (TextView) bindings[11];
        this.title3 = (TextView) bindings[17];
        this.title4 = (TextView) bindings[23];
        // Stores this binding on the root view so the library can later look the binding up from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    public static ItemProductShowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemProductShowBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from item_product_show, because the root must carry this
        // exact tag. Otherwise a RuntimeException names the tag it found, for example "view tag
        // isn't correct on view:null" for an untagged view.
        if (!"layout/item_product_show_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProductShowBinding(bindingComponent, view);
    }

    public static ItemProductShowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemProductShowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, and then
        // goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_product_show, null, false), bindingComponent);
    }

    public static ItemProductShowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemProductShowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemProductShowBinding) DataBindingUtil.<ItemProductShowBinding>inflate(inflater, R.layout.item_product_show, root, attachToRoot, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered (the super call passed 0), so a field change never
        // asks for a rebind.
        return false;
    }

    /**
     * Returns true for every id without storing anything, since no variables exist here.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this class uses, and requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until executeBindings first runs, because
            // invalidateAll leaves 0x1 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the same lock the other methods use. No view is
            // written, so this pass only empties the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
