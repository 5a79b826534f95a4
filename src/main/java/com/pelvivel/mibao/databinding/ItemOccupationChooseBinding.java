/*
 * Shows one row of an occupation picker: the row's text comes from OccupationItem.getValue, while
 * the dot icon and the split line are public fields for callers to change directly. setModel or
 * setVariable stores the item, sets a dirty bit and requests a rebind, and executeBindings writes
 * the text on the next pass. The bits in mDirtyFlags are the only state that setters and the
 * binding pass share, and they are touched only under the instance lock.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.icons.IconTextView;
import com.pelvivel.mibao.viewModels.OccupationItem;

public class ItemOccupationChooseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // dotIv and splitView carry no expressions, so they are found by id into slots 2 and 3;
        // the root and the name text sit at 0 and 1.
        sViewsWithIds.put(R.id.dot_iv, 2);
        sViewsWithIds.put(R.id.split_view, 3);
    }

    public final IconTextView dotIv;
    private OccupationItem mModel;
    /**
     * 0x1 marks a new model and 0x2 a full rebind; the constructor's invalidateAll turns the
     * starting -1 into 0x2.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    public final TextView occupationNameTv;
    public final View splitView;

    public ItemOccupationChooseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are four slots, and only the root and the name text, the two views without an id
        // entry, have their tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.dotIv = (IconTextView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.occupationNameTv = (TextView) bindings[1];
        this.occupationNameTv.setTag(null);
        this.splitView = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        // Id 7 is the only variable; other ids return false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (7 == variableId) {
            setModel((OccupationItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor registered 0 observable fields, so nothing here ever needs a
        // field-change rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock lets a setModel call made during this pass
        // set a new bit and get its own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvivel.mibao.viewModels.OccupationItem model = mModel;
        java.lang.String modelValue = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves modelValue null, so the name shows empty instead of throwing.
            if (model != null) {
                modelValue = model.getValue();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.occupationNameTv, modelValue);
        }
    }

    public static ItemOccupationChooseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOccupationChooseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemOccupationChooseBinding) DataBindingUtil.inflate(inflater, R.layout.item_occupation_choose, root, attachToRoot, bindingComponent);
    }

    public static ItemOccupationChooseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOccupationChooseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.item_occupation_choose, null, false), bindingComponent);
    }

    public static ItemOccupationChooseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOccupationChooseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root tag is this layout's marker, including when the view has no tag.
        if (!"layout/item_occupation_choose_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOccupationChooseBinding(bindingComponent, view);
    }

    public OccupationItem getModel() {
        return mModel;
    }

    public void setModel(OccupationItem Model) {
        this.mModel = Model;
        // ORs in the model bit, which keeps a pending full rebind.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under id 7, the same id setVariable accepts, before requesting the
        // rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
}
