/*
 * Lists new-product rows in a vlayout page using Android data binding instead of view lookups.
 * onCreateViewHolder inflates the row through DataBindingUtil, which attaches the binding to the
 * root view. onBindViewHolder gets that binding back from the item view, sets the
 * GoodsItemViewModel for the position and applies it at once. Tapping a row opens the goods detail
 * screen for that item's id. The row count follows the caller's list, which is held by reference.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.cloud.core.ObjectJudge;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.ui.SelfSupportGoodsDetailsActivity;
import com.pelvivel.mibao.viewModels.GoodsItemViewModel;

import java.util.List;

public class StoreNewProductAdapter extends DelegateAdapter.Adapter<StoreNewProductAdapter.ProductViewHolder> {

    private LayoutHelper layoutHelper;
    private Context context;
    private List<GoodsItemViewModel> products;

    public StoreNewProductAdapter(Context context, LayoutHelper layoutHelper, List<GoodsItemViewModel> products) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.products = products;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row of this adapter reports type 4.
        return 4;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil is what lets DataBindingUtil.getBinding find this
        // binding again in onBindViewHolder.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_vl_store_new, parent, false);
        return new ProductViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        // The binding lives on the item view, so the holder needs no fields of its own.
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        //6 为布局中绑定变量的id
        binding.setVariable(6, products.get(position));
        // Applies the new value now rather than on the next frame, so a recycled row does not
        // briefly show the previous item.
        binding.executePendingBindings();
        // A new listener replaces the previous one on each bind. It captures the bound position
        // and reads the products list again when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsItemViewModel goodsItem = products.get(position);
                if (goodsItem != null) {
                    Bundle bundle = new Bundle();
                    // The id is sent under the key GOODS_ID, and the context given to the
                    // constructor has to be an Activity for the cast below.
                    bundle.putInt("GOODS_ID", goodsItem.getId());
                    RedirectUtils.startActivity((Activity) context, SelfSupportGoodsDetailsActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so onBindViewHolder is never asked to read from
        // it.
        return ObjectJudge.isNullOrEmpty(products) ? 0 : products.size();
    }

    /**
     * Holds nothing extra, because the row's views are reached through the data binding stored on
     * itemView.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        public ProductViewHolder(View itemView) {
            super(itemView);
        }
    }
}
