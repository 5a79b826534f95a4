/*
 * Shows shop goods in a data-bound recycler list and makes each item open the goods details
 * screen. bindViewHolder casts the binding to the item layout's binding and lets the base class
 * bind the data. It then sizes the image as a square and sets the click handler.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.cloud.core.databinding.BaseRecycleAdapter;
import com.cloud.core.utils.GlobalUtils;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.databinding.ShopGoodsItemLayoutBinding;
import com.pelvivel.mibao.ui.SelfSupportGoodsDetailsActivity;
import com.pelvivel.mibao.viewModels.GoodsViewModel;

import java.util.List;

/**
 * 店铺商品列表数据适配器
 */

public class ShopGoodsAdapter extends BaseRecycleAdapter {

    private Activity activity = null;

    public ShopGoodsAdapter(Activity activity, List<GoodsViewModel> datalist, int layoutId, int variableId) {
        super(activity, datalist, layoutId, variableId);
        this.activity = activity;
    }

    @Override
    protected void bindViewHolder(ViewDataBinding databinding, int viewType, int position) {
        this.bindItem((ShopGoodsItemLayoutBinding) databinding, viewType, position);
    }

    protected void bindItem(final ShopGoodsItemLayoutBinding binding, int viewType, final int position) {

        super.bindViewHolder(binding, viewType, position);

        ViewGroup.LayoutParams layoutParams = binding.shopGoodsIv.getLayoutParams();

        // Width and height are both half of what remains after taking 36 from the screen width
        // GlobalUtils returns; e.g. 1080 gives (1080 - 36) / 2 = 522, with integer division
        // dropping any half.
        layoutParams.height = layoutParams.width = (GlobalUtils.getScreenWidth(activity) - 36) / 2;

        binding.shopGoodsIv.setLayoutParams(layoutParams);

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The item is looked up at click time, using the position captured when the row
                // was bound. Its id is passed under the GOODS_ID key.
                GoodsViewModel currentItem = (GoodsViewModel) getDatalist().get(position);

                if (null != currentItem) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("GOODS_ID", currentItem.getId());
                    RedirectUtils.startActivity(activity, SelfSupportGoodsDetailsActivity.class, bundle);
                }
            }
        });
    }

}
