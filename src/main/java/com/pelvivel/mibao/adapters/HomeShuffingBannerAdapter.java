/*
 * Supplies the home page's banner section: one carousel whose pages show banner images sized to
 * the screen width, with clicks routed to GoNavigator. onCreateHolder builds the carousel and
 * keeps it in bannerHolder. onBindHolder fills it from a BannerGroup. onPause and onResume stop
 * and restart auto-play, and do nothing until a holder has been created.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.shuffling.ShufflingBannerView;
import com.cloud.core.ObjectJudge;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.GlobalUtils;
import com.cloud.core.utils.PixelUtils;
import com.cloud.resources.vlayout.BaseItemViewHolder;
import com.cloud.resources.vlayout.BaseViewHolder;
import com.cloud.resources.vlayout.OnSubViewListener;
import com.cloud.resources.vlayout.SubAdapter;
import com.cloud.resources.vlayout.VLayoutType;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.BannerItem2;
import com.pelvivel.mibao.credit.HomeSectionType;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.GoNavigator;
import com.pelvivel.mibao.utils.ScaleInTransformer;
import com.youth.banner.listener.OnBannerListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页::转盘
 */

public class HomeShuffingBannerAdapter {
    private Activity activity=null;
    private String subKey="";
    /**
     * The most recently created holder, kept so the lifecycle methods can reach its banner; each
     * new holder replaces it.
     */
    private HomeShuffingBannerItemViewHolder bannerHolder=null;
    private List<BannerItem2> bannerItems=new ArrayList<>();
    public HomeShuffingBannerAdapter(Activity activity, String subKey){
        this.activity=activity;
        this.subKey=subKey;
    }

    public class HomeShuffingBannerItemViewHolder extends BaseItemViewHolder{
        @BindView(R.id.banner)
        ShufflingBannerView banner;

        public HomeShuffingBannerItemViewHolder(){
            View view=View.inflate(activity,R.layout.home_shuffling_banner_view,null);
            ButterKnife.bind(this,view);
            super.setContentView(view);
        }
    }

    /**
     * 生命周期
     */

    public void onPause(){
        if(bannerHolder!=null){
            bannerHolder.banner.stopAutoPlay();
        }
    }

    public void onResume(){
        if(bannerHolder!=null){
            // Each resume sets a 4000 ms interval before auto-play restarts.
            bannerHolder.banner.setDelayTime(4000);
            bannerHolder.banner.startAutoPlay();
        }
    }

    private OnSubViewListener<BaseViewHolder<HomeShuffingBannerItemViewHolder>, HomeShuffingBannerItemViewHolder, BannerGroup> subViewListener = new OnSubViewListener<BaseViewHolder<HomeShuffingBannerItemViewHolder>, HomeShuffingBannerItemViewHolder, BannerGroup>() {
        @Override
        public BaseViewHolder<HomeShuffingBannerItemViewHolder> onCreateHolder(String subKey) {
            // Stored in the field as well as returned, which is what lets onPause and onResume
            // control this banner.
            bannerHolder=new HomeShuffingBannerItemViewHolder();
            bannerHolder.banner.instance(2.0);
            ViewPager viewPager=(ViewPager)bannerHolder.banner.findViewById(R.id.bannerViewPager);
            viewPager.setPageMargin(PixelUtils.dip2px(activity,12));
            bannerHolder.banner.setOffscreenPageLimit(3);
            List<String> tempList=new ArrayList<>();
            // A single placeholder entry lets the banner start before any banner data is bound;
            // onBindHolder later replaces it with real URLs.
            tempList.add("empty");
            bannerHolder.banner.setImages(tempList);
            bannerHolder.banner.start();


            BaseViewHolder<HomeShuffingBannerItemViewHolder> baseViewHolder=new BaseViewHolder<HomeShuffingBannerItemViewHolder>(bannerHolder.getContentView());
            baseViewHolder.setVH(bannerHolder);
            return baseViewHolder;
        }

        @Override
        public void onBindHolder(String subKey, HomeShuffingBannerItemViewHolder bannerHolder, BannerGroup bannerGroup) {
            // A null or empty banner list leaves the placeholder or the previously bound images
            // showing.
            if(!ObjectJudge.isNullOrEmpty(bannerGroup.getBannerItems())) {
                bannerHolder.banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int i) {
                        // The click index is used directly on this list. That works because the
                        // URLs below are built in the same order as the list.
                        if (!ObjectJudge.isNullOrEmpty(bannerGroup.getBannerItems())) {
                            BannerItem2 bannerItem= bannerGroup.getBannerItems().get(i);
                            GoNavigator.getInstance().startActivity(activity,bannerItem);
                         }
                    }
                });

                List<String> bannerUrls=new ArrayList<>();
                int bannerWidth= GlobalUtils.getScreenWidth(activity);
                for (BannerItem2 item:bannerGroup.getBannerItems()){
                    String urlFormat= CommonHelper.getImgUrlFormat(item.getImgUrl(), ImgRuleType.GeometricForWidth.getRule(activity));
                    // String.valueOf matters here: MessageFormat would format an int width of 1080
                    // as "1,080" in many locales, whereas passing a string puts "1080" into
                    // argument 0.
                    bannerUrls.add(MessageFormat.format(urlFormat, String.valueOf(bannerWidth)));
                }

                bannerHolder.banner.bind(bannerUrls);
                bannerHolder.banner.setPageTransformer(true, new ScaleInTransformer());
            }
        }
    };

    /**
     * Returns a single-object section whose data item starts as an empty BannerGroup, so binding
     * changes nothing until banner items are set on it. Its group position is the Banner
     * constant's ordinal.
     */
    public SubAdapter<BaseViewHolder<HomeShuffingBannerItemViewHolder>, HomeShuffingBannerItemViewHolder, BannerGroup> getSubAdapter(){
        SubAdapter<BaseViewHolder<HomeShuffingBannerItemViewHolder>, HomeShuffingBannerItemViewHolder, BannerGroup> subAdapter=new SubAdapter<>();
        subAdapter.setDataItem(new BannerGroup());
        subAdapter.setSubKey(subKey);
        subAdapter.setOnSubViewListener(subViewListener);
        subAdapter.setVLayoutType(VLayoutType.SingleObject);
        subAdapter.setGroupPosition(HomeSectionType.Banner.ordinal());
        return subAdapter;
    }

    /**
     * The section's one data item, wrapping the banner list; the list is null until it is set.
     */
    public static class BannerGroup{
        private List<BannerItem2> bannerItems=null;

        public List<BannerItem2> getBannerItems() {
            return bannerItems;
        }

        public void setBannerItems(List<BannerItem2> bannerItems) {
            this.bannerItems = bannerItems;
        }
    }


}
