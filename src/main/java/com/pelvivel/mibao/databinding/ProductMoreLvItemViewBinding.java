/*
 * Binds one "more products" list row to a MoreProductViewModel, filling an image and four text
 * views. The static factories check the root view's tag or inflate the layout. The constructor
 * takes the six bound views from the array that mapBindings returns. setProduct and invalidateAll
 * set bits in mDirtyFlags under a lock and schedule a rebind. executeBindings then reads the
 * flags, clears them and copies five model values into the views.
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
import com.pelvivel.mibao.viewModels.MoreProductViewModel;

public class ProductMoreLvItemViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all six indexed views are found by their tags, so no view is looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    // variables
    private MoreProductViewModel mProduct;

    public ProductMoreLvItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 6 is the array size: slot 0 is the root, slot 1 the image and slots 2 to 5 the
        // texts.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared after mapping, so the view's tag can be used again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root, so DataBindingUtil can find it from the view.
        setRootTag(root);
        // Schedules the first fill, which writes nulls until a product is set.
        invalidateAll();
    }

    public static ProductMoreLvItemViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductMoreLvItemViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout's name, including none, throws, and the message shows the
        // tag it found.
        if (!"layout/product_more_lv_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductMoreLvItemViewBinding(bindingComponent, view);
    }

    public static ProductMoreLvItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProductMoreLvItemViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the root gets no container layout params.
        return bind(inflater.inflate(R.layout.product_more_lv_item_view, null, false), bindingComponent);
    }

    public static ProductMoreLvItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProductMoreLvItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for the layout, and the cast relies on that layout
        // being tied to this class.
        return (ProductMoreLvItemViewBinding) DataBindingUtil.<ProductMoreLvItemViewBinding>inflate(inflater, R.layout.product_more_lv_item_view, root, attachToRoot, bindingComponent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit is set, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags with 0x2. The 0x3 mask in executeBindings still updates
            // every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public MoreProductViewModel getProduct() {
        return mProduct;
    }

    public void setProduct(MoreProductViewModel product) {
        this.mProduct = product;
        synchronized (this) {
            // Marks the product as changed; the views refresh on the scheduled pass, not in this
            // call.
            mDirtyFlags |= 0x1L;
        }
        // 10 is the id that setVariable also uses for this variable.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field-change callbacks never trigger a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 10 is handled. A wrong type under that id fails the cast, and null clears the
        // product.
        switch (variableId) {
            case 10:
                setProduct((MoreProductViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and reset together under the lock, so bits set during this pass
            // are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvivel.mibao.viewModels.MoreProductViewModel product = mProduct;
        java.lang.String productName = null;
        java.lang.String productPrice = null;
        java.lang.String productLeaseType = null;
        java.lang.String productDisplayRent = null;
        java.lang.String productImageUrl = null;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the product is
        // read.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null product leaves all five values null, and those nulls are still written below.
            if (product != null) {
                // read product.name
                productName = product.getName();
                // read product.price
                productPrice = product.getPrice();
                // read product.leaseType
                productLeaseType = product.getLeaseType();
                // read product.displayRent
                productDisplayRent = product.getDisplayRent();
                // read product.imageUrl
                productImageUrl = product.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.pelvivel.mibao.viewModels.MoreProductViewModel.loadImage(this.mboundView1, productImageUrl);
            TextViewBindingAdapter.setText(this.mboundView2, productName);
            // The texts are filled in slot order, which is not the order the values were read:
            // slot 3 gets rent, slot 4 lease type and slot 5 price.
            TextViewBindingAdapter.setText(this.mboundView3, productDisplayRent);
            TextViewBindingAdapter.setText(this.mboundView4, productLeaseType);
            TextViewBindingAdapter.setText(this.mboundView5, productPrice);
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
