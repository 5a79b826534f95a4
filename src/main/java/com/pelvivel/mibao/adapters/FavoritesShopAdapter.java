/*
 * Binds each row of a favourite-shops list to its ShopViewModel2 and wires two tap actions per
 * row. getItemView hands every binding to bindShopItem, which reads the row's model and attaches
 * the handlers. Tapping the row opens the store screen for that merchant. Tapping the delete label
 * passes the model back to the owning FavoritesShopFragment through delShops. The fragment
 * supplies both the Activity given to the base adapter and the target of those callbacks.
 */
package com.pelvivel.mibao.adapters;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cloud.core.databinding.BaseListAdapter;
import com.cloud.core.events.ClickEvent;
import com.cloud.core.logger.Logger;
import com.pelvivel.mibao.databinding.FavoritesShopItemViewBinding;
import com.pelvivel.mibao.fragments.FavoritesShopFragment;
import com.pelvivel.mibao.ui.StoreActivity;
import com.pelvivel.mibao.viewModels.ShopViewModel2;

import java.util.List;

public class FavoritesShopAdapter extends BaseListAdapter {
    /**
     * Kept so the click handlers can reach the hosting activity and call back into the fragment's
     * delete logic.
     */
    private FavoritesShopFragment fragment = null;

    public FavoritesShopAdapter(FavoritesShopFragment fragment,
                                List<ShopViewModel2> dataList,
                                int layoutId,
                                int bVariableId) {

        super(fragment.getActivity(), dataList, layoutId, bVariableId);
        this.fragment = fragment;

    }

    protected void bindShopItem(final int position, FavoritesShopItemViewBinding binding) {
        try {

            final ShopViewModel2 shopViewModel = (ShopViewModel2) this.getItem(position);
            // Writes the row index onto the model on every bind.
            shopViewModel.setDataPosition(position);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StoreActivity.startStoreActivity(fragment.getActivity(), shopViewModel.getMerchantId(), shopViewModel.getShopName(), shopViewModel.getShopLogo());
                }
            });

            // The delete handler reads its model back from this tag, so the tag must be set before
            // any tap can reach that listener.
            binding.delTv.setTag(shopViewModel);
            binding.delTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A rapid repeat tap on the same view id is ignored, so one gesture cannot
                    // send two delete requests.
                    if (ClickEvent.isFastDoubleClick(view.getId()))
                        return;
                    ShopViewModel2 model = (ShopViewModel2) view.getTag();
                    fragment.delShops(model);
                }
            });

        } catch (Exception ex) {


            // Any failure, such as an item that is not a ShopViewModel2, is logged and the row
            // keeps whatever listeners were attached before it.
            Logger.L.error(ex);
        }
    }

    @Override
    protected void getItemView(int position, ViewDataBinding convertBinding) {
        bindShopItem(position, (FavoritesShopItemViewBinding) convertBinding);

    }
}
