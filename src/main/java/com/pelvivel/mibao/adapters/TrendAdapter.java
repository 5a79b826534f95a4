/*
 * Drives the horizontal trend-brand section of a vlayout home page and tracks whether the user
 * follows each brand. getSubAdapter must be called first, because it stores the VLayoutUtils that
 * every later refresh goes through. notifyDataSetChanged then hands in the shop list; for a
 * logged-in user it asks the server for follow states, which land in collectStates and are copied
 * onto the items by refreshConcern. Tapping the follow label sends a follow toggle request, and
 * concernCallback flips the cached state and refreshes again.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.ObjectJudge;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.PixelUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.beans.BaseImageItem;
import com.cloud.resources.sview.SpaceItem;
import com.cloud.resources.vlayout.BaseItemViewHolder;
import com.cloud.resources.vlayout.BaseViewHolder;
import com.cloud.resources.vlayout.OnSubViewListener;
import com.cloud.resources.vlayout.SubAdapter;
import com.cloud.resources.vlayout.VLayoutType;
import com.cloud.resources.vlayout.VLayoutUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.ApiResponse;
import com.pelvivel.mibao.beans.CollectStatus;
import com.pelvivel.mibao.beans.DataListBean;
import com.pelvivel.mibao.beans.ShopItem;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.credit.HomeSectionType;
import com.pelvivel.mibao.api.HomeRequester;
import com.pelvivel.mibao.api.MibaoApi;
import com.pelvivel.mibao.ui.LoginActivity;
import com.pelvivel.mibao.ui.StoreActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 热门新品牌的处理
 */
public class TrendAdapter {

    private Activity activity = null;
    /**
     * Maps merchant id to a followed flag. It is kept across list changes, so states learned
     * earlier are reapplied to later lists that contain the same merchants.
     */
    private HashMap<Integer, Boolean> collectStates = new HashMap<>();
    private MibaoApi collectRequester = new MibaoApi();//关注品牌的api

    private VLayoutUtils vLayoutUtils = null;
    /**
     * The last list passed to notifyDataSetChanged; it is null before the first call, and in that
     * case the callbacks skip refreshing.
     */
    private List<ShopItem> shopList = null;

