/*
 * Binds each nearby shop row. Each row gets a grid of the shop's goods that opens a good's detail
 * screen when tapped, a coupon tag strip shown only when the shop has coupons, and a title click
 * that opens the shop's store screen. getItemView passes the typed binding to bindItemView, which
 * runs the base binding itself before reading the row's ShopViewModel. Three fixed listeners open
 * the first, second or third good of the ShopViewModel stored in the clicked view's tag.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.AdapterView;

import com.cloud.core.ObjectJudge;
import com.cloud.core.databinding.BaseListAdapter;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.resources.flows.TagProperties;
import com.pelvivel.mibao.beans.ShopListItem;
import com.pelvivel.mibao.databinding.NearbyMerchantItemLayoutBinding;
import com.pelvivel.mibao.ui.SelfSupportGoodsDetailsActivity;
import com.pelvivel.mibao.ui.StoreActivity;
import com.pelvivel.mibao.viewModels.ShopViewModel;

import java.util.List;

/**
 * 描 述：附近商家列表视图适配器，包括商家第一个商品，第二个商品，第三个商品项也要处理
 */
public class NearMerchantAdapter extends BaseListAdapter {
    private Context context;

    public NearMerchantAdapter(Context context, List data, int layout, int viewResource) {
        super(context, data, layout, viewResource);
        this.context = context;
    }

    /**
     * 构建item子项(即GridView)
     *
     * @param itemModel            列表项数据模型
     * @param itemViewBinding      列表项视图绑定对象
     */
    private void bindGoodList(final ShopViewModel itemModel, NearbyMerchantItemLayoutBinding itemViewBinding) {
        // A new child adapter is built over the shop's goods on every bind. The click handler
        // reads the good at the clicked position from that same list to get its name and id.
        MerchantItemChildAdapter gridAdapter = new MerchantItemChildAdapter(context, itemModel.getGoodList());
        itemViewBinding.itemChildGv.setAdapter(gridAdapter);
        itemViewBinding.itemChildGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long cacheId) {
                SelfSupportGoodsDetailsActivity.startSelfSupportGoodsDetailsActivity((Activity) context, itemModel.getGoodList().get(position).getName(), itemModel.getGoodList().get(position).getId(), 0);
            }
        });
    }

    @Override
    protected void getItemView(int position, ViewDataBinding itemViewBinding) {
        // The base getItemView is not called here because bindItemView calls it itself.
        bindItemView(position, (NearbyMerchantItemLayoutBinding) itemViewBinding);
    }

    protected void bindItemView(int position, NearbyMerchantItemLayoutBinding itemViewBinding) {
        super.getItemView(position, itemViewBinding);
        // Row data is cast directly to ShopViewModel, so the list must hold only that type.
        final ShopViewModel itemModel = (ShopViewModel) getItem(position);
        // A shop with no goods gets an empty grid, and its coupons and title click are still
        // rebound, so a recycled row does not keep the previous shop's grid, tags or click handler.
        if (ObjectJudge.isNullOrEmpty(itemModel.getGoodList())) {
            itemViewBinding.itemChildGv.setAdapter(null);
            itemViewBinding.itemChildGv.setOnItemClickListener(null);
        } else {
            // 子项商品列表构建
            bindGoodList(itemModel, itemViewBinding);
        }

        // 绑定优惠券属性
        if (!ObjectJudge.isNullOrEmpty(itemModel.getBonusList())) {
            // The tag strip is cleared only when there are coupons; otherwise its container is
            // hidden. Each coupon adds only its name as tag text.
            itemViewBinding.couponPropertyLl.setVisibility(View.VISIBLE);
            itemViewBinding.couponPropertyTv.clearAllTags();
            for (ShopListItem.Bonus bonus : itemModel.getBonusList()) {
                TagProperties propertie = itemViewBinding.couponPropertyTv.getDefaultTagProperties();
                propertie.setText(bonus.getName());
                itemViewBinding.couponPropertyTv.addItem(propertie);
            }
        } else {
            itemViewBinding.couponPropertyLl.setVisibility(View.GONE);
        }

        // 商家名称点击
        itemViewBinding.nearbyMerchantTitleRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shop id is converted to int for the store screen, with 0 as the second
                // argument.
                StoreActivity.startStoreActivity((Activity) context, ConvertUtils.toInt(itemModel.getId()), 0);
            }
        });
    }

    /**
     * 商品第一个项点击事件处理程序
     */
    private View.OnClickListener firstGoodClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Expects the tag to be a ShopViewModel with at least one good, and opens that shop's
            // first good.
            ShopViewModel itemModel = (ShopViewModel) v.getTag();
            SelfSupportGoodsDetailsActivity.startSelfSupportGoodsDetailsActivity((Activity) context, itemModel.getGoodList().get(0).getName(), itemModel.getGoodList().get(0).getId(), 0);
        }
    };
    /**
     * 商品第二个项点击事件处理程序
     */
    private View.OnClickListener secondGoodClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Needs at least two goods in the tagged shop's list; opens the second one.
            ShopViewModel itemModel = (ShopViewModel) v.getTag();
            SelfSupportGoodsDetailsActivity.startSelfSupportGoodsDetailsActivity((Activity) context, itemModel.getGoodList().get(1).getName(), itemModel.getGoodList().get(1).getId(), 0);
        }
    };
    /**
     * 商品第三个项点击事件处理程序
     */
    private View.OnClickListener thirdGoodClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Needs at least three goods in the tagged shop's list; opens the third one.
            ShopViewModel itemModel = (ShopViewModel) v.getTag();
            SelfSupportGoodsDetailsActivity.startSelfSupportGoodsDetailsActivity((Activity) context, itemModel.getGoodList().get(2).getName(), itemModel.getGoodList().get(2).getId(), 0);
        }
    };
}
