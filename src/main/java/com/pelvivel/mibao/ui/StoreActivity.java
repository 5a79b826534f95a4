/*
 * Shows one merchant's store page: a collapsing header with logo, name, background and on-shelf
 * count, a three-tab pager of home, all-goods and updates pages, and follow, chat, search and back
 * actions. onCreate binds the views and then calls loadData, which reads the merchant id from the
 * launch bundle (scan JSON or a plain id) and starts the shop-info and follow-state requests.
 * initViewPager then builds the fragments, which need that id. Replies come back through the
 * overridden handlers of shopPresenter, which fill the header, set the follow icon and show the
 * scan-coupon popup. Pull-to-refresh runs loadData again and reloads only the selected tab.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseFragmentActivity;
import com.cloud.basicfun.beans.FlagEvent;
import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.beans.MapEntry;
import com.cloud.core.enums.DialogButtonsEnum;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.enums.RuleParams;
import com.cloud.core.logger.Logger;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.utils.GlobalUtils;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.PixelUtils;
import com.cloud.core.utils.ToastUtils;
import com.cloud.core.utils.ValidUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.beans.TagsItem;
import com.cloud.resources.enums.MsgBoxClickButtonEnum;
import com.cloud.resources.magicindicator.MagicIndicator;
import com.cloud.resources.magicindicator.ViewPagerHelper;
import com.cloud.resources.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.cloud.resources.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.cloud.resources.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.cloud.resources.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.cloud.resources.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.cloud.resources.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.cloud.resources.refresh.SmartRefreshLayout;
import com.cloud.resources.refresh.api.RefreshLayout;
import com.cloud.resources.refresh.listener.OnRefreshListener;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.StoreFragmentAdapter;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.api.MibaoApi;
import com.pelvivel.mibao.beans.ActivityUserInfo;
import com.pelvivel.mibao.beans.ApiResponse;
import com.pelvivel.mibao.beans.ListResponse;
import com.pelvivel.mibao.beans.ShopInfo2;
import com.pelvivel.mibao.fragments.AllGoodsFragment;
import com.pelvivel.mibao.fragments.StoreHomeFragment;
import com.pelvivel.mibao.fragments.StoreTrendsFragment;
import com.pelvivel.mibao.icons.IconTextView;
import com.pelvivel.mibao.scan.ScanResult;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.widgets.ScaleTransitionPagerTitleView;
import com.pelvivel.mibao.widgets.ScanCouponPopup;
import com.pelvivel.mibao.widgets.ServiceMessageBox;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 店铺详情
 */
public class StoreActivity extends BaseFragmentActivity implements StoreHomeFragment.StoreFragmentInteractionListener {

