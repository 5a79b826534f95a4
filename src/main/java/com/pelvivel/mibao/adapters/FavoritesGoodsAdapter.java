/*
 * Binds favourite-goods rows. Tapping a row opens the self-support goods details screen for that
 * goods id, and tapping the delete label passes the row's model to the owning fragment's delGoods.
 * The row position is written onto each model during binding.
 */
package com.pelvivel.mibao.adapters;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.cloud.core.databinding.BaseListAdapter;
import com.cloud.core.events.ClickEvent;
import com.cloud.core.logger.Logger;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.databinding.FavoritesGoodsItemViewBinding;
import com.pelvivel.mibao.fragments.FavoritesGoodsFragment;
import com.pelvivel.mibao.ui.SelfSupportGoodsDetailsActivity;
import com.pelvivel.mibao.viewModels.GoodsItemModel;

import java.util.List;

/**
 *
 * 移除产品
 **/

public class FavoritesGoodsAdapter extends BaseListAdapter {

    private FavoritesGoodsFragment fragment = null;

    public FavoritesGoodsAdapter(FavoritesGoodsFragment fragment, List<GoodsItemModel> datas, int itemFragmentLayoutId, int viewHandel) {
        // The fragment's activity serves as the context, so the fragment must be attached when the
        // adapter is built.
        super(fragment.getActivity(), datas, itemFragmentLayoutId, viewHandel);
        this.fragment = fragment;
    }

    @Override
    protected void getItemView(int position, ViewDataBinding binding) {
        bindItem(position, (FavoritesGoodsItemViewBinding) binding);
    }

    protected void bindItem(final int position, final FavoritesGoodsItemViewBinding binding) {
        try {
            final GoodsItemModel goodsItem = (GoodsItemModel) getItem(position);
            // Keeps the model's stored position in step with where it is currently displayed.
            goodsItem.setDataPosition(position);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The id is narrowed to int, so a value outside the int range would be
                    // truncated.
                    bundle.putInt("GOODS_ID", (int) goodsItem.getGoodsId());//产品 ID
                    RedirectUtils.startActivity(fragment.getActivity(), SelfSupportGoodsDetailsActivity.class, bundle);
                }
            });

            // The delete handler reads the model from the tag at click time, so a recycled view
            // deletes the item it is currently showing.
            binding.delTv.setTag(goodsItem);
            binding.delTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Repeated taps on this view id inside the fast-click window are dropped, so a
                    // burst of taps sends one deletion request.
                    if (!ClickEvent.isFastDoubleClick(view.getId())) {
                        GoodsItemModel itemModel = (GoodsItemModel) view.getTag();
                        fragment.delGoods(itemModel);
                    }
                }
            });
        } catch (Exception e) {
            // Any binding failure, such as an item that is not a GoodsItemModel, is logged, and
            // the row is left partly bound.
            Logger.L.error(e);
        }

    }


}
