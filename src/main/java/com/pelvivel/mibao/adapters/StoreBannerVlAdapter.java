/*
 * Shows one vlayout row holding an image carousel of banner goods, and opens a goods detail screen
 * when a banner is tapped. The caller supplies the layout helper and the goods list, and the list
 * is kept by reference. onBindViewHolder sizes the carousel container from the screen width and
 * builds a sized image URL for each goods item. It hands those URLs to the banner view and then
 * sets the click listener. The listener reads goodsList again at tap time, so it indexes whatever
 * the caller's list holds then.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.cloud.basicfun.shuffling.ShufflingBannerView;
import com.cloud.core.ObjectJudge;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.GlobalUtils;
import com.cloud.core.utils.PixelUtils;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.BannerGoods;
import com.pelvivel.mibao.ui.SelfSupportGoodsDetailsActivity;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.ScaleInTransformer;
import com.youth.banner.listener.OnBannerListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class StoreBannerVlAdapter extends DelegateAdapter.Adapter<StoreBannerVlAdapter.StoreBannerVH> {

    private LayoutHelper layoutHelper;
    private Context context;
    private List<BannerGoods> goodsList;
    /**
     * Reused across binds and rebuilt from goodsList each time the row is bound.
     */
    private List<String> imageUrls = new ArrayList<>();

    public StoreBannerVlAdapter(Context context, LayoutHelper layoutHelper, List<BannerGoods> goodsList) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.goodsList = goodsList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row of this adapter reports type 1, apart from the constants 2 to 5 returned by
        // the other store adapters.
        return 1;
    }

    @Override
    public StoreBannerVH onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_vl_store_banner, parent, false);
        return new StoreBannerVH(view);
    }

    @Override
    public void onBindViewHolder(final StoreBannerVH holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.storeBannerRl.getLayoutParams();
        int screenWidth = GlobalUtils.getScreenWidth(context);
        // Keeps a 375:125 width-to-height ratio. On a 1080-pixel-wide screen the height is 1080 *
        // 125 / 375 = 360. Multiplying first keeps integer division from rounding the ratio down
        // to zero.
        layoutParams.height = (screenWidth * 125 / 375);
        holder.storeBannerRl.setLayoutParams(layoutParams);

        // Reaches into the banner view for its inner ViewPager by id to set the spacing between
        // pages.
        ViewPager viewPager = holder.storeBanner.findViewById(R.id.bannerViewPager);
        viewPager.setPageMargin(PixelUtils.dip2px(context, 10));//设置page间间距

        // With a null or empty list the banner keeps the images it already had, but the click
        // listener below is still set.
        if (!ObjectJudge.isNullOrEmpty(goodsList)) {
            // Without this clear, URLs from an earlier bind would stay in the field list and be
            // shown again.
            imageUrls.clear();
            for (BannerGoods bannerGoods : goodsList) {
                // CommonHelper wraps the goods image URL in the image-rule format. MessageFormat
                // then fills that format's placeholders with the screen width and the number 4, in
                // that order.
                imageUrls.add(MessageFormat.format(CommonHelper.getImgUrlFormat(bannerGoods.getImgUrl(), ImgRuleType.GeometricRoundedCornersForWidth.getRule(context)), String.valueOf(screenWidth), String.valueOf(4)));
            }
            holder.storeBanner.bind(imageUrls);//轮播图列表
            holder.storeBanner.setPageTransformer(true, new ScaleInTransformer());
        }

        // The tap position is used as an index into goodsList. This relies on imageUrls having
        // been built one-to-one, in order, from that same list.
        holder.storeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BannerGoods bannerGoods = goodsList.get(position);
                if (bannerGoods != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("GOODS_ID", bannerGoods.getGoodsId());
                    // The goods id travels in the extras under the key GOODS_ID, and the context
                    // given to the constructor has to be an Activity for this cast.
                    RedirectUtils.startActivity((Activity) context, SelfSupportGoodsDetailsActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Holds the carousel and the RelativeLayout whose height is set at bind. ButterKnife.bind
     * fills both fields from the item view.
     */
    class StoreBannerVH extends RecyclerView.ViewHolder {
        @BindView(R.id.store_banner)
        ShufflingBannerView storeBanner;
        @BindView(R.id.store_banner_rl)
        RelativeLayout storeBannerRl;

        public StoreBannerVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // Always one row, however many goods there are: the goods become pages inside the single
        // carousel.
        return 1;
    }

}