    @BindView(R.id.store_bg)
    ImageView storeBg;
    @BindView(R.id.store_srl)
    SmartRefreshLayout storeSrl;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.renting_number_tv)
    TextView rentingNumberTv;
    @BindView(R.id.communication_itv)
    IconTextView communicationItv;
    @BindView(R.id.store_info_rl)
    RelativeLayout storeInfoRl;
    @BindView(R.id.store_avatar)
    RoundedImageView storeAvatar;
    @BindView(R.id.store_title_tv)
    TextView storeTitleTv;
    @BindView(R.id.store_mic)
    MagicIndicator storeMic;
    @BindView(R.id.store_abl)
    AppBarLayout storeAbl;
    @BindView(R.id.store_vp)
    ViewPager storeVp;
    @BindView(R.id.store_attention_itv)
    IconTextView storeAttentionItv;
    @BindView(R.id.store_search_itv)
    IconTextView storeSearchItv;
    @BindView(R.id.communication_ll)
    LinearLayout communicationLl;

    /**
     * Tab titles for the indicator; position i must match fragments position i: 0 home, 1 all
     * goods, 2 updates.
     */
    private List<TagsItem> tags = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private StoreFragmentAdapter fragmentAdapter;
    /**
     * Set by handleMerchantIsCollect; after that handler runs, it holds the opposite of the follow
     * state the server reported.
     */
    private Boolean followed = false;
    /**
     * Kept current by pageChangeListener and used on refresh to choose which fragment to reload;
     * it starts at 0, the first tab.
     */
    private int currentPageIndex;
    private int merchantId;
    /**
     * Filled only when shop info arrives and null before that, so chat and the coupon popup use
     * whatever has loaded.
     */
    private String shopName;
    private ScanCouponPopup scanCouponPopup;

    /**
     * A non-empty SCAN_PARAMS string takes priority and is parsed as JSON into a ScanResult for
     * the merchant id; otherwise MERCHANT_ID is read from the bundle. The follow-state request is
     * sent only when the user cache is not empty. This also runs on every refresh, so it must only
     * issue requests and never add views or fragments.
     */
    private void loadData() {
        if (!TextUtils.isEmpty(getStringBundle("SCAN_PARAMS"))) {
            ScanResult result = JsonUtils.parseT(getStringBundle("SCAN_PARAMS"), ScanResult.class);
            merchantId = result.getMerId();
        } else
            merchantId = getIntBundle("MERCHANT_ID");
        loadShopInfo();
        //判断用户是否登录
        if (!UserCacheManager.getDefault().isEmptyCache(this))
            shopPresenter.requestMerchantIsCollects(getActivity(), merchantId);
    }

    /**
     * 设置在租商品数
     *
     * @param number 在租商品数
     */
    private void setRentingCount(int number) {
        // The prefix 在租商品： is five characters, so the number always starts at index 5, and the
        // spans end at length - 1, which leaves the final 件 unstyled. For 12 the text is 在租商品：12 件
        // (length 9), so the spans cover indices 5 to 8, that is "12 ".
        String tips = String.format("在租商品：%s 件", number);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(tips);
        // Both spans, the dark colour and the 13sp size, share the same range, so only the number
        // and its trailing space stand out.
        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#041d29")), 5, tips.length() - 1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sb.setSpan(new AbsoluteSizeSpan(PixelUtils.sp2px(getActivity(), 13)), 5, tips.length() - 1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        rentingNumberTv.setText(sb);
    }

    /**
     * 加载背景图片
     *
     * @param url 背景图
     */
    private void loadBackground(String url) {
        String imgUrl = url;
        // A value that fails the URL rule is treated as a bare path, and CommonHelper turns it
        // into a full image address.
        if (!ValidUtils.valid(RuleParams.Url.getValue(), url))
            imgUrl = CommonHelper.getRawImgUrlFormat(url);
        ViewGroup.LayoutParams layoutParams = storeBg.getLayoutParams();
        int targetWidth = GlobalUtils.getScreenWidth(this);
        // Height keeps a 190:375 ratio to the screen width, using integer division: a width of
        // 1080 gives 205200 / 375 = 547 px. The same width and height are passed to the image
        // loader below.
        int targetHeight = layoutParams.height = targetWidth * 190 / 375;
        storeBg.setLayoutParams(layoutParams);
        // store_home_bg is the fallback drawable for this image load.
        GlideProcess.load(getActivity(), ImgRuleType.GeometricForWidth, imgUrl, R.drawable.store_home_bg,
                targetWidth, targetHeight, 0, storeBg);
    }

    private void initViewPager() {
        // List order sets the tab positions; onStoreFragmentInteraction relies on index 1 being
        // the all-goods page.
        fragments.add(StoreHomeFragment.newInstance(merchantId));
        fragments.add(AllGoodsFragment.newInstance(merchantId));
        fragments.add(StoreTrendsFragment.newInstance());
        fragmentAdapter = new StoreFragmentAdapter(getSupportFragmentManager(), fragments);

        storeVp.setAdapter(fragmentAdapter);
        // With three pages, a limit of 2 keeps every page alive whichever one is selected, so
        // switching tabs does not rebuild them.
        storeVp.setOffscreenPageLimit(2);
        storeVp.addOnPageChangeListener(pageChangeListener);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setIndicatorOnTop(false);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(navigatorAdapter);
        storeMic.setNavigator(commonNavigator);

        // Links the indicator to the pager, so swipes move the tab underline and the selected
        // title.
        ViewPagerHelper.bind(storeMic, storeVp);

        // Tags are added after the adapter was set while the list was empty, so the
        // notifyDataSetChanged calls below are what make the three titles appear.
        tags.add(new TagsItem(0, "商品首页"));
        tags.add(new TagsItem(1, "全部商品"));
        tags.add(new TagsItem(2, "店铺动态"));
        navigatorAdapter.notifyDataSetChanged();
        fragmentAdapter.notifyDataSetChanged();

        storeAbl.addOnOffsetChangedListener(offsetChangedListener);
        // Refresh reloads shop info and follow state through loadData, then reloads only the
        // selected page. finishRefresh is called at once, not when the requests return. On a scan
        // entry, each refresh also repeats the coupon-status request.
        storeSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData();
                fragmentAdapter.refreshFragments(currentPageIndex);
                storeSrl.finishRefresh();
            }
        });
    }

    private void loadShopInfo() {
        // shopName is stored before requestActivityUserInfo is issued, so the coupon popup built
        // in that reply already has the name. A response without data changes nothing.
        shopPresenter.requestShopInfo(getActivity(), merchantId, new OnSuccessfulListener<ShopInfo2>() {
            @Override
            public void onSuccessful(ShopInfo2 response, String tipsMessage, Object os) {
                ShopInfo2 data = response.getData();
                if (data != null) {
                    // The logo is bound at 40dp.
                    CommonHelper.bindAvartarView(storeAvatar,
                            PixelUtils.dip2px(getActivity(), 40), data.getShopLogo());
                    shopName = data.getShopName();
                    storeTitleTv.setText(data.getShopName());
                    storeNameTv.setText(data.getShopName());
                    setRentingCount(data.getGoodsNumberOnShelf());
                    loadBackground(data.getBackgroundPicture());
                    //当为扫码参数时，查询用户是否有优惠券领取
                    if (!TextUtils.isEmpty(getStringBundle("SCAN_PARAMS")))
                        shopPresenter.requestActivityUserInfo(getActivity());
                }
            }
        });
    }

    /**
     * 启动店铺页
     *
     * @param context    当前页面
     * @param merchantId 商家id
     * @param goodsId    商品id
     */
    public static void startStoreActivity(Activity context, int merchantId, int goodsId) {
        Bundle bundle = new Bundle();
        // loadData reads back only MERCHANT_ID from this bundle.
        bundle.putInt("MERCHANT_ID", merchantId);
        bundle.putInt("GOODS_ID", goodsId);
        RedirectUtils.startActivity(context, StoreActivity.class, bundle);
    }

    /**
     * 启动店铺页
     *
     * @param context    当前页面
     * @param merchantId 商家id
     * @param shopName   店铺名称
     * @param shopImg    店标图
     */
    public static void startStoreActivity(Activity context, int merchantId, String shopName, String shopImg) {
        Bundle bundle = new Bundle();
        bundle.putInt("MERCHANT_ID", merchantId);
        bundle.putString("SHOP_NAME", shopName);
        bundle.putString("SHOP_IMG", shopImg);
        RedirectUtils.startActivity(context, StoreActivity.class, bundle);
    }

    /**
     * 启动店铺页
     *
     * @param context    当前页面
     * @param scanParams 扫码参数
     */
    public static void startStoreActivity(Activity context, String scanParams) {
        Bundle bundle = new Bundle();
        // Only SCAN_PARAMS is set, so loadData takes the scan branch, and loadShopInfo later asks
        // for the user's coupon status.
        bundle.putString("SCAN_PARAMS", scanParams);
        RedirectUtils.startActivity(context, StoreActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        ButterKnife.bind(this);

        // loadData must run before initViewPager, because the home and all-goods fragments are
        // created with merchantId.
        loadData();
        initViewPager();
    }

    /**
     * The count follows tags, so the strip is empty until initViewPager fills the list. Each title
     * is built for a fixed position, and clicking it moves the pager there.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return tags.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);

            indicator.setColors(Color.parseColor("#3795ff"));
            indicator.setMode(2);

            indicator.setYOffset(8);
            indicator.setLineWidth(PixelUtils.dip2px(getActivity(), 22));
            indicator.setLineHeight(PixelUtils.dip2px(getActivity(), 2));

            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int position) {
            // The title switches between grey when normal and blue when selected, at 16sp.
            SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);

            simplePagerTitleView.setText(tags.get(position).getName());
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            simplePagerTitleView.setNormalColor(Color.parseColor("#9b9b9b"));
            simplePagerTitleView.setSelectedColor(Color.parseColor("#3795ff"));
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    storeVp.setCurrentItem(position);
                }
            });
            return simplePagerTitleView;
        }
    };

    /**
     * i is the app bar's vertical offset: zero when expanded and negative while collapsing. offset
     * maps it to 0..1, capped at 1. Example: with a scroll range of 300 and i = -150, offset is
     * 0.5, so the toolbar title and chat icon are half opaque, the info block is half faded and
     * the avatar is at half size.
     */
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            float offset = Math.abs(i) / (float) appBarLayout.getTotalScrollRange();
            if (offset > 1) offset = 1;
            storeTitleTv.setAlpha(offset);
            communicationItv.setAlpha(offset);
            storeInfoRl.setAlpha(1 - offset);
            storeAvatar.setScaleX(1 - offset);
            storeAvatar.setScaleY(1 - offset);
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Remembered for the refresh listener, which reloads only this page.
            currentPageIndex = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onStoreFragmentInteraction() {
        // Jumps to tab 1, all goods, when the home fragment asks, and skips the call if that tab
        // is already shown.
        if (storeVp.getCurrentItem() != 1)
            storeVp.setCurrentItem(1);
    }

    /**
     * Requests issued through this object report back to the handlers overridden here, which
     * update this activity's views and fields.
     */
    private MibaoApi shopPresenter = new MibaoApi() {
        @Override
        protected void onRequestCompleted() {
            super.onRequestCompleted();
        }

        @Override
        protected void handleMerchantIsCollect(ApiResponse data) {
            // Data that is not a Boolean leaves the previous value. Traced: if the server reports
            // true, the icon turns red, followed becomes false and the event carries true; if it
            // reports false, the icon turns white, followed becomes true and the event carries
            // false. So the event always carries the reported state.
            if (data.getData() instanceof Boolean)
                followed = (Boolean) data.getData();
            if (followed) {
                followed = false;

                storeAttentionItv.setIconUcode("&#xe654;");
                storeAttentionItv.setTextColor(Color.parseColor("#F5533A"));
            } else {
                followed = true;

                storeAttentionItv.setIconUcode("&#xe656;");
                storeAttentionItv.setTextColor(Color.parseColor("#FFFFFF"));
            }

            // Posts the merchant id and its follow state on the default EventBus under a fixed
            // key, so subscribers elsewhere can update.
            FlagEvent<MapEntry<Integer, Boolean>> event = new FlagEvent<>();
            MapEntry<Integer, Boolean> entry = new MapEntry<>();
            entry.setKey(merchantId);
            entry.setValue(!followed);
            event.setData(entry);
            event.setKey("44c915ba0d6f4d0781ae67a33a557bec");

            EventBus.getDefault().post(event);
        }

        @Override
        protected void handleActivityUserInfo(ActivityUserInfo data) {
            // Null data shows nothing.
            ActivityUserInfo info = data.getData();
            if (info != null) {
                //判断是否参加活动
                if (info.isStatus()) {
                    // When status is true, a popup offers the coupon with the shop name and bonus
                    // price. Its button requests the common bonus, and handleCommonBonus closes
                    // the popup afterwards.
                    scanCouponPopup = new ScanCouponPopup(getActivity());
                    scanCouponPopup.initPopupData(shopName, info.getBonusModel().getPrice());
                    scanCouponPopup.setOnTakeScanCouponClickListener(new ScanCouponPopup.ScanCouponClickListener() {
                        @Override
                        public void scanCouponClick() {
                            shopPresenter.requestCommonBonus(getActivity());
                        }
                    });
                    scanCouponPopup.showPopupWindow();
                } else {
                    // Otherwise a notice says the coupon was already claimed. The "know" target is
                    // the tag that messageBox's click handler checks.
                    messageBox.setShowTitle(true);
                    messageBox.setTitleGravity(Gravity.CENTER);
                    messageBox.setTitle("您已领取过该礼券！");
                    messageBox.setContent("请进入我的－优惠券查看");
                    messageBox.setTarget("know");
                    messageBox.show(getActivity(), DialogButtonsEnum.Confirm);
                }
            }
        }

        @Override
        protected void handleCommonBonus(ListResponse data) {
            super.handleCommonBonus(data);
            ToastUtils.showLong(getActivity(), "恭喜您！领取成功!");
            // The null check covers a bonus reply that arrives when no popup was created.
            if (scanCouponPopup != null && scanCouponPopup.isShowing())
                scanCouponPopup.dismiss();
        }
    };

    /**
     * 通用消息分发
     */
    private ServiceMessageBox messageBox = new ServiceMessageBox() {
        @Override
        public boolean onItemClickListener(View v, MsgBoxClickButtonEnum e, String tag, Object param) {
            // The box closes only for Confirm on the "know" tag. Every click returns true, and
            // errors are logged, not thrown.
            try {
                if (TextUtils.equals(tag, "know") && e == MsgBoxClickButtonEnum.Confirm) {
                    dismiss();
                }
            } catch (Exception err) {
                Logger.L.error(err);
            }
            return true;
        }
    };

    @OnClick({R.id.communication_ll,
            R.id.communication_itv,
            R.id.store_attention_itv,
            R.id.store_search_itv,
            R.id.back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.communication_ll:
            case R.id.communication_itv:
                // The chat key is M followed by the merchant id, for example 42 gives "M42".
                // shopName may still be null if shop info has not arrived.
                String userKey = String.format("M%s", merchantId);
                ChatActivity.startChatActivity(getActivity(), userKey, shopName);
                break;
            case R.id.store_attention_itv:
                // A user who is not logged in goes to login, and no follow request is sent.
                if (UserCacheManager.getDefault().isEmptyCache(getActivity())) {
                    RedirectUtils.startActivity(getActivity(), LoginActivity.class);
                    return;
                }
                shopPresenter.requestMerchantCollects(getActivity(), merchantId);
                break;
            case R.id.store_search_itv:
                SearchActivity.startSearchActivity(getActivity(), true, merchantId);
                break;
            case R.id.back_iv:
                RedirectUtils.finishActivity(this);
                break;
        }
    }
}
