/*
 * Binds goods items to rows through the base recycler adapter and makes each row open the
 * self-support goods details screen for that item. The item's id travels in a Bundle under
 * "GOODS_ID". The context is kept to start that screen and is cast to Activity on click.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.cloud.core.databinding.BaseRecycleAdapter;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.databinding.ItemCommonProductBinding;
import com.pelvivel.mibao.ui.SelfSupportGoodsDetailsActivity;
import com.pelvivel.mibao.viewModels.GoodsViewModel;

import java.util.List;

public class CommonProductAdapter extends BaseRecycleAdapter {

    private Context context;

    public CommonProductAdapter(Context context, List dataList, int layoutId, int brId) {
        super(context, dataList, layoutId, brId);
        this.context = context;
    }

    @Override
    protected void bindViewHolder(ViewDataBinding binding, int brId, int position) {
        // The cast assumes the layoutId given to the constructor inflates an
        // ItemCommonProductBinding.
        bindItem((ItemCommonProductBinding) binding, brId, position);
    }

    protected void bindItem(ItemCommonProductBinding binding, int brId, int position) {
        super.bindViewHolder(binding, brId, position);
        // The model is read back from the binding after the base class has set it, so the super
        // call above must run first.
        final GoodsViewModel goodsViewModel = binding.getItemModel();
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The details screen receives the id only, under the "GOODS_ID" key, not the whole
                // model.
                bundle.putInt("GOODS_ID", goodsViewModel.getId());
                RedirectUtils.startActivity((Activity) context, SelfSupportGoodsDetailsActivity.class, bundle);
            }
        });
    }
}