    public TrendAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * 主页数据绑定
     **/
    private OnSubViewListener<BaseViewHolder<ItemViewHolder>, ItemViewHolder, ShopItem> subViewListener = new OnSubViewListener<BaseViewHolder<ItemViewHolder>, ItemViewHolder, ShopItem>() {
        @Override
        public BaseViewHolder<ItemViewHolder> onCreateHolder(String subKey) {
            ItemViewHolder holder = new ItemViewHolder();
            BaseViewHolder<ItemViewHolder> vh = new BaseViewHolder<>(holder.getContentView());
            vh.setVH(holder);
            return vh;
        }

        @Override
        public void onBindHolder(String subKey, ItemViewHolder holder, ShopItem item) {
            // The label's text, colour and background all follow the model's concern flag, so
            // refreshConcern only needs to update the flags and renotify.
            if (item.isConcern()) {
                holder.trendBrandConcernTv.setText("已关注");
                holder.trendBrandConcernTv.setTextColor(ContextCompat.getColor(activity, R.color.color_bfc5c9));
                holder.trendBrandConcernTv.setBackgroundResource(R.drawable.semicircle_no_concern_bg);
            } else {
                holder.trendBrandConcernTv.setText("+ 关注");
                holder.trendBrandConcernTv.setTextColor(ContextCompat.getColor(activity, R.color.white_color));
                holder.trendBrandConcernTv.setBackgroundResource(R.drawable.semicircle_concern_bg_sp);
            }

            // The item is tagged so that the click reads the model currently shown in this
            // recycled holder.
            holder.trendBrandConcernTv.setTag(item);
            holder.trendBrandConcernTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a cached user, the tap goes to login and no request is sent.
                    if (UserCacheManager.getDefault().isEmptyCache(activity)) {
                        RedirectUtils.startActivity(activity, LoginActivity.class);
                    } else {
                        ShopItem itemModel = (ShopItem) view.getTag();
                        // The result is not applied here; concernCallback toggles the cached state
                        // when the request succeeds.
                        collectRequester.requestMerchantHomeCollects(activity, itemModel.getMerchantId(), concernCallback);
                    }
                }
            });

            //商标的loserImage
            loadImage(item.getShopLogo(), holder.trendBrandRiv, 24);
            holder.trendBrandNameTv.setText(item.getShopName());
            // Cleared first because holders are reused; a shop with fewer than three images would
            // otherwise keep the previous shop's pictures.
            holder.trendBrandOneIv.setImageDrawable(null);
            holder.trendBrandTwoIv.setImageDrawable(null);
            holder.trendBrandThreeIv.setImageDrawable(null);
            if (!ObjectJudge.isNullOrEmpty(item.getImgJson())) {
                // Image sizes are passed in dp; loadImage converts them to pixels.
                int size = 80;
                // At most three preview images are shown; entries past index 2 are skipped, and
                // slots for missing images are left empty.
                for (int i = 0; i < item.getImgJson().size(); i++) {
                    BaseImageItem imageModel = item.getImgJson().get(i);
                    if (i == 0) {
                        loadImage(imageModel.getUrl(), holder.trendBrandOneIv, size);
                    } else if (i == 1) {
                        loadImage(imageModel.getUrl(), holder.trendBrandTwoIv, size);
                    } else if (i == 2) {
                        loadImage(imageModel.getUrl(), holder.trendBrandThreeIv, size);
                    }
                }
            }
        }

        @Override
        public void onHSViewSpace(String subKey, SpaceItem spaceItem) {
            Rect outRect = spaceItem.getOutRect();
            // Gives each card 6dp on both sides, so neighbouring cards sit 12dp apart, plus 15dp
            // below.
            outRect.left = PixelUtils.dip2px(activity, 6);
            outRect.right = PixelUtils.dip2px(activity, 6);
            outRect.bottom = PixelUtils.dip2px(activity, 15);
        }

        @Override
        public void onItemClick(String subKey, View itemView, ShopItem item) {
            // Tapping anywhere else on the card opens the store with its id, name and logo.
            StoreActivity.startStoreActivity(activity, item.getMerchantId(), item.getShopName(), item.getShopLogo());
        }

    };

    /**
     * 刷新关注状态
     **/
    private void refreshConcern(List<ShopItem> shopList) {
        // Only merchants with a known state are updated; the others keep whatever flag they
        // already have.
        for (ShopItem item : shopList) {
            if (collectStates.containsKey(item.getMerchantId())) {
                item.setConcern(collectStates.get(item.getMerchantId()));
            }
        }
        // Redraws the section keyed by the Trend name, which is the same key set on the sub
        // adapter.
        vLayoutUtils.notifyChanged(shopList, HomeSectionType.Trend.name(), false);
    }

    /**
     * 绑定关注
     **/
    private HomeRequester homeCollectCallback = new HomeRequester() {
        @Override
        protected void handleMerchantCollects(DataListBean bean) {
            // A later entry for the same id overwrites an earlier one.
            for (CollectStatus status : bean.getData()) {
                collectStates.put(status.getId(), status.isIsCollect());
            }
            if (!ObjectJudge.isNullOrEmpty(shopList))
                refreshConcern(shopList);
        }
    };

    /**
     * 新品牌
     **/
    public List<ShopItem> getShopListItemList() {
        return shopList;
    }

    /**
     * 初始化
     **/
    public SubAdapter<BaseViewHolder<ItemViewHolder>, ItemViewHolder, ShopItem> getSubAdapter(VLayoutUtils vLayoutUtils) {
        this.vLayoutUtils = vLayoutUtils;
        SubAdapter<BaseViewHolder<ItemViewHolder>, ItemViewHolder, ShopItem> subAdapter = new SubAdapter<>();
        // Starts empty; rows appear only after notifyDataSetChanged pushes a list through
        // vLayoutUtils under the same key.
        subAdapter.setDataList(new ArrayList<>());
        subAdapter.setSubKey(HomeSectionType.Trend.name());
        subAdapter.setOnSubViewListener(subViewListener);
        subAdapter.setVLayoutType(VLayoutType.LinearHorizontal); // 横向滚动
        subAdapter.sethScrollViewHeight(PixelUtils.dip2px(activity, 155));
        subAdapter.setSpanCount(1);
        // The group position comes from the enum's ordinal, so reordering HomeSectionType moves
        // this section.
        subAdapter.setGroupPosition(HomeSectionType.Trend.ordinal());
        return subAdapter;

    }

    /**
     * 给adapter设置数据
     */
    public void notifyDataSetChanged(List<ShopItem> shopList) {
        this.shopList = shopList;
        // For a logged-in user this builds a comma-separated id list: merchants 3 and 17 give
        // "3,17,", and the trailing comma is cut to leave "3,17". An empty list gives an empty
        // buffer and no request.
        if (!UserCacheManager.getDefault().isEmptyCache(activity)) {
            StringBuffer result = new StringBuffer();
            for (ShopItem item : shopList) {
                result.append(String.format("%s,", String.valueOf(item.getMerchantId())));
            }
            if (result.length() > 0) {
                homeCollectCallback.requestHomeMerchantCollects(activity, result.substring(0, result.length() - 1));
            }
        } else {
            // With no user, every brand shows as not followed, whatever collectStates holds.
            for (ShopItem item : shopList) {
                item.setConcern(false);
            }
        }
        // Redraws right away with the current flags; server follow states arrive later through
        // homeCollectCallback, which redraws again.
        vLayoutUtils.notifyChanged(shopList, HomeSectionType.Trend.name(), false);
    }

    /**
     * 加载图片的公用方法
     **/
    private void loadImage(String imgUrl, ImageView loserImage, int width) {
        // An empty url leaves the view untouched, which after the clearing in onBindHolder means
        // it stays blank. The width is given in dp and converted to pixels here.
        if (!TextUtils.isEmpty(imgUrl))
            GlideProcess.load(activity, ImgRuleType.GeometricForWidth, imgUrl, R.drawable.def_bg, PixelUtils.dip2px(activity, width), 0, 0, loserImage);
    }

    /**
     * 关注品牌api的回调函数
     **/
    private OnSuccessfulListener<ApiResponse> concernCallback = new OnSuccessfulListener<ApiResponse>() {
        @Override
        public void onSuccessful(ApiResponse response, String subKey, Object object) {
            // The toggled merchant id comes back as the callback's object; zero or negative values
            // are ignored.
            int id = ConvertUtils.toInt(object);
            if (id>0){
                if (collectStates.containsKey(id)) {
                    // A known state is flipped, so true becomes false. An id with no known state
                    // is stored as false.
                    collectStates.put(id, !collectStates.get(id));
                } else {
                    collectStates.put(id, false);
                }
                if (!ObjectJudge.isNullOrEmpty(shopList)) {
                    refreshConcern(shopList);
                }
            }
        }
    };

    public class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.trend_brand_riv)
        RoundedImageView trendBrandRiv;
        @BindView(R.id.trend_brand_name_tv)
        TextView trendBrandNameTv;
        @BindView(R.id.trend_brand_concern_tv)
        TextView trendBrandConcernTv;
        @BindView(R.id.trend_brand_one_iv)
        ImageView trendBrandOneIv;
        @BindView(R.id.trend_brand_two_iv)
        ImageView trendBrandTwoIv;
        @BindView(R.id.trend_brand_three_iv)
        ImageView trendBrandThreeIv;

        public ItemViewHolder() {
            // Inflated without a parent using the outer activity; ButterKnife then fills the
            // annotated fields through the generated binding class.
            View contentView = View.inflate(activity, R.layout.trend_brand_item_layout, null);
            ButterKnife.bind(this, contentView);
            setContentView(contentView);
        }
    }


}
