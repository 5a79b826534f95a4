/*
 * Shows one recommendation row in a vlayout page: a title above a horizontally scrolling list of
 * priced goods. Each bind builds a new horizontal LinearLayoutManager and a new inner
 * RecommendProductAdapter over the products list, and sets both on the nested RecyclerView. The
 * inner adapter takes row inflation and binding from BaseRecycleAdapter. It only adds a click
 * handler that opens the goods detail screen, reading the goods id from the outer adapter's
 * products list by position. Both adapters work on the same list passed to the constructor.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.cloud.core.databinding.BaseRecycleAdapter;
import com.cloud.core.databinding.BindingViewHolder;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.databinding.ItemRvStoreRecommendBinding;
import com.pelvivel.mibao.ui.SelfSupportGoodsDetailsActivity;
import com.pelvivel.mibao.viewModels.GoodsPriceModel;

import java.util.List;

public class StoreRecommendProductVlAdapter extends DelegateAdapter.Adapter<StoreRecommendProductVlAdapter.RecommendVH> {

    private LayoutHelper layoutHelper;
    private Context context;
    /**
     * Starts empty. The constructor and setTitle replace it.
     */
    private String title = "";
    private List<GoodsPriceModel> products;

    public StoreRecommendProductVlAdapter(Context context, LayoutHelper layoutHelper, String title, List<GoodsPriceModel> products) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.title = title;
        this.products = products;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row of this adapter reports type 2.
        return 2;
    }

    @Override
    public RecommendVH onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_vl_store_recommend, parent, false);
        return new RecommendVH(view);
    }

    @Override
    public void onBindViewHolder(RecommendVH holder, int position) {
        // Unlike the column adapter, the title is written even when empty, so a recycled row never
        // keeps an old title.
        holder.recommendTitleTv.setText(title);

        // A new manager and adapter are created on every bind. They replace whatever an earlier
        // bind set on this recycled RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.storeRecommendItemRv.setLayoutManager(layoutManager);
        // Stops the inner horizontal list from passing its scroll on to the enclosing page.
        holder.storeRecommendItemRv.setNestedScrollingEnabled(false);
        // The inner adapter gets the same products list by reference, so its positions match the
        // list read in the click handler.
        RecommendProductAdapter recommendProductAdapter = new RecommendProductAdapter(context, products);
        holder.storeRecommendItemRv.setAdapter(recommendProductAdapter);
        recommendProductAdapter.notifyDataSetChanged();
    }

    class RecommendVH extends RecyclerView.ViewHolder {
        @BindView(R.id.recommend_title_tv)
        TextView recommendTitleTv;
        @BindView(R.id.store_recommend_item_rv)
        RecyclerView storeRecommendItemRv;

        public RecommendVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // One row. The goods count only affects the nested list inside it.
        return 1;
    }

    /**
     * Only stores the value. The row shows it on its next bind, which the caller has to trigger.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Reuses BaseRecycleAdapter for inflation and binding, passing the row layout and the variable
     * id from the constructor below.
     */
    private class RecommendProductAdapter extends BaseRecycleAdapter<GoodsPriceModel, ItemRvStoreRecommendBinding> {

        public RecommendProductAdapter(Context context, List<GoodsPriceModel> datas) {
            //6 为布局中绑定变量的id
            super(context, datas, R.layout.item_rv_store_recommend, 6);
        }

        @Override
        public void onBindViewHolder(BindingViewHolder<ItemRvStoreRecommendBinding> holder, final int position) {
            // The base class binds the GoodsPriceModel for this position first, and the click
            // listener is then set on the row.
            super.onBindViewHolder(holder, position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads through the outer adapter's list. That list is the one handed to this
                    // adapter as datas, so the same position gives the same goods.
                    GoodsPriceModel goodsPrice = StoreRecommendProductVlAdapter.this.products.get(position);
                    if (goodsPrice != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("GOODS_ID", goodsPrice.getId());
                        // The goods id goes in the extras under GOODS_ID, and the outer context
                        // has to be an Activity for this cast.
                        RedirectUtils.startActivity((Activity) StoreRecommendProductVlAdapter.this.context, SelfSupportGoodsDetailsActivity.class, bundle);
                    }
                }
            });

        }
    }
}
