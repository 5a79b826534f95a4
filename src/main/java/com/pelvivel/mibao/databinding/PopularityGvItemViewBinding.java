/*
 * Binds one popularity grid item to a NewProductLargeViewModel: its image, name, price, price
 * visibility and rent. The static bind and inflate factories check the root tag or inflate the
 * layout. The constructor picks the five bound views out of the array from mapBindings. setProduct
 * and invalidateAll set bits in mDirtyFlags under a lock and schedule a rebind. executeBindings
 * then clears the bits and copies the model's values into the views, one pass updating every view.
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
import com.pelvivel.mibao.viewModels.NewProductLargeViewModel;

public class PopularityGvItemViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because each indexed view has a bound expression and is found by its tag, not by its
     * id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    // variables
    private NewProductLargeViewModel mProduct;

    public PopularityGvItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 5 is the array size: slot 0 is the root, slot 1 the image, slots 2 to 4 the texts.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to locate the views are cleared, so each view's tag is free afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which runs with a null product if none has been set yet.
        invalidateAll();
    }

    public static PopularityGvItemViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PopularityGvItemViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout, including a view with no tag, by
        // throwing with that tag in the message.
        if (!"layout/popularity_gv_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopularityGvItemViewBinding(bindingComponent, view);
    }

    public static PopularityGvItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopularityGvItemViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, so the root gets no layout params from a
        // container.
        return bind(inflater.inflate(R.layout.popularity_gv_item_view, null, false), bindingComponent);
    }

    public static PopularityGvItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopularityGvItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The binding is built by DataBindingUtil, and the cast holds only if this layout maps to
        // this class.
        return (PopularityGvItemViewBinding) DataBindingUtil.<PopularityGvItemViewBinding>inflate(inflater, R.layout.popularity_gv_item_view, root, attachToRoot, bindingComponent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops a pending 0x1 bit, but because executeBindings masks with 0x3,
            // all views are still rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public NewProductLargeViewModel getProduct() {
        return mProduct;
    }

    public void setProduct(NewProductLargeViewModel product) {
        this.mProduct = product;
        synchronized (this) {
            // Bit 0x1 marks the product as changed; the pass that updates the views is only
            // scheduled here.
            mDirtyFlags |= 0x1L;
        }
        // 10 is the variable id that setVariable routes back to setProduct.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change is reported as unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Handles id 10 only. A wrong type under that id throws ClassCastException, and null
        // clears the product.
        switch (variableId) {
            case 10:
                setProduct((NewProductLargeViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset inside the lock, so a setter that runs during this
            // pass sets fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvivel.mibao.viewModels.NewProductLargeViewModel product = mProduct;
        java.lang.String productName = null;
        java.lang.String productPrice = null;
        java.lang.String productDisplayRent = null;
        java.lang.String productImageUrl = null;
        // Starts at 0, the value of View.VISIBLE, so with a null product the price view is shown
        // with null text.
        int productPriceVisibility = 0;

        // Example: setProduct leaves 0x1, and 0x1 & 0x3 = 1, so the five values are read from the
        // product.
        if ((dirtyFlags & 0x3L) != 0) {


            if (product != null) {
                // read product.name
                productName = product.getName();
                // read product.price
                productPrice = product.getPrice();
                // read product.displayRent
                productDisplayRent = product.getDisplayRent();
                // read product.imageUrl
                productImageUrl = product.getImageUrl();
                // read product.priceVisibility
                productPriceVisibility = product.getPriceVisibility();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.pelvivel.mibao.viewModels.NewProductLargeViewModel.loadImage(this.mboundView1, productImageUrl);
            TextViewBindingAdapter.setText(this.mboundView2, productName);
            TextViewBindingAdapter.setText(this.mboundView3, productPrice);
            // The price text and its visibility are both applied in the same pass, so they change
            // together.
            this.mboundView3.setVisibility(productPriceVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, productDisplayRent);
        }
    }

    /**
     * Flag for invalidate bindings
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
