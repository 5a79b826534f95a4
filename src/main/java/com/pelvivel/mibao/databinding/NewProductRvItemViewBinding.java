/*
 * Binds one new-product list item to a NewProductSmallViewModel, showing its image, name and rent.
 * The static factories check the root view's tag or inflate the layout. The constructor takes the
 * four bound views from the array that mapBindings returns. setProduct stores the model and sets
 * bit 0x1 in mDirtyFlags, and invalidateAll sets bit 0x2. Either bit makes executeBindings read
 * the model and write all three values to the views.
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
import com.pelvivel.mibao.viewModels.NewProductSmallViewModel;

public class NewProductRvItemViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every indexed view in this layout has a bound expression and is found by its
     * tag, so no view is looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    // variables
    private NewProductSmallViewModel mProduct;

    public NewProductRvItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 4 is the array size: slot 0 is the root, slot 1 the image and slots 2 and 3 the
        // texts.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag after mapping frees it for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root, so it can be found from the view.
        setRootTag(root);
        // Schedules the first fill, which writes nulls until a product is set.
        invalidateAll();
    }

    public static NewProductRvItemViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewProductRvItemViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag does not name this layout throws, with the tag it found in the message.
        if (!"layout/new_product_rv_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewProductRvItemViewBinding(bindingComponent, view);
    }

    public static NewProductRvItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NewProductRvItemViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the root gets no container layout params.
        return bind(inflater.inflate(R.layout.new_product_rv_item_view, null, false), bindingComponent);
    }

    public static NewProductRvItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewProductRvItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding, and the cast relies on the
        // layout being tied to this class.
        return (NewProductRvItemViewBinding) DataBindingUtil.<NewProductRvItemViewBinding>inflate(inflater, R.layout.new_product_rv_item_view, root, attachToRoot, bindingComponent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts with all bits set, so this is true until the first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags instead of OR-ing in 0x2. The mask 0x3 in executeBindings
            // still rebinds everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public NewProductSmallViewModel getProduct() {
        return mProduct;
    }

    public void setProduct(NewProductSmallViewModel product) {
        this.mProduct = product;
        synchronized (this) {
            // Marks the product as changed; the views update only when the scheduled pass runs.
            mDirtyFlags |= 0x1L;
        }
        // 10 is the variable id that setVariable also matches.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so field changes never cause a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 10 is handled. A value of another type under that id fails the cast, and null
        // clears the product.
        switch (variableId) {
            case 10:
                setProduct((NewProductSmallViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset atomically, so bits set by a concurrent setProduct are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvivel.mibao.viewModels.NewProductSmallViewModel product = mProduct;
        java.lang.String productName = null;
        java.lang.String productDisplayRent = null;
        java.lang.String productImageUrl = null;

        // Example: flags 0x2 from invalidateAll give 0x2 & 0x3 = 2, which is nonzero, so the
        // product is read.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null product leaves name, rent and URL null, and those nulls are still written
            // below.
            if (product != null) {
                // read product.name
                productName = product.getName();
                // read product.displayRent
                productDisplayRent = product.getDisplayRent();
                // read product.imageUrl
                productImageUrl = product.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image goes through NewProductLargeViewModel.loadImage, although the bound model
            // here is NewProductSmallViewModel.
            NewProductLargeViewModel.loadImage(this.mboundView1, productImageUrl);
            TextViewBindingAdapter.setText(this.mboundView2, productName);
            TextViewBindingAdapter.setText(this.mboundView3, productDisplayRent);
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
