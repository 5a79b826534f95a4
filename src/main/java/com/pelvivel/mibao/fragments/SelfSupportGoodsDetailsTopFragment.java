/*
 * Shows the top part of a rental goods detail page and drives its configuration popup, where the
 * user picks spec values and a lease term and sees the rent recomputed. bindGoodsData parses the
 * goods JSON from the fragment arguments and fills the header, banner, shop row and coupon count.
 * It also seeds dayRent, totalRent and the spec maps from the displayed spec combination. Opening
 * the popup rebuilds its view and binds the spec chips. Each chip change or lease-day edit refills
 * specMap and skuMap, and once the selection is complete requestSkuPriceIfComplete asks for the
 * combination price, which handleSkuPrice passes to refreshRentPrice. Amounts are kept in
 * hundredths of the currency unit and divided by 100 for display; leases over 30 days show a down
 * payment of 30 days' rent instead of the full total, and a RentForm for the order flow is kept in
 * a shared cache pool under one fixed key.
 */
package com.pelvivel.mibao.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.basicfun.shuffling.OnShufflingBanner;
import com.cloud.basicfun.shuffling.ShufflingBannerView;
import com.cloud.basicfun.utils.OkRxCachePool;
import com.cloud.core.Action;
import com.cloud.core.CountdownExecutor;
import com.cloud.core.ObjectJudge;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.logger.Logger;
import com.cloud.core.okrx.OkRxManager;
import com.cloud.core.okrx.RequestState;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.GlobalUtils;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.PixelUtils;
import com.cloud.core.utils.ToastUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.flows.FlowSkuView;
import com.cloud.resources.flows.OnSkuItemChangeListener;
import com.cloud.resources.flows.SkuItem;
import com.cloud.resources.flows.SkuSepecItem;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.RentExpireAdapter;
import com.pelvivel.mibao.adapters.ServiceNoteAdapter;
import com.pelvivel.mibao.adapters.ServiceProtocolAdapter;
import com.pelvivel.mibao.adapters.SpecialActivityAdapter;
import com.pelvivel.mibao.api.AccountRepository;
import com.pelvivel.mibao.api.MibaoApi;
import com.pelvivel.mibao.beans.ActivityGoods2;
import com.pelvivel.mibao.beans.BonusListBean;
import com.pelvivel.mibao.beans.GiftCertificateList;
import com.pelvivel.mibao.beans.GoodsDetail;
import com.pelvivel.mibao.beans.RentForm;
import com.pelvivel.mibao.beans.RentTier;
import com.pelvivel.mibao.beans.SpecificationInfo;
import com.pelvivel.mibao.beans.UrlInfo;
import com.pelvivel.mibao.beans.UserImageItem;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.config.ServerConfigManager;
import com.pelvivel.mibao.helpers.OrderAuthHelper;
import com.pelvivel.mibao.icons.IconTextView;
import com.pelvivel.mibao.icons.MibaoIcon;
import com.pelvivel.mibao.icons.TraditionalTextView;
import com.pelvivel.mibao.ui.H5WebViewActivity;
import com.pelvivel.mibao.ui.LoginActivity;
import com.pelvivel.mibao.ui.PreviewImageActivity;
import com.pelvivel.mibao.ui.StoreActivity;
import com.pelvivel.mibao.utils.AppImgUtils;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.MyListView;
import com.pelvivel.mibao.utils.RentCalculator;
import com.pelvivel.mibao.widgets.NumKeyboardPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//自营
public class SelfSupportGoodsDetailsTopFragment extends BaseFragment {
    /**
     * Made clickable only when a coupon or bonus list has loaded for a logged-in user;
     * bindGoodsData makes it unclickable when no user is cached.
     */
    @BindView(R.id.select_coupons_rl)
    RelativeLayout selectCouponsRl;
    @BindView(R.id.goods_details_old_tv)
    TextView goodsDetailsOldTv;
    @BindView(R.id.all_rent_font_tv)
    TextView allRentFontTv;
    @BindView(R.id.show_sku_all_rent_tv)
    TextView showSkuAllRentTv;
    @BindView(R.id.all_rent_state_tv)
    IconTextView allRentStateTv;
    @BindView(R.id.rent_goods_num_tv)
    TextView rentGoodsNumTv;
    @BindView(R.id.shop_details_rl)
    RelativeLayout shopDetailsRl;
    @BindView(R.id.shop_logo_iv)
    RoundedImageView shopLogoIv;
    @BindView(R.id.shop_name_tv)
    TextView shopNameTv;
    @BindView(R.id.goods_details_banner_svg)
    ShufflingBannerView goodsDetailsBannerSvg;
    @BindView(R.id.goods_details_price_tv)
    TraditionalTextView goodsDetailsPriceTv;
    @BindView(R.id.coupons_num_tv)
    TextView couponsNumTv;
    @BindView(R.id.goods_details_name_tv)
    TextView goodsDetailsNameTv;
    @BindView(R.id.service_gv)
    GridView serviceGv;
    @BindView(R.id.day_font_tv)
    TextView dayFontTv;
    @BindView(R.id.seckill_day_tv)
    TextView seckillDayTv;
    @BindView(R.id.special_offers_font_tv)
    TextView specialOffersFontTv;
    @BindView(R.id.goods_details_num_tv)
    TextView goodsDetailsNumTv;
    @BindView(R.id.select_confication_tv)
    TextView selectConficationTv;
    @BindView(R.id.activity_banner_iv)
    ImageView activityBannerIv;
    @BindView(R.id.seckill_rent_tv)
    TextView seckillRentTv;
    @BindView(R.id.seckill_original_rent_tv)
    TextView seckillOriginalRentTv;
    @BindView(R.id.seckill_fl)
    FrameLayout seckillFl;
    @BindView(R.id.goods_activity_ll)
    LinearLayout goodsActivityLl;
    @BindView(R.id.self_support_details_ll)
    LinearLayout selfSupportDetailsLl;
    @BindView(R.id.seckill_iv)
    ImageView seckillIv;
    @BindView(R.id.select_expressage_ll)
    LinearLayout selectExpressageLl;
    @BindView(R.id.goods_details_price_ll)
    LinearLayout goodsDetailsPriceLl;
    @BindView(R.id.select_model_rl)
    LinearLayout selectModelRl;


    /**
     * The spec and lease popup. showConfigPopup replaces it with a new window each time it runs,
     * and it is dismissed after order confirmation or when the countdown finishes.
     */
    private PopupWindow configPopup;
    /**
     * Parsed from the GOODS_INFO_JSON argument in bindGoodsData. Most handlers read it without a
     * null check, so they rely on that parse having succeeded.
     */
    private GoodsDetail goodsInfo;
    /**
     * Goods price in hundredths. It starts from the goods detail and is replaced by the
     * combination's original price when a price result arrives.
     */
    private double originalPrice;
    /**
     * Rent before insurance: dayRent times 30 when the lease is over 30 days, otherwise dayRent
     * times the lease length.
     */
    private double totalRent;
    private Unbinder unbinder;
    /**
     * Daily rent in hundredths of the currency unit, so 1250 is shown as 12.50. updateRentByDay
     * picks it from the rent tiers, or refreshRentPrice gets it from RentCalculator.
     */
    private double dayRent;
    /**
     * Rent tiers keyed by a minimum day count, used for custom-length leases. Taken from the
     * displayed combination at bind time and replaced when a combination price arrives.
     */
    private List<RentTier> customRentList = new ArrayList<>();
    private List<String> skuList = new ArrayList<>();
    /**
     * Price result for the chosen combination. It stays null until the first requestSkuPrice
     * response, and the callers fall back to the displayed combination of goodsInfo while it is
     * null.
     */
    private ActivityGoods2 specResult;
    /**
     * Latest selection text from the chip view, before updateRentByDay appends the day count to
     * it.
     */
    private String skuText;
    /**
     * Configuration text shown on the page row and in the popup. For custom leases it ends with
     * the day count, so 'Black/128G' with 45 days becomes 'Black/128G/45天'.
     */
    private String selectedSkuText = "";
    /**
     * Spec values in position order, without the lease term. buildSkuList and
     * requestSkuPriceIfComplete rebuild it, and it is stored in the RentForm.
     */
    private ArrayList<String> selectedSkus = new ArrayList<>();
    private PopupWindow protocolPopup;
    /**
     * Screen-width image URLs for the banner. openImagePreview reuses them so the preview shows
     * the same images in the same order.
     */
    private List<String> bannerUrls = new ArrayList<>();
    /**
     * Rent count shown on the page. It starts from goodsInfo and goes up by one on each
     * COMMIT_NUM_NOTICE event.
     */
    private int commitNum;
    /**
     * Set to true when the popup is opened by the SELECT_SKU_NOTICE event and to false when it is
     * opened from the model row.
     */
    private boolean fromSkuSelect;
    private String merchantName = "";
    private PhoneConfigurationView phoneConfigView;
    /**
     * totalRent plus the accident insurance fee while insuranceChecked is true. This is the amount
     * shown as the total or the down payment.
     */
    private double totalRentMoney = 0;
    /**
     * Lease term in the unit of the lease chips: months for MONTHLY goods that are not
     * custom-lease, days otherwise. requestSkuPriceIfComplete multiplies it by 30 for MONTHLY
     * goods before sending.
     */
    private int leaseDays = 0;
    /**
     * Lease length in days. It is compared with 30 to choose between showing the total rent and
     * showing the down payment.
     */
    private int leaseDay = 0;
    private SpecialActivityAdapter specialAdapter = null;
    /**
     * Number keyboard shown instead of the system keyboard when the day field is tapped.
     */
    private NumKeyboardPopup timeInputPopup;
    /**
     * Chosen values joined by '^' with the lease text last, such as 'Black^128G^3月'. bindSkuSpecs
     * cuts off its last character and preselects those values in the chip view.
     */
    private String skuPath = "";
    /**
     * One lease label per SKU string: the last comma field of the string plus a month or day unit.
     */
    private ArrayList<Object> leaseLabels;

    private View.OnClickListener confirmOrderClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A custom-lease order needs one entry per spec, since its days come from the input
            // field. A fixed lease adds the lease chip as one more skuMap entry, so three specs
            // need four entries.
            if (goodsInfo.isCustomLease()) {
                if (skuMap.size() != goodsInfo.getSpecificationJson().size()) {
                    ToastUtils.showLong(getActivity(), "请选择全商品规格");
                    return;
                }
            } else {
                if (skuMap.size() != goodsInfo.getSpecificationJson().size() + 1) {
                    ToastUtils.showLong(getActivity(), "请选择全商品规格");
                    return;
                }
            }
            // Copies the popup selection to the page row first. A cached user then goes to the
            // order certification check, and anyone else goes to login.
            selectConficationTv.setText(selectedSkuText);
            if (!UserCacheManager.getDefault().isEmptyCache(getActivity())) {
                OrderAuthHelper orderAuthHelper = new OrderAuthHelper();
                orderAuthHelper.orderCertCheck(getActivity());
            } else {
                RedirectUtils.startActivity(getActivity(), LoginActivity.class);
            }
            // The popup closes whether or not the user is logged in, but stays open while the
            // selection is incomplete.
            if (configPopup != null) {
                configPopup.dismiss();
            }
        }
    };
    /**
     * Callback that shows how many gift certificates the user has. A null result shows 0 and
     * leaves the coupon row's clickable state unchanged.
     */
    private AccountRepository accountRepository = new AccountRepository() {
        @Override
        protected void onGiftCertificatesLoaded(GiftCertificateList giftCertificateList, String order) {
            if (giftCertificateList == null) {
                couponsNumTv.setText(String.valueOf(0));
            } else {
                selectCouponsRl.setClickable(true);
                couponsNumTv.setText(String.valueOf(giftCertificateList.getData().getList().size()));
            }
        }
    };

    /**
     * While true, the insurance fee is added to the rent totals. saveOrderCache records insurance
     * as selected regardless of this flag when the goods make insurance mandatory.
     */
    private boolean insuranceChecked = false;


    /** The body {@link SelfSupportGoodsDetailsTopViewCreator} runs for the analytics aspect: the same view as onCreateView. */
    static View createView(SelfSupportGoodsDetailsTopFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container. The binder is kept so onDestroyView can
        // release the bound views.
        View view = inflater.inflate(R.layout.self_support_goods_top_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration is guarded because the view can be created again for the same fragment
        // instance, and EventBus refuses to register one subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and stops EventBus from delivering string events to a fragment
        // that no longer has a view.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stays true until the first combination price arrives. While it is true, showConfigPopup
     * rebuilds the spec maps and text from the displayed combination instead of keeping the user's
     * chips.
     */
    private boolean initialSelection = true;

    private MibaoApi mibaoApi = new MibaoApi() {

        // Same display as the gift certificate callback, but it counts the bonus entries in the
        // response.
        @Override
        protected void handleGoodsBonus(BonusListBean bonusListBean) {
            if (bonusListBean == null) {
                couponsNumTv.setText(String.valueOf(0));
            } else {
                selectCouponsRl.setClickable(true);
                couponsNumTv.setText(String.valueOf(bonusListBean.getData().size()));
            }
        }

        @Override
        protected void handleSkuPrice(ActivityGoods2 activityGoods) {
            // specResult is stored before refreshRentPrice runs because that method reads it.
            // initialSelection is cleared afterwards, so later popups keep the user's selection.
            specResult = activityGoods.getData();
            originalPrice = specResult.getGoodsSpecificationCombination().getOriginalPrice();
            goodsInfo.setOriginalPrice(originalPrice);
            refreshRentPrice();
            initialSelection = false;
        }
    };

    CountdownExecutor countdownExecutor = new CountdownExecutor() {
        @Override
        protected void onPerExecutor(int index, Object entity) {
            super.onPerExecutor(index, entity);
        }

        @Override
        protected void onDoingExecutor(int index, Object entity) {
            CommonHelper.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        protected void onPostExecutor(Object entity) {
            // When the countdown finishes, the executor stops itself and closes the configuration
            // popup if one was built.
            countdownExecutor.stop();
            if (configPopup != null) {
                configPopup.dismiss();
            }
        }
    };
    /**
     * Tells whether the popup's tier list shows every tier or only the shortened list from
     * RentCalculator.getFirstCusRentList.
     */
    private boolean specialListExpanded = false;
    /**
     * Working value for the day stepper and the number keyboard. Each handler reads it back from
     * the input field before changing it.
     */
    private int leaseInput = 0;
    /**
     * Reports whether any lease chip value is below 30. It compares the raw chip values, which are
     * month counts for MONTHLY goods and day counts otherwise. It reads phoneConfigView, so the
     * popup must already be built.
     */
    private boolean hasShortLease() {
        FlowSkuView confication = phoneConfigView.conficationFsvView;
        List<SkuItem> skuList = confication.getSkuListBySepec("租期");
        for (SkuItem sku : skuList)
        {
            if(ConvertUtils.toInt(sku.getSku()) < 30)
            {
                return true;
            }
        }
        return false;
    }

    private View.OnClickListener expandActivityClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag holds 1 while the list is expanded and 0 while it is collapsed, so each
            // click flips between the full customRentList and its shortened form.
            int expand = ConvertUtils.toInt(view.getTag());
            if (expand == 1) {
                phoneConfigView.openActivityListIv.setIconUcode("&#xe726;");
                view.setTag(0);
                specialAdapter.setCustomRentList(RentCalculator.getFirstCusRentList(customRentList));
                specialAdapter.notifyDataSetChanged();

                // Both directions keep the list container visible; they only swap the adapter
                // data, the animation and the arrow icon.
                Animation anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.shrinkage);
                phoneConfigView.specialActivityLl.setVisibility(View.VISIBLE);
                phoneConfigView.specialActivityMlv.setAnimation(anim);

                specialListExpanded = false;
            } else {
                view.setTag(1);
                specialListExpanded = true;
                specialAdapter.setCustomRentList(customRentList);
                specialAdapter.notifyDataSetChanged();
                Animation anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.expand);
                phoneConfigView.specialActivityLl.setVisibility(View.VISIBLE);
                phoneConfigView.specialActivityMlv.setAnimation(anim);
                phoneConfigView.openActivityListIv.setIconUcode("&#xe727;");
            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindGoodsData(view);
    }

    private void bindGoodsData(View view) {
        try {
            // Any exception here, such as missing arguments or JSON that cannot be parsed, is
            // caught at the end and logged. The remaining setup is then skipped and the later
            // views stay empty.
            Bundle bundle = getArguments();
            String goodsInfoJson = bundle.getString("GOODS_INFO_JSON");
            goodsInfo = JsonUtils.parse(goodsInfoJson, GoodsDetail.class);
            customRentList = goodsInfo.getDisplaySpecificationCombination().getCustomRentList();
            commitNum = goodsInfo.getRentCount();
            merchantName = bundle.getString("MERCHANT_NAME");

            // Coupons are requested only for a cached user. Without one, the row shows 0 and
            // cannot be clicked.
            if (!UserCacheManager.getDefault().isEmptyCache(getActivity())) {
                accountRepository.requestMineGiftCertificates(getActivity(), "unused", 1, 1000, "");
            } else {
                selectCouponsRl.setClickable(false);
                couponsNumTv.setText(String.valueOf(0));
            }

            StringBuilder str = new StringBuilder();
            for (SpecificationInfo info : goodsInfo.getSpecificationJson()) {
                str.append(info.getSpecificationName());
                str.append("/");
            }
            str.append("租期");

            // Seeds the prices from the goods detail. buildSkuSelection then also fills specMap,
            // skuMap, leaseDays and skuPath, which later price requests rely on.
            originalPrice = goodsInfo.getOriginalPrice();
            dayRent = goodsInfo.getDisplayRent();
            if (goodsInfo.getDisplaySpecificationCombination() != null) {
                selectConficationTv.setText(buildSkuSelection());

                GoodsDetail.SpecificationCombination displaySpecificationCombination = goodsInfo.getDisplaySpecificationCombination();
                double insurance = 0;
                // The insurance fee is included only if it is already ticked.
                if(insuranceChecked) {
                    insurance = goodsInfo.getAccidentInsurance();
                }
                leaseDay = displaySpecificationCombination.getLeaseDay();
                // A lease over 30 days shows a down payment of 30 days' rent, so dayRent 500 over
                // 90 days gives totalRent 15000. A shorter lease multiplies by its length, so 500
                // over 7 days gives 3500.
                if(leaseDay > 30)
                {
                    allRentFontTv.setText("首付款");
                    totalRent = dayRent * 30;
                    totalRentMoney = totalRent + insurance;
                    String totalAllRent = CommonHelper.toEngAmount(totalRentMoney);
                    showSkuAllRentTv.setText(totalAllRent);
                }
                else
                {
                    totalRent = dayRent * leaseDay;
                    totalRentMoney = totalRent + insurance;
                    String totalAllRent = CommonHelper.toEngAmount(totalRentMoney);
                    allRentFontTv.setText("总租金");
                    // The last three characters of the formatted amount are drawn at 12sp in color
                    // #2395FF.
                    showSkuAllRentTv.setText(buildStyledText(
                            totalAllRent, 12, "#2395FF", totalAllRent.length() - 3, totalAllRent.length(), totalAllRent.length()));
                }
            }

            // Chooses between the seckill banner and the plain price row, using the activity
            // status from the goods detail.
            showSeckill(goodsInfo.isActivityStatus());

            showCommitNum(goodsInfo.getRentCount());
            shopLogoIv.setVisibility(View.VISIBLE);
            shopNameTv.setText(goodsInfo.getShopName());
            rentGoodsNumTv.setText(String.valueOf(goodsInfo.getMerchantGoodsCount()));
            goodsDetailsNameTv.setText(goodsInfo.getName());
            String originalPriceStr = "[" + goodsInfo.getOldLevelStr() + "|商品价格：" + CommonHelper.toAmount(goodsInfo.getOriginalPrice()) + "]";
            goodsDetailsOldTv.setText(originalPriceStr);

            showServiceNotes();
            // Turns each image URL into a template for the width rule, then fills the template's
            // first placeholder with the screen width in pixels.
            for (UrlInfo Info : goodsInfo.getImgJson()) {
                String bannerUrlTemplate = AppImgUtils.getImgUrlFormat(Info.getUrl(),
                        ImgRuleType.GeometricForWidth.getRule(getActivity()));
                String bannerUrl = MessageFormat.format(
                        bannerUrlTemplate, String.valueOf(GlobalUtils.getScreenWidth(getActivity())));
                bannerUrls.add(bannerUrl);
            }

            goodsDetailsBannerSvg.instance(1.0);
            // Tapping a banner image opens the full-screen preview at that image's index. Autoplay
            // is turned off after the images are bound.
            goodsDetailsBannerSvg.setOnShufflingBanner(new OnShufflingBanner() {
                @Override
                public void onShufflingClick(int index) {
                    openImagePreview(index);
                }
            });
            goodsDetailsBannerSvg.bind(bannerUrls, ImageView.ScaleType.FIT_CENTER);
            goodsDetailsBannerSvg.isAutoPlay(false);

            // Loads the merchant logo, so it runs only when every earlier step of the bind
            // succeeded.
            loadShopInfo();
        } catch (Exception exception) {
            Logger.L.error(exception);
        }
    }

    /**
     * Returns the text with an absolute-size span from start up to the position passed as flags,
     * and a color span from start to end. The size is converted from sp to pixels. Callers pass
     * the text length for both end positions, so with start set to length minus 3 only the last
     * three characters are resized and recolored.
     */
    private SpannableStringBuilder buildStyledText(String text, int sizeSp,
                                                   String color, int start, int end, int flags) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(PixelUtils.sp2px(getActivity(), sizeSp));
        builder.setSpan(sizeSpan, start, flags, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ForegroundColorSpan textColorSpan = new ForegroundColorSpan(Color.parseColor(color));
        builder.setSpan(textColorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * Puts an icon at the right of the text, sized in dp. The gap between text and icon is
     * converted from dp to pixels.
     */
    private void setIconDrawable(TextView textView, IIcon icon, int color, int size, int padding) {
        IconicsDrawable drawable = new IconicsDrawable(getActivity()).icon(icon)
                .color(color)
                .sizeDp(size);
        textView.setCompoundDrawablePadding(PixelUtils.dip2px(getContext(), padding));
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * Views of the rent breakdown popup. The constructor inflates them without a parent and binds
     * them with ButterKnife, so it needs the fragment to be attached to an activity.
     */
    class GoodsRentDetailsViewHolder {
        @BindView(R.id.change_sku_tv)
        TextView changeSkuTv;
        @BindView(R.id.goods_details_rent_tv)
        TextView goodsDetailsRentTv;
        @BindView(R.id.goods_details_day_tv)
        TextView goodsDetailsDayTv;
        @BindView(R.id.goods_details_insurance_tv)
        TextView goodsDetailsInsuranceTv;
        @BindView(R.id.pay_style_font_tv)
        TextView payStyleFontTv;
        @BindView(R.id.calculate_style_font_tv)
        TextView calculateStyleFontTv;
        @BindView(R.id.calculate_all_rent_tv)
        TraditionalTextView calculateAllRentTv;
        @BindView(R.id.goods_details_immediately_order_tv)
        TextView goodsDetailsImmediatelyOrderTv;
        private final View contentView;


        GoodsRentDetailsViewHolder() {
            contentView = ((LayoutInflater) getActivity().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rent_details_pw_layout, null);
            ButterKnife.bind(this, contentView);
        }

        public View getContentview() {
            return contentView;
        }
    }

    /**
     * Fills the breakdown only from fields computed earlier, so it shows whatever dayRent,
     * totalRent, leaseDay and leaseDays last held.
     */
    private void fillRentDetails(GoodsRentDetailsViewHolder rentHolder) {
        double insurance = 0;
        if(insuranceChecked) {
            insurance = goodsInfo.getAccidentInsurance();
        }

        rentHolder.goodsDetailsRentTv.setText(ConvertUtils.toAmount("0.00", dayRent / 100.0));
        int showLeaseDay = 0;
        // A custom lease shows leaseDay as it is. Otherwise leaseDays is in months for MONTHLY
        // goods, so 3 is shown as 90, and in days for other goods.
        if(goodsInfo.isCustomLease())
        {
            showLeaseDay = leaseDay;
        }
        else {
            showLeaseDay = TextUtils.equals(goodsInfo.getLeaseType(), "MONTHLY") ? leaseDays * 30 : leaseDays;
        }
        rentHolder.goodsDetailsDayTv.setText(String.valueOf(showLeaseDay));
        rentHolder.goodsDetailsInsuranceTv.setText(ConvertUtils.toAmount("0.00", insurance / 100.0));
        String totalAllRent;
        // The amount is computed the same way in both branches. Only the labels and the formula
        // text change at the 30-day limit.
        if(leaseDay > 30)
        {
            rentHolder.payStyleFontTv.setText("首付款");
            totalAllRent = ConvertUtils.toAmount("0.00", (totalRent + insurance) / 100.0);
            rentHolder.calculateStyleFontTv.setText("首付款=日租金*30+意外保险");
        }
        else
        {
            totalAllRent = ConvertUtils.toAmount("0.00", (totalRent + insurance) / 100.0);
            rentHolder.calculateStyleFontTv.setText("总租金=日租金*期数+意外保险");
            rentHolder.payStyleFontTv.setText("总租金");
        }
        rentHolder.calculateAllRentTv.setText(totalAllRent);
    }

    /**
     * Picks the daily rent for the typed number of days from rent tiers sorted by ascending day.
     * Below the first tier, the base rent applies. Between two tiers, the lower tier's rent
     * applies. At or past the last tier, the last tier's rent applies. With tiers 7/30/90: 5 days
     * gives the base rent, 10 days gives the 7-day rent, and 90 or 120 days give the 90-day rent.
     * Nothing happens when the tier list is null or empty.
     */
    private void updateRentByDay(List<RentTier> customRentList, double rent, boolean onlyRent)
    {
        if (!ObjectJudge.isNullOrEmpty(customRentList)) {
            // Reads the day count from the popup's input field, so phoneConfigView must exist.
            // leaseDays and leaseDay both take this value, whatever the lease type.
            String day = phoneConfigView.inputTimeEt.getText().toString();
            int days = ConvertUtils.toInt(day);
            leaseDays = days;
            leaseDay = days;
            if(days > 30)
            {
                phoneConfigView.firstPayMoneyFontTv.setText("首付仅需(元)");
            }else
            {
                phoneConfigView.firstPayMoneyFontTv.setText("总租金(元)");
            }
            // The tier lookup runs only when no combination result exists or it has no activity.
            // During an activity the passed base rent is used as it is.
            if(specResult == null || !specResult.isActivityStatus()) {
                List<RentTier> coreList = new ArrayList<RentTier>();
                coreList.addAll(customRentList);
                // Sorts a copy, so the caller's tier list keeps its own order.
                Collections.sort(coreList, new Comparator<RentTier>() {
                    @Override
                    public int compare(RentTier t1, RentTier t2) {
                        return Integer.valueOf(t1.getDay()).compareTo(Integer.valueOf(t2.getDay()));
                    }
                });
                int listSize = coreList.size();
                for (int i = 0; i < listSize; i++) {
                    RentTier tier = coreList.get(i);
                    int tierDay = tier.getDay();
                    if (i == 0 && tierDay > days) {
                        dayRent = rent;
                        break;
                    } else {
                        if (i + 1 < listSize) {
                            RentTier nextTier = coreList.get(i + 1);
                            int nextTierDay = nextTier.getDay();
                            if (days >= tierDay && days < nextTierDay) {
                                dayRent = tier.getRent();
                                break;
                            }
                        } else {
                            if (tierDay <= days) {
                                dayRent = tier.getRent();
                                break;
                            }
                        }
                    }
                }
            }
            else
            {
                dayRent = rent;
            }
            // onlyRent skips only the popup's rent text. The page price and the totals are updated
            // either way.
            if(!onlyRent) {
                phoneConfigView.conficationSkuRentTv.setText(ConvertUtils.toAmount("0.00", dayRent / 100.0));
            }
            goodsDetailsPriceTv.setText(ConvertUtils.toAmount("0.00", dayRent / 100.0));
            double insurance = 0;
            if (insuranceChecked) {
                insurance = goodsInfo.getAccidentInsurance();
            }
            String rentMoneyShow;
            // With dayRent 300, a 45-day lease gives totalRent 9000 (30 days charged as down
            // payment), and a 20-day lease gives 6000.
            if(days > 30)
            {
                allRentFontTv.setText("首付款");
                totalRent = dayRent * 30;
                totalRentMoney = totalRent + insurance;
                rentMoneyShow = ConvertUtils.toAmount("0.00", (totalRent + insurance) / 100.0);
            }
            else
            {
                allRentFontTv.setText("总租金");
                totalRent = dayRent * days;
                totalRentMoney = totalRent + insurance;
                rentMoneyShow = ConvertUtils.toAmount("0.00", (totalRent + insurance) / 100.0);
            }
            // Appends the typed days to the chip text, so 'Black/128G' with 45 becomes
            // 'Black/128G/45天'. The same text is written to the page row and the popup header.
            selectedSkuText = String.format("%s/%d天", skuText, days);
            selectConficationTv.setText(selectedSkuText);
            phoneConfigView.selectedPhoneConfigurationTv.setText(selectedSkuText);
            phoneConfigView.firstPayMoneyTv.setText(rentMoneyShow);
            showSkuAllRentTv.setText(rentMoneyShow);
        }
    }

    /**
     * Views of the configuration popup. showConfigPopup inflates a new instance each time and
     * stores it in phoneConfigView, which other methods read without a null check.
     */
    class PhoneConfigurationView {
        @BindView(R.id.show_configuration_rl)
        RelativeLayout showConfigurationRl;
        @BindView(R.id.phone_img_iv)
        ImageView phoneImgIv;
        @BindView(R.id.selected_phone_configuration_tv)
        TextView selectedPhoneConfigurationTv;
        @BindView(R.id.confication_sku_rent_tv)
        TraditionalTextView conficationSkuRentTv;
        @BindView(R.id.minus_num_tv)
        TextView minusNumTv;
        @BindView(R.id.input_time_et)
        EditText inputTimeEt;
        @BindView(R.id.input_time_rl)
        RelativeLayout inputTimeRl;
        @BindView(R.id.add_num_tv)
        TextView addNumTv;
        @BindView(R.id.open_activity_list_iv)
        IconTextView openActivityListIv;
        @BindView(R.id.service_protocol_tv)
        TextView serviceProtocolTv;
        @BindView(R.id.insurance_money_tv)
        TextView insuranceMoneyTv;
        @BindView(R.id.procotol_ll)
        LinearLayout procotolLl;
        @BindView(R.id.singe_pay_money_font_tv)
        TextView singePayMoneyFontTv;
        @BindView(R.id.insurance_money_two_tv)
        TraditionalTextView insuranceMoneyTwoTv;
        @BindView(R.id.singe_pay_money_tv)
        TraditionalTextView singePayMoneyTv;
        @BindView(R.id.insurance_rb)
        IconTextView insuranceRb;
        @BindView(R.id.confication_fsv_view)
        FlowSkuView conficationFsvView;
        @BindView(R.id.confication_sku_repertory_tv)
        TextView conficationSkuRepertoryTv;
        @BindView(R.id.first_pay_money_font_tv)
        TextView firstPayMoneyFontTv;
        @BindView(R.id.first_pay_money_tv)
        TraditionalTextView firstPayMoneyTv;
        @BindView(R.id.true_tv)
        TextView trueTv;
        @BindView(R.id.special_activity_mlv)
        MyListView specialActivityMlv;
        @BindView(R.id.special_activity_ll)
        LinearLayout specialActivityLl;
        private final View contentView;

        public PhoneConfigurationView() {
            contentView = ((LayoutInflater) getActivity().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.phone_configuration_dialog_layout, null);
            ButterKnife.bind(this, contentView);
        }

        public View getContentview() {
            return contentView;
        }

        /**
         * Handles the day stepper and the day field. Each path keeps the value within the goods'
         * minimum and maximum lease. A value out of range shows a toast and puts the limit back in
         * the field, but the rent is not recomputed.
         */
        @OnClick({R.id.minus_num_tv, R.id.input_time_et, R.id.add_num_tv})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.minus_num_tv: {
                    leaseInput = ConvertUtils.toInt(inputTimeEt.getText().toString());

                    // The minus button leaves an empty or 0 field as it is. A step below the
                    // minimum resets the field to the minimum and breaks out, so the price request
                    // and label update below are skipped.
                    if(leaseInput > 0) {
                        leaseInput--;
                        if(leaseInput < goodsInfo.getMinLease())
                        {
                            ToastUtils.showShort(getActivity(), String.format("抱歉，该商品租赁最小天数为%d天", goodsInfo.getMinLease()));
                            phoneConfigView.inputTimeEt.setText(String.valueOf(goodsInfo.getMinLease()));
                            leaseDay = goodsInfo.getMinLease();
                            break;
                        }else if(leaseInput > goodsInfo.getMaxLease())
                        {
                            ToastUtils.showShort(getActivity(), String.format("抱歉，该商品租赁最大天数为%d天", goodsInfo.getMaxLease()));
                            phoneConfigView.inputTimeEt.setText(String.valueOf(goodsInfo.getMaxLease()));
                            leaseDay = goodsInfo.getMaxLease();
                            break;
                        }else {
                            inputTimeEt.setText(String.valueOf(leaseInput));
                            leaseDay = leaseInput;
                            // The cache is saved before updateRentByDay runs, so the cached real
                            // rent still holds the totalRent from before this step.
                            saveOrderCache(leaseInput);
                            // Uses the tiers and base rent of the priced combination when one
                            // exists, otherwise those of the displayed combination.
                            if (specResult != null) {
                                updateRentByDay(specResult.getGoodsSpecificationCombination().getCustomRentList(), specResult.getGoodsSpecificationCombination().getRent(), false);
                            } else {
                                updateRentByDay(goodsInfo.getDisplaySpecificationCombination().getCustomRentList(),
                                        goodsInfo.getDisplaySpecificationCombination().getRent(), false);
                            }
                        }
                    }
                    // Reached for an in-range step and for a 0 or empty field, since only the
                    // clamping branches break out early.
                    requestSkuPriceIfComplete();
                    String dayStr = phoneConfigView.inputTimeEt.getText().toString();
                    int daysValue = ConvertUtils.toInt(dayStr);
                    if (daysValue > 30) {
                        phoneConfigView.firstPayMoneyFontTv.setText("首付仅需(元)");
                    } else {
                        phoneConfigView.firstPayMoneyFontTv.setText("总金额(元)");
                    }
                    break;
                }
                // Hides the system keyboard and shows the number keyboard over the page. The
                // keyboard's confirm button then checks the typed days against the limits.
                case R.id.input_time_et:
                    disableSoftInput();

                    timeInputPopup = new NumKeyboardPopup(getActivity(), phoneConfigView.inputTimeEt);
                    timeInputPopup.showAtLocation(selfSupportDetailsLl, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    timeInputPopup.getTrueFinishTv().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            leaseInput = ConvertUtils.toInt(inputTimeEt.getText().toString());
                            if(leaseInput < goodsInfo.getMinLease())
                            {
                                ToastUtils.showShort(getActivity(), String.format("抱歉，该商品租赁最小天数为%d天", goodsInfo.getMinLease()));
                                phoneConfigView.inputTimeEt.setText(String.valueOf(goodsInfo.getMinLease()));
                                leaseDay = goodsInfo.getMinLease();
                            }else if(leaseInput > goodsInfo.getMaxLease())
                            {
                                ToastUtils.showShort(getActivity(), String.format("抱歉，该商品租赁最大天数为%d天", goodsInfo.getMaxLease()));
                                phoneConfigView.inputTimeEt.setText(String.valueOf(goodsInfo.getMaxLease()));
                                leaseDay = goodsInfo.getMaxLease();
                            }else {
                                // The keyboard closes only for an in-range value, so the user can
                                // correct an out-of-range entry.
                                timeInputPopup.dismiss();
                                // During an activity the rent is not recomputed from tiers here.
                                if(!goodsInfo.isActivityStatus()) {
                                    if (specResult != null) {
                                        updateRentByDay(specResult.getGoodsSpecificationCombination().getCustomRentList(),
                                                specResult.getGoodsSpecificationCombination().getRent(), false);
                                    } else {
                                        updateRentByDay(goodsInfo.getDisplaySpecificationCombination().getCustomRentList(),
                                                goodsInfo.getDisplaySpecificationCombination().getRent(), false);
                                    }
                                }
                                inputTimeEt.setText(String.valueOf(leaseInput));
                                leaseDay = leaseInput;
                                saveOrderCache(leaseInput);
                                if(leaseInput > 30)
                                {
                                    phoneConfigView.firstPayMoneyFontTv.setText("首付仅需(元)");
                                }
                                else
                                {
                                    phoneConfigView.firstPayMoneyFontTv.setText("总金额(元)");
                                }
                                requestSkuPriceIfComplete();
                            }
                        }
                    });
                    break;
                case R.id.add_num_tv:
                    leaseInput = ConvertUtils.toInt(inputTimeEt.getText().toString());
                    leaseInput++;
                    // With minimum 7 and maximum 365, pressing plus at 7 gives 8. At 365 the next
                    // value would be 366, so a toast shows and the field is set back to 365.
                    if(leaseInput < goodsInfo.getMinLease())
                    {
                        ToastUtils.showShort(getActivity(), String.format("抱歉，该商品租赁最小天数为%d天", goodsInfo.getMinLease()));
                        phoneConfigView.inputTimeEt.setText(String.valueOf(goodsInfo.getMinLease()));
                        leaseDay = goodsInfo.getMinLease();
                        break;
                    }else if(leaseInput > goodsInfo.getMaxLease())
                    {
                        ToastUtils.showShort(getActivity(), String.format("抱歉，该商品租赁最大天数为%d天", goodsInfo.getMaxLease()));
                        phoneConfigView.inputTimeEt.setText(String.valueOf(goodsInfo.getMaxLease()));
                        leaseDay = goodsInfo.getMaxLease();
                        break;
                    }else {
                        inputTimeEt.setText(String.valueOf(leaseInput));
                        leaseDay = leaseInput;
                        saveOrderCache(leaseInput);
                        if(!goodsInfo.isActivityStatus()) {
                            if (specResult != null) {
                                updateRentByDay(specResult.getGoodsSpecificationCombination().getCustomRentList(), specResult.getGoodsSpecificationCombination().getRent(), false);
                            } else {
                                updateRentByDay(goodsInfo.getDisplaySpecificationCombination().getCustomRentList(),
                                        goodsInfo.getDisplaySpecificationCombination().getRent(), false);
                            }
                        }
                    }
                    requestSkuPriceIfComplete();
                    String dayStr = phoneConfigView.inputTimeEt.getText().toString();
                    int daysValue = ConvertUtils.toInt(dayStr);
                    if (daysValue > 30) {
                        phoneConfigView.firstPayMoneyFontTv.setText("首付仅需(元)");
                    } else {
                        phoneConfigView.firstPayMoneyFontTv.setText("总金额(元)");
                    }
                    break;
            }
        }
    }

    /**
     * Refreshes the popup's total and insurance text from fields computed elsewhere. It does no
     * rent arithmetic itself.
     */
    private void updatePriceViews() {
        double insurance = 0;
        if (insuranceChecked) {
            insurance = goodsInfo.getAccidentInsurance();
        }
        if(leaseDay >  30)
        {
            phoneConfigView.firstPayMoneyFontTv.setText("首付仅需(元)");
        }
        else
        {
            // The struck-through goods price is rewritten only for leases of 30 days or less.
            phoneConfigView.singePayMoneyTv.setText(ConvertUtils.toAmount("0.00", goodsInfo.getOriginalPrice() / 100.0));
            phoneConfigView.firstPayMoneyFontTv.setText("总金额(元)");
        }
        phoneConfigView.firstPayMoneyTv.setText(ConvertUtils.toAmount("0.00", totalRentMoney / 100.0));
        // The insurance amount shows when the goods offer insurance and it is ticked or mandatory.
        // A zero fee shows the merchant-gift text instead, and '--' shows otherwise.
        if (goodsInfo.isInsuranceSwitch() && (insuranceChecked || goodsInfo.isInsuranceMandatory())) {
            if (goodsInfo.isInsuranceSwitch() && goodsInfo.getAccidentInsurance() == 0) {
                phoneConfigView.insuranceMoneyTwoTv.setText("商家赠送");
            } else {
                phoneConfigView.insuranceMoneyTwoTv.setText(ConvertUtils.toAmount("0.00", goodsInfo.getAccidentInsurance() / 100.0));
            }
        } else {
            phoneConfigView.insuranceMoneyTwoTv.setText("--");
        }
    }

    /**
     * Dims the whole activity window. Each popup sets 0.5 when it opens and restores 1 in its
     * dismiss listener.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Wraps each banner URL in a UserImageItem so the preview opens on the tapped index of the
     * same list.
     */
    private void openImagePreview(int position) {
        List<UserImageItem> itemList = new ArrayList<>();
        if (!ObjectJudge.isNullOrEmpty(bannerUrls)) {
            for (String url : bannerUrls) {
                UserImageItem info = new UserImageItem();
                info.setUrl(url);
                itemList.add(info);
            }
        }
        PreviewImageActivity.startActivity(getActivity(), itemList, position, true);
    }

    @OnClick({R.id.select_model_rl, R.id.select_expressage_ll,
            R.id.shop_details_rl,
            R.id.all_rent_state_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The rent state icon opens the breakdown popup, the shop row opens the store, the
            // delivery row opens the service notes, and the model row opens the configuration
            // popup.
            case R.id.all_rent_state_tv:
                showRentDetailsPopup();
                break;
            case R.id.shop_details_rl:
                StoreActivity.startStoreActivity(getActivity(), goodsInfo.getMerchantId(), goodsInfo.getShopName(), goodsInfo.getMerchantLogo());
                break;
            case R.id.select_expressage_ll:
                showServicePopup(true);
                break;
            case R.id.select_model_rl:
                onSelectModelClick(view);
                break;
        }
    }

    /**
     * Reports an analytics event carrying the goods id before opening the configuration popup.
     */
    private void onSelectModelClick(View view) {
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsId", String.valueOf(goodsInfo.getId()));
        reportStatisticsMap(view, map, 0);
        if (goodsInfo != null) {
            fromSkuSelect = false;
            resetAndShowConfig();
        }
    }


    /**
     * With an active seckill, the normal price row is hidden and the activity banner is loaded at
     * screen width. The current daily rent is shown with the original rent struck through; the
     * original rent comes from the priced combination when there is one.
     */
    private void showSeckill(boolean isSeckill) {
        if (isSeckill) {
            seckillFl.setVisibility(View.VISIBLE);
            goodsDetailsPriceLl.setVisibility(View.GONE);
            GlideProcess.load(getActivity(), ImgRuleType.GeometricForWidth, goodsInfo.getActivityGoodsBanner(),
                    R.mipmap.def_round_icon_2, GlobalUtils.getScreenWidth(getActivity()), 0, 0, activityBannerIv);
            seckillRentTv.setText(ConvertUtils.toAmount("0.00", dayRent / 100.0));
            if (specResult != null) {
                seckillOriginalRentTv.setText(ConvertUtils.toAmount("0.00", specResult.getGoodsSpecificationCombination().getOriginalRent() / 100.0));
            } else {
                seckillOriginalRentTv.setText(ConvertUtils.toAmount("0.00", goodsInfo.getDisplaySpecificationCombination().getOriginalRent() / 100.0));
            }
            seckillOriginalRentTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            seckillFl.setVisibility(View.GONE);
            goodsDetailsPriceLl.setVisibility(View.VISIBLE);
            goodsDetailsPriceTv.setText(ConvertUtils.toAmount("0.00", dayRent / 100.0));
        }
    }

    /**
     * Rebuilds specMap, skuMap and selectedSkus from the displayed combination and returns its
     * text, such as 'Black/128G/3月' for a fixed MONTHLY 90-day lease. It also sets leaseDays and
     * skuPath. The branches test the longest filled run of the six spec fields first, so a filled
     * fifth field counts only if the first four are also filled.
     */
    private String buildSkuSelection() {
        specMap.clear();
        skuMap.clear();
        selectedSkus.clear();
        GoodsDetail.SpecificationCombination displaySpecificationCombination = goodsInfo.getDisplaySpecificationCombination();
        if (displaySpecificationCombination == null) {
            return "";
        }
        String leaseDayText = "";
        // Fixed MONTHLY goods store the lease in months. Integer division drops any remainder, so
        // 90 days gives 3 and 100 days also gives 3.
        if (goodsInfo.getLeaseType().equals("MONTHLY") && (!goodsInfo.isCustomLease())) {
            leaseDays = displaySpecificationCombination.getLeaseDay() / 30;
            leaseDayText = String.format("%d月", displaySpecificationCombination.getLeaseDay() / 30);
        } else {
            leaseDays = displaySpecificationCombination.getLeaseDay();
            leaseDayText = String.format("%d天", displaySpecificationCombination.getLeaseDay());
        }


        if (!TextUtils.isEmpty(displaySpecificationCombination.getSpecificationFirst()) && !TextUtils.isEmpty(displaySpecificationCombination.getSpecificationFourth()) && !TextUtils.isEmpty(displaySpecificationCombination.getSpecificationThird()) && !TextUtils.isEmpty(displaySpecificationCombination.getSpecificationSecond()) && !TextUtils.isEmpty(displaySpecificationCombination.getSpecificationFifth()) && !TextUtils.isEmpty(displaySpecificationCombination.getSpecificationSixth())) {
            specMap.put(0, displaySpecificationCombination.getSpecificationFirst());
            specMap.put(1, displaySpecificationCombination.getSpecificationSecond());
            specMap.put(2, displaySpecificationCombination.getSpecificationThird());
            specMap.put(3, displaySpecificationCombination.getSpecificationFourth());
            specMap.put(4, displaySpecificationCombination.getSpecificationFifth());
            specMap.put(5, displaySpecificationCombination.getSpecificationSixth());
            buildSkuList();
            String specText = String.format("%s/%s/%s/%s/%s/%s/%s", displaySpecificationCombination.getSpecificationFirst(),
                    displaySpecificationCombination.getSpecificationSecond(), displaySpecificationCombination.getSpecificationThird(), displaySpecificationCombination.getSpecificationFourth(),
                    displaySpecificationCombination.getSpecificationFifth(), displaySpecificationCombination.getSpecificationSixth(), leaseDayText);
            skuPath = String.format("%s^%s^%s^%s^%s^%s^%s", displaySpecificationCombination.getSpecificationFirst(),
                    displaySpecificationCombination.getSpecificationSecond(), displaySpecificationCombination.getSpecificationThird(), displaySpecificationCombination.getSpecificationFourth(),
                    displaySpecificationCombination.getSpecificationFifth(), displaySpecificationCombination.getSpecificationSixth(), leaseDayText);
            return specText;
        } else if (!TextUtils.isEmpty(displaySpecificationCombination.getSpecificationFirst()) && !TextUtils.isEmpty(displaySpecificationCombination.getSpecificationFourth()) && !TextUtils.isEmpty(displaySpecificationCombination.getSpecificationThird()) && !TextUtils.isEmpty(displaySpecificationCombination.getSpecificationSecond()) && !TextUtils.isEmpty(displaySpecificationCombination.getSpecificationFifth())) {
            specMap.put(0, displaySpecificationCombination.getSpecificationFirst());
            specMap.put(1, displaySpecificationCombination.getSpecificationSecond());
            specMap.put(2, displaySpecificationCombination.getSpecificationThird());
            specMap.put(3, displaySpecificationCombination.getSpecificationFourth());
            specMap.put(4, displaySpecificationCombination.getSpecificationFifth());
            buildSkuList();
            String specText = String.format("%s/%s/%s/%s/%s/%s", displaySpecificationCombination.getSpecificationFirst(),
                    displaySpecificationCombination.getSpecificationSecond(), displaySpecificationCombination.getSpecificationThird(), displaySpecificationCombination.getSpecificationFourth(),
                    displaySpecificationCombination.getSpecificationFifth(), leaseDayText);
            skuPath = String.format("%s^%s^%s^%s^%s^%s", displaySpecificationCombination.getSpecificationFirst(),
                    displaySpecificationCombination.getSpecificationSecond(), displaySpecificationCombination.getSpecificationThird(), displaySpecificationCombination.getSpecificationFourth(),
                    displaySpecificationCombination.getSpecificationFifth(), leaseDayText);
            return specText;
        } else if (!TextUtils.isEmpty(displaySpecificationCombination.getSpecificationFirst()) && !TextUtils.isEmpty(displaySpecificationCombination.getSpecificationThird()) && !TextUtils.isEmpty(displaySpecificationCombination.getSpecificationSecond()) && !TextUtils.isEmpty(displaySpecificationCombination.getSpecificationFourth())) {
            specMap.put(0, displaySpecificationCombination.getSpecificationFirst());
            specMap.put(1, displaySpecificationCombination.getSpecificationSecond());
            specMap.put(2, displaySpecificationCombination.getSpecificationThird());
            specMap.put(3, displaySpecificationCombination.getSpecificationFourth());
            buildSkuList();
            String specText = String.format("%s/%s/%s/%s/%s", displaySpecificationCombination.getSpecificationFirst(),
                    displaySpecificationCombination.getSpecificationSecond(), displaySpecificationCombination.getSpecificationThird(), displaySpecificationCombination.getSpecificationFourth(), leaseDayText);
            skuPath = String.format("%s^%s^%s^%s^%s", displaySpecificationCombination.getSpecificationFirst(),
                    displaySpecificationCombination.getSpecificationSecond(), displaySpecificationCombination.getSpecificationThird(), displaySpecificationCombination.getSpecificationFourth(), leaseDayText);
            return specText;
        } else if (!TextUtils.isEmpty(displaySpecificationCombination.getSpecificationThird()) && !TextUtils.isEmpty(displaySpecificationCombination.getSpecificationSecond()) && !TextUtils.isEmpty(displaySpecificationCombination.getSpecificationFirst())) {
            specMap.put(0, displaySpecificationCombination.getSpecificationFirst());
            specMap.put(1, displaySpecificationCombination.getSpecificationSecond());
            specMap.put(2, displaySpecificationCombination.getSpecificationThird());
            buildSkuList();
            String specText = String.format("%s/%s/%s/%s", displaySpecificationCombination.getSpecificationFirst(),
                    displaySpecificationCombination.getSpecificationSecond(), displaySpecificationCombination.getSpecificationThird(), leaseDayText);
            skuPath = String.format("%s^%s^%s^%s", displaySpecificationCombination.getSpecificationFirst(),
                    displaySpecificationCombination.getSpecificationSecond(), displaySpecificationCombination.getSpecificationThird(), leaseDayText);
            return specText;
        } else if (!TextUtils.isEmpty(displaySpecificationCombination.getSpecificationSecond()) && !TextUtils.isEmpty(displaySpecificationCombination.getSpecificationFirst())) {
            specMap.put(0, displaySpecificationCombination.getSpecificationFirst());
            specMap.put(1, displaySpecificationCombination.getSpecificationSecond());
            buildSkuList();
            String specText = String.format("%s/%s/%s", displaySpecificationCombination.getSpecificationFirst(),
                    displaySpecificationCombination.getSpecificationSecond(), leaseDayText);
            skuPath = String.format("%s^%s^%s", displaySpecificationCombination.getSpecificationFirst(),
                    displaySpecificationCombination.getSpecificationSecond(), leaseDayText);
            return specText;
        } else if (!TextUtils.isEmpty(displaySpecificationCombination.getSpecificationFirst())) {
            specMap.put(0, displaySpecificationCombination.getSpecificationFirst());
            buildSkuList();
            String specText = String.format("%s/%s", displaySpecificationCombination.getSpecificationFirst(),
                    leaseDayText);
            skuPath = String.format("%s^%s", displaySpecificationCombination.getSpecificationFirst(),
                    leaseDayText);
            return specText;
        }

        // A combination whose first spec is empty gives empty text and an empty path, which
        // bindSkuSpecs binds as no preselection.
        skuPath = "";
        return "";
    }

    /**
     * Spec values by position, with 0 for the first spec; the lease term is not included.
     */
    private HashMap<Integer, String> specMap = new HashMap<>();
    /**
     * specMap plus, for fixed leases, the lease value at the next position. Its size tells whether
     * the selection is complete.
     */
    private HashMap<Integer, String> skuMap = new HashMap<>();
    /**
     * Positions 0 to skuMap size minus one. resetAndShowConfig clears it before each popup.
     */
    private ArrayList<Integer> skuIndexes = new ArrayList<>();

    /**
     * For fixed leases, leaseDays is added after the specs, so two specs give keys 0, 1 and 2.
     * selectedSkus then receives the spec values ordered by key.
     */
    private void buildSkuList() {
        skuMap.clear();
        skuMap.putAll(specMap);
        if(!goodsInfo.isCustomLease()) {
            skuMap.put(specMap.size(), String.valueOf(leaseDays));
        }
        List<Map.Entry<Integer, String>> list = new ArrayList<Map.Entry<Integer, String>>(specMap.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<Integer, String>>() {
            @Override
            public int compare(Map.Entry<Integer, String> entry1, Map.Entry<Integer, String> entry2) {
                // Orders entries by ascending position key.
                if (new Integer(entry1.getKey().toString()).compareTo(new Integer(entry2.getKey().toString())) > 0) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
        for (int i = 0; i < list.size(); i++) {
            selectedSkus.add(list.get(i).getValue());
        }

        for (int index = 0; index < skuMap.size(); index++) {
            skuIndexes.add(index);
        }
    }

    /**
     * Writes a new RentForm to the cache pool under the fixed key shared with the insurance toggle
     * and refreshRentPrice. A daySelectIndex of -1 leaves the month unset. Callers pass leaseDays,
     * the typed days or the chosen lease chip value.
     */
    private void saveOrderCache(int daySelectIndex) {
        RentForm rentForm = new RentForm();
        rentForm.setGoodsInfo(goodsInfo);
        // The real rent is whatever totalRent holds at the moment of the call.
        rentForm.setRealRentMoney(totalRent);
        rentForm.setSelectSkuList(selectedSkus);
        if (daySelectIndex != -1) {
            rentForm.setSelectMonth(daySelectIndex);
        }
        rentForm.setJudgeLeaseDay(leaseDay);
        if (goodsInfo.isInsuranceMandatory()) {
            rentForm.setSelectInsurance(true);
        } else {
            rentForm.setSelectInsurance(insuranceChecked);
        }
        // Reads the chip view through hasShortLease, so the popup must already exist.
        rentForm.setLess30ByRent(hasShortLease());
        OkRxCachePool.getInstance().setCachePool("0bdfbfa1ca4a434ea04e5b4b20693d91", rentForm);
    }

    /**
     * Colors the count and the following space in #555555 and leaves the last character, the unit,
     * in the default color. 12 gives '12 笔' with '12 ' colored.
     */
    private void showCommitNum(int num) {
        String numText = String.format("%d%s", num, " 笔");
        SpannableStringBuilder styledNumText = new SpannableStringBuilder(numText);
        ForegroundColorSpan numColorSpan = new ForegroundColorSpan(Color.parseColor("#555555"));
        styledNumText.setSpan(numColorSpan, 0, numText.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        goodsDetailsNumTv.setText(styledNumText);
    }

    /**
     * Main-thread subscriber for plain string events. Other strings are ignored, and any exception
     * is logged instead of being thrown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String messageEvent) {
        try {
            if (TextUtils.equals(messageEvent, "SELECT_SKU_NOTICE")) {
                fromSkuSelect = true;
                resetAndShowConfig();
            } else if (TextUtils.equals(messageEvent, "COMMIT_NUM_NOTICE")) {
                commitNum++;
                showCommitNum(commitNum);
            }
        } catch (Exception exception) {
            Logger.L.error(exception);
        }
    }

    /**
     * Builds a new breakdown popup on every call, dims the page, fills the amounts and shows the
     * popup at the bottom.
     */
    private void showRentDetailsPopup() {
        GoodsRentDetailsViewHolder rentHolder = new GoodsRentDetailsViewHolder();
        rentHolder.getContentview().setFocusable(true);
        rentHolder.getContentview().setFocusableInTouchMode(true);
        final PopupWindow rentDetailsPopup = new PopupWindow(rentHolder.getContentview(),
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        rentDetailsPopup.setFocusable(true);
        rentDetailsPopup.setOutsideTouchable(true);
        rentDetailsPopup.setBackgroundDrawable(new ColorDrawable());
        rentDetailsPopup.setAnimationStyle(R.style.pop_add_ainm);
        setBackgroundAlpha(0.5f);
        setIconDrawable(rentHolder.changeSkuTv, MibaoIcon.icon_More, ContextCompat.getColor(getActivity(), R.color.color_555555),
                10, 3);
        fillRentDetails(rentHolder);
        rentDetailsPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                SelfSupportGoodsDetailsTopFragment.this.setBackgroundAlpha(1);
            }
        });
        // The order button reopens the configuration popup. The change link goes through
        // onSelectModelClick, which also reports the analytics event.
        rentHolder.goodsDetailsImmediatelyOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetAndShowConfig();
                if (rentDetailsPopup != null) {
                    rentDetailsPopup.dismiss();
                }
            }
        });
        rentHolder.changeSkuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rentDetailsPopup != null) {
                    rentDetailsPopup.dismiss();
                }
                onSelectModelClick(v);
            }
        });
        rentDetailsPopup.showAtLocation(selfSupportDetailsLl, Gravity.BOTTOM, 0, 0);
    }

    private void resetAndShowConfig() {
        skuIndexes.clear();
        showConfigPopup();
    }

    /**
     * Builds a fresh 485dp-high popup on each call and dims the page. It then fills prices,
     * insurance, the tier list and the spec chips, saves a fresh RentForm and shows the popup at
     * the bottom of the page.
     */
    private void showConfigPopup() {
        phoneConfigView = new PhoneConfigurationView();
        phoneConfigView.getContentview().setFocusable(true);
        phoneConfigView.getContentview().setFocusableInTouchMode(true);
        configPopup = new PopupWindow(phoneConfigView.getContentview(),
                LinearLayout.LayoutParams.MATCH_PARENT,
                PixelUtils.dip2px(getActivity(), 485));
        configPopup.setFocusable(true);
        configPopup.setOutsideTouchable(true);
        configPopup.setBackgroundDrawable(new ColorDrawable());
        setBackgroundAlpha(0.5f);

        // Goods that are not enabled get the restock label and background and cannot be ordered.
        phoneConfigView.trueTv.setEnabled(goodsInfo.isEnabled());
        phoneConfigView.trueTv.setText(goodsInfo.isEnabled() ? "立即下单" : "补货中");
        phoneConfigView.trueTv.setBackground(goodsInfo.isEnabled() ? getActivity().getDrawable(R.drawable.true_order_bg_shape) : getActivity().getDrawable(R.drawable.replenishing_bg_shape));
        phoneConfigView.trueTv.setOnClickListener(confirmOrderClick);
        configPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                SelfSupportGoodsDetailsTopFragment.this.setBackgroundAlpha(1);
            }
        });
        // Custom leases show the day field seeded with leaseDay and recompute the rent without
        // touching the popup's rent text. Fixed leases hide the day field and tier list and show
        // totalRent as the rent text.
        if(goodsInfo.isCustomLease()) {
            phoneConfigView.inputTimeRl.setVisibility(View.VISIBLE);
            phoneConfigView.inputTimeEt.setText(String.valueOf(leaseDay));
            if (!goodsInfo.isActivityStatus()) {
                updateRentByDay(goodsInfo.getDisplaySpecificationCombination().getCustomRentList(),
                        goodsInfo.getDisplaySpecificationCombination().getRent(), true);
            }
        }
        else
        {
            phoneConfigView.inputTimeRl.setVisibility(View.GONE);
            phoneConfigView.specialActivityLl.setVisibility(View.GONE);
            phoneConfigView.conficationSkuRentTv.setText(ConvertUtils.toAmount("0.00", totalRent / 100.0));
        }
        if(!goodsInfo.isInsuranceSwitch()) {
            phoneConfigView.procotolLl.setVisibility(View.GONE);
        }
        else {
            String AccidentInsurance = "";
            if(goodsInfo.getAccidentInsurance() == 0)
            {
                AccidentInsurance = "意外保险商家赠送 ";
            }
            else
            {
                // The title ends with a four-character optional or required mark such as '(可选)',
                // which buildStyledText colors through the start index title length minus 4.
                AccidentInsurance = String.format("意外保险\u00a5 %s", ConvertUtils.toAmount("#0.00", goodsInfo.getAccidentInsurance() / 100.0));
            }
            phoneConfigView.serviceProtocolTv.setOnClickListener(protocolClick);
            String title = String.format("%s%s", AccidentInsurance, !goodsInfo.isInsuranceMandatory() ? "(可选)" : "(必选)");
            phoneConfigView.insuranceMoneyTv.setText(
                    buildStyledText(title, 12, "#FF5339", title.length() - 4, title.length(), title.length()));
        }

        phoneConfigView.singePayMoneyTv.setText(ConvertUtils.toAmount("0.00", goodsInfo.getOriginalPrice() / 100.0));
        phoneConfigView.singePayMoneyTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        phoneConfigView.conficationSkuRepertoryTv.setText(String.format("%s件", goodsInfo.getDisplaySpecificationCombination().getStock()));
        phoneConfigView.firstPayMoneyTv.setText(ConvertUtils.toAmount("0.00", totalRentMoney / 100.0));
        // The tick box is active only for optional insurance. Its tag is 1 while unticked, so a
        // click on an unticked box ticks it.
        if (!goodsInfo.isInsuranceMandatory()) {
            if (insuranceChecked) {
                phoneConfigView.insuranceRb.setIconUcode("&#xe635;");
                phoneConfigView.insuranceRb.setTextColor(getResources().getColor(R.color.color_2395FF));
            } else {
                phoneConfigView.insuranceRb.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_bfc5c9));
                phoneConfigView.insuranceRb.setIconUcode("&#xe637;");
            }
            phoneConfigView.insuranceRb.setTag(insuranceChecked ? 0 : 1);
            phoneConfigView.insuranceRb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int flag = ConvertUtils.toInt(view.getTag());
                    if (flag == 1) {
                        view.setTag(0);
                        phoneConfigView.insuranceRb.setIconUcode("&#xe635;");
                        phoneConfigView.insuranceRb.setTextColor(getResources().getColor(R.color.color_2395FF));
                        insuranceChecked = true;
                    } else {
                        view.setTag(1);
                        phoneConfigView.insuranceRb.setIconUcode("&#xe637;");
                        phoneConfigView.insuranceRb.setTextColor(getResources().getColor(R.color.color_bfc5c9));
                        insuranceChecked = false;
                    }
                    if (goodsInfo.isInsuranceSwitch() && (insuranceChecked || goodsInfo.isInsuranceMandatory())) {
                        if (goodsInfo.isInsuranceSwitch() && goodsInfo.getAccidentInsurance() == 0) {
                            phoneConfigView.insuranceMoneyTwoTv.setText("商家赠送");
                        } else {
                            phoneConfigView.insuranceMoneyTwoTv.setText(ConvertUtils.toAmount("0.00", goodsInfo.getAccidentInsurance() / 100.0));
                            phoneConfigView.insuranceMoneyTwoTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_555555));
                        }
                    } else {
                        phoneConfigView.insuranceMoneyTwoTv.setText("--");
                    }
                    // Updates the cached RentForm in place, relying on the one that saveOrderCache
                    // stored when the popup opened. refreshRentPrice then recomputes only if a
                    // combination price exists.
                    RentForm rentForm = OkRxCachePool.getInstance().getCacheValue(RentForm.class, "0bdfbfa1ca4a434ea04e5b4b20693d91");
                    rentForm.setSelectInsurance(insuranceChecked);
                    OkRxCachePool.getInstance().setCachePool("0bdfbfa1ca4a434ea04e5b4b20693d91", rentForm);
                    refreshRentPrice();
                }
            });
        }

        updatePriceViews();

        specialAdapter = new SpecialActivityAdapter(getActivity());
        phoneConfigView.specialActivityMlv.setAdapter(specialAdapter);
        // Custom leases start with the shortened tier list.
        if(goodsInfo.isCustomLease()) {
            specialAdapter.setCustomRentList(RentCalculator.getFirstCusRentList(customRentList));
            specialAdapter.notifyDataSetChanged();
        }
        phoneConfigView.openActivityListIv.setOnClickListener(expandActivityClick);

        SpannableStringBuilder handlerText = new SpannableStringBuilder("查看服务协议 >");
        handlerText.setSpan(new UnderlineSpan(), 0, "查看服务协议 >".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        phoneConfigView.serviceProtocolTv.setText(handlerText);
        // Until a combination price arrives, the selection is rebuilt from the displayed
        // combination. After that, the fields keep the user's last choice.
        if (initialSelection) {
            phoneConfigView.selectedPhoneConfigurationTv.setText(buildSkuSelection());
        }

        // Clears and rewrites the cached RentForm, so each popup starts from the current state.
        OkRxCachePool.getInstance().clear("0bdfbfa1ca4a434ea04e5b4b20693d91");
        saveOrderCache(leaseDays);
        goodsDetailsPriceTv.setText(ConvertUtils.toAmount("0.00", dayRent / 100.0));
        // Uses the first goods image as the 88dp thumbnail, so the goods need at least one image.
        String bannerUrlTemplate = AppImgUtils.getRawImgUrlFormat(goodsInfo.getImgJson().get(0).getUrl());
        GlideProcess.load(getActivity(), ImgRuleType.GeometricForWidth, bannerUrlTemplate,
                R.mipmap.shop_like_place, PixelUtils.dip2px(getActivity(), 88), PixelUtils.dip2px(getActivity(), 88), 0, phoneConfigView.phoneImgIv);

        // Each SKU string's last comma field is taken as its lease value and given a month or day
        // unit.
        leaseLabels = new ArrayList<>();
        leaseLabels.clear();
        List<String> skuStrList = goodsInfo.getSkuStr();
        for(String sku: skuStrList)
        {
            String[] leaseSpecs = sku.split(",");
            if (TextUtils.equals(goodsInfo.getLeaseType(), "MONTHLY")) {
                leaseLabels.add(String.format("%s%s", leaseSpecs[leaseSpecs.length - 1], "月"));
            }
            else
            {
                leaseLabels.add(String.format("%s%s", leaseSpecs[leaseSpecs.length - 1], "天"));
            }
        }
        // The chips are bound after the prices and texts above, and the popup is shown last.
        bindSkuSpecs();
        configPopup.showAtLocation(selfSupportDetailsLl, Gravity.BOTTOM, 0, 0);
    }

    private View.OnClickListener protocolClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String url = String.format("%s%s", ServerConfigManager.getInstance().getBasicConfigBean().getH5Url(),
                    "/#/tab/userAgreement?isHideTitle=1");
            H5WebViewActivity.startActivityForUrl(getActivity(), H5WebViewActivity.class,
                    url, "", false, "", false, null);
        }
    };

    /**
     * Builds the chip groups: every goods spec, then for fixed leases a lease group named 租期. Its
     * values are months for MONTHLY goods, so 90 becomes 3 shown as '3月', or days otherwise, shown
     * as '30天'. The local skuMap holds the chip data and hides the field of the same name.
     */
    private void bindSkuSpecs() {
        String leaseDays = goodsInfo.getLeaseDays();
        String[] leaseDayArray = leaseDays.split(",");
        ArrayList<String> shortSpecs = new ArrayList<>();
        ArrayList<String> longSpecs = new ArrayList<>();
        FlowSkuView skuView = phoneConfigView.conficationFsvView;
        LinkedHashMap<SkuSepecItem, List<SkuItem>> skuMap = new LinkedHashMap<>();
        List<SpecificationInfo> specificationInfoList = new ArrayList<SpecificationInfo>();
        specificationInfoList.addAll(goodsInfo.getSpecificationJson());
        if (!goodsInfo.isCustomLease()) {
            if(TextUtils.equals(goodsInfo.getLeaseType(), "MONTHLY"))
            {
                for (String day : leaseDayArray) {
                    shortSpecs.add(String.format("%d%s", Integer.parseInt(day) / 30, "月"));
                    longSpecs.add(String.valueOf(Integer.parseInt(day) / 30));
                }
            }
            else
            {
                for (String day : leaseDayArray) {
                    longSpecs.add(day);
                    shortSpecs.add(String.format("%s%s", day, "天"));
                }
            }
            SpecificationInfo specificationInfo = new SpecificationInfo();
            specificationInfo.setSpecificationName("租期");
            specificationInfo.setSpecificationJson(longSpecs);
            specificationInfoList.add(specificationInfo);
        }

        for (SpecificationInfo specificationInfo : specificationInfoList) {
            SkuSepecItem skuSepecItem = new SkuSepecItem();
            skuSepecItem.setSepecTag("confitation");
            skuSepecItem.setTag(specificationInfo.getSpecificationName());
            skuSepecItem.setSepecName(specificationInfo.getSpecificationName());
            List<SkuItem> skuItemList = new ArrayList<>();
            if (TextUtils.equals(specificationInfo.getSpecificationName(), "租期")) {
                for (String item : specificationInfo.getSpecificationJson()) {
                    SkuItem skuItem = new SkuItem();
                    skuItem.setSku(item);
                    // The alias is looked up by the value's position. indexOf returns the first
                    // match, so duplicate lease values share the first alias.
                    skuItem.setAlias(shortSpecs.get(specificationInfo.getSpecificationJson().indexOf(item)));
                    skuItemList.add(skuItem);
                }
            } else {
                for (String item : specificationInfo.getSpecificationJson()) {
                    SkuItem skuItem = new SkuItem();
                    skuItem.setSku(item);
                    skuItemList.add(skuItem);
                }
            }
            skuMap.put(skuSepecItem, skuItemList);
        }

        List<String> skuStrList = goodsInfo.getSkuStr();
        List<String> effectSkus = new ArrayList<>();
        // For fixed MONTHLY leases, the last field of each SKU string is turned from days into
        // months so it matches the chip values: 'black,128G,90' becomes 'black,128G,3'.
        if(!goodsInfo.isCustomLease() && TextUtils.equals(goodsInfo.getLeaseType(), "MONTHLY")) {
            for (String strSkus : skuStrList) {
                String[] skuSpecs = strSkus.split(",");
                String effectSkuStr = "";
                for (int i = 0; i < skuSpecs.length; i++) {
                    if (i != skuSpecs.length - 1) {
                        effectSkuStr = String.format("%s%s", effectSkuStr, String.format("%s,", skuSpecs[i]));
                    } else {
                        effectSkuStr = String.format("%s%s", effectSkuStr, String.format("%s", ConvertUtils.toInt(skuSpecs[i]) / 30));
                    }
                }
                effectSkus.add(effectSkuStr);
            }
        }
        else
        {
            effectSkus.addAll(skuStrList);
        }
        skuView.setSkuList(skuMap);
        skuView.setEffectiveSkuList(effectSkus, ",");
        skuView.setSkuItemLayoutId(R.layout.confication_select_layout); // 设置SKU自定义项
        skuView.setOnSkuItemChangeListener(skuChangeListener);
        // The path is bound split on "^" after its last character is cut off. With "a^b^30天" the
        // view receives "a^b^30", which matches the lease values. With "a^b^3月" it receives
        // "a^b^3". An empty path is bound as empty. Otherwise it must end in a one-character
        // unit.
        skuView.bind(TextUtils.isEmpty(skuPath) ? "" : skuPath.substring(0, skuPath.length() - 1), "\\^");
    }

    /**
     * Called on each chip change. A newly selected lease chip saves the cache with its value and
     * sets the label from its length in days, counting months times 30 for MONTHLY goods. The
     * listener then rebuilds the texts, skuPath, specMap and skuMap from the checked chips and
     * requests a price once the selection is complete.
     */
    private OnSkuItemChangeListener skuChangeListener = new OnSkuItemChangeListener() {
        @Override
        public void onSkuItemChange(String selectText, int selectCount, boolean cancelSelect, boolean allSelected, SkuSepecItem skuSepecItem, SkuItem skuItem) {
            if (!cancelSelect) {
                if (TextUtils.equals(skuSepecItem.getTag(), "租期")) {
                    Integer days = ConvertUtils.toInt(skuItem.getSku());
                    saveOrderCache(days);
                    if((TextUtils.equals(goodsInfo.getLeaseType(), "MONTHLY") ? days * 30 : days) > 30)
                    {
                        phoneConfigView.firstPayMoneyFontTv.setText("首付仅需(元)");
                    }else
                    {
                        phoneConfigView.firstPayMoneyFontTv.setText("总金额(元)");
                    }
                }
            }
            LinkedHashMap<String, SkuItem> map = phoneConfigView.conficationFsvView.getCheckSkus();
            List<String> skuList = new ArrayList<>();
            skuText = selectText;
            if(goodsInfo.isCustomLease()) {
                selectedSkuText = String.format("%s/%d天", selectText, leaseDay);
                // Stock falls back to the goods total until every spec is chosen.
                if (TextUtils.isEmpty(selectText) || selectCount != goodsInfo.getSpecificationJson().size()) {
                    phoneConfigView.conficationSkuRepertoryTv.setText(String.format("%s件", goodsInfo.getStock()));
                }
            }
            else
            {
                selectedSkuText = selectText;
                if (TextUtils.isEmpty(selectText) || selectCount != goodsInfo.getSpecificationJson().size() + 1) {
                    phoneConfigView.conficationSkuRepertoryTv.setText(String.format("%s件", goodsInfo.getStock()));
                }
            }

            phoneConfigView.selectedPhoneConfigurationTv.setText(selectedSkuText);
            selectConficationTv.setText(selectedSkuText);

            for (SkuItem value : map.values()) {
                if (!TextUtils.isEmpty(value.getSku())) {
                    skuList.add(value.getSku());
                }
            }
            skuMap.clear();
            skuPath = "";
            // The lease value gets the month unit and every other value is followed by '^'. With
            // 'a' checked before a lease of '3', the path becomes 'a^3月'.
            for (Map.Entry<String, SkuItem> item : map.entrySet()) {
                if(TextUtils.equals(item.getKey(), "租期"))
                {
                    leaseDays = ConvertUtils.toInt(item.getValue().getSku());
                    skuPath = String.format("%s%s月", skuPath, item.getValue().getSku());
                }
                else
                {
                    skuPath = String.format("%s%s^", skuPath, item.getValue().getSku());
                }
            }

            // For fixed leases the last value is left out of specMap, since it is taken as the
            // lease. Every value goes into skuMap at its position.
            for (int daySelectIndex = 0; daySelectIndex < skuList.size(); daySelectIndex++) {
                if(goodsInfo.isCustomLease()) {
                    specMap.put(daySelectIndex, skuList.get(daySelectIndex));
                }
                else
                {
                    if(daySelectIndex < skuList.size() - 1) {
                        specMap.put(daySelectIndex, skuList.get(daySelectIndex));
                    }
                }
                skuMap.put(daySelectIndex, skuList.get(daySelectIndex));
            }
            requestSkuPriceIfComplete();
        }
    };

    /**
     * Acts only when skuMap holds one entry per spec plus the lease, or one per spec for a custom
     * lease. It sorts specMap by position into selectedSkus and passes up to six values in order.
     * The lease is sent in days: leaseDays times 30 for MONTHLY goods, so 3 becomes 90, and
     * leaseDays otherwise.
     */
    private void requestSkuPriceIfComplete() {
        if (skuMap.size() == goodsInfo.getSpecificationJson().size() + 1 || (skuMap.size() == goodsInfo.getSpecificationJson().size() && goodsInfo.isCustomLease())) {
            selectedSkus.clear();
            List<Map.Entry<Integer, String>> list = new ArrayList<Map.Entry<Integer, String>>(specMap.entrySet());
            Collections.sort(list, new Comparator<Map.Entry<Integer, String>>() {
                @Override
                public int compare(Map.Entry<Integer, String> entry1, Map.Entry<Integer, String> entry2) {
                    if (new Integer(entry1.getKey().toString()).compareTo(new Integer(entry2.getKey().toString())) > 0) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
            });
            for (int i = 0; i < list.size(); i++) {
                selectedSkus.add(list.get(i).getValue());
            }

            String firstSpec = "";
            String secondSpec = "";
            String thirdSpec = "";
            String fourthSpec = "";
            String fifthSpec = "";
            String sixthSpec = "";
            // The nth selected value lands in the nth value argument of requestSkuPrice. More than
            // six values leaves every argument empty.
            if (selectedSkus.size() == 1) {
                firstSpec = selectedSkus.get(0);
            } else if (selectedSkus.size() == 2) {
                firstSpec = selectedSkus.get(0);
                fourthSpec = selectedSkus.get(1);
            } else if (selectedSkus.size() == 3) {
                firstSpec = selectedSkus.get(0);
                fourthSpec = selectedSkus.get(1);
                thirdSpec = selectedSkus.get(2);
            } else if (selectedSkus.size() == 4) {
                firstSpec = selectedSkus.get(0);
                fourthSpec = selectedSkus.get(1);
                thirdSpec = selectedSkus.get(2);
                fifthSpec = selectedSkus.get(3);
            } else if (selectedSkus.size() == 5) {
                firstSpec = selectedSkus.get(0);
                fourthSpec = selectedSkus.get(1);
                thirdSpec = selectedSkus.get(2);
                fifthSpec = selectedSkus.get(3);
                secondSpec = selectedSkus.get(4);
            } else if (selectedSkus.size() == 6) {
                firstSpec = selectedSkus.get(0);
                fourthSpec = selectedSkus.get(1);
                thirdSpec = selectedSkus.get(2);
                fifthSpec = selectedSkus.get(3);
                secondSpec = selectedSkus.get(4);
                sixthSpec = selectedSkus.get(5);
            }
            if(TextUtils.equals(goodsInfo.getLeaseType(), "MONTHLY"))
            {
                mibaoApi.requestSkuPrice(getActivity(), goodsInfo.getId(), firstSpec, fourthSpec, thirdSpec, fifthSpec, secondSpec, sixthSpec, leaseDays * 30);
            }
            else
            {
                mibaoApi.requestSkuPrice(getActivity(), goodsInfo.getId(), firstSpec, fourthSpec, thirdSpec, fifthSpec, secondSpec, sixthSpec, leaseDays);
            }
        }
    }

    /**
     * Keeps the system keyboard closed for the day field so the number keyboard is used. API 10
     * and below clear the input type. Newer versions hide the window's soft input and call
     * setShowSoftInputOnFocus(false) by reflection, printing any failure.
     */
    private void disableSoftInput() {
        if (Build.VERSION.SDK_INT <= 10) {
            phoneConfigView.inputTimeEt.setInputType(InputType.TYPE_NULL);
        } else {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setSoftInputShownOnFocus;
                setSoftInputShownOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setSoftInputShownOnFocus.setAccessible(true);
                setSoftInputShownOnFocus.invoke(phoneConfigView.inputTimeEt, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private View.OnClickListener protocolDismissClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (protocolPopup != null) {
                protocolPopup.dismiss();
            }
        }
    };

    /**
     * Views of the shared service and lease-expiry popup, inflated without a parent and bound in
     * the constructor.
     */
    class serviceProtocolPWView {
        @BindView(R.id.service_title_tv)
        TextView serviceTitleTv;
        @BindView(R.id.service_protocol_list_lv)
        ListView serviceProtocolListLv;
        @BindView(R.id.service_protocol_true_tv)
        TextView serviceProtocolTrueTv;
        private final View contentView;

        public serviceProtocolPWView() {
            contentView = ((LayoutInflater) getActivity().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.service_protocol_dialog_layout, null);
            ButterKnife.bind(this, contentView);
        }

        public View getContentview() {
            return contentView;
        }
    }

    /**
     * Shows the service notes when isService is true, and the lease-expiry details with their own
     * title otherwise. When the chosen list is null, the popup still opens without an adapter.
     */
    private void showServicePopup(boolean isService) {
        serviceProtocolPWView protocolPW = new serviceProtocolPWView();
        protocolPW.getContentview().setFocusable(true);
        protocolPW.getContentview().setFocusableInTouchMode(true);
        protocolPopup = new PopupWindow(protocolPW.getContentview(),
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        protocolPopup.setFocusable(true);
        protocolPopup.setOutsideTouchable(true);
        protocolPopup.setBackgroundDrawable(new BitmapDrawable());
        setBackgroundAlpha(0.5f);
        protocolPW.serviceProtocolTrueTv.setOnClickListener(protocolDismissClick);
        protocolPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                SelfSupportGoodsDetailsTopFragment.this.setBackgroundAlpha(1);
            }
        });
        if (isService && goodsInfo.getCharacteristics() != null) {
            ServiceProtocolAdapter adapter = new ServiceProtocolAdapter(getActivity(), goodsInfo.getCharacteristics());
            protocolPW.serviceProtocolListLv.setAdapter(adapter);
        } else if (!isService && goodsInfo.getExpireDetailList() != null) {
            protocolPW.serviceTitleTv.setText("租赁到期");
            RentExpireAdapter adapter = new RentExpireAdapter(getActivity(), goodsInfo.getExpireDetailList());
            protocolPW.serviceProtocolListLv.setAdapter(adapter);
        }
        protocolPopup.showAtLocation(selfSupportDetailsLl, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Fills the grid of service notes from the goods characteristics.
     */
    private void showServiceNotes() {
        ServiceNoteAdapter adapter = new ServiceNoteAdapter(getActivity(), goodsInfo.getCharacteristics());
        serviceGv.setAdapter(adapter);
    }

    private void loadShopInfo() {
        // Loads the merchant logo as a 56dp circle with a placeholder image.
        String format = AppImgUtils.getRawImgUrlFormat(goodsInfo.getMerchantLogo());
        GlideProcess.load(getActivity(), ImgRuleType.GeometricCircleForWidth, format,
                R.mipmap.product_detail_shop_place, PixelUtils.dip2px(getActivity(), 56),
                PixelUtils.dip2px(getActivity(), 56), PixelUtils.dip2px(getActivity(), 56), shopLogoIv);

        String url = String.format("%s%s", goodsInfo.getProcessImg(), "?x-oss-process=image/info");
        OkRxManager.getInstance().get(
                getActivity(),
                url,
                null,
                null,
                false,
                "", 0L,
                new Action<String>() {
                    @Override
                    public void call(String json) {
                    }
                },
                new Action<RequestState>() {
                    @Override
                    public void call(RequestState requestState) {
                    }
                },
                null,
                ""
        );
    }

    /**
     * Recomputes the rent from specResult and refreshes the page, the popup and the cached totals.
     * Before the first price result it does nothing. It reads phoneConfigView and specialAdapter,
     * so the popup must already be built.
     */
    private void refreshRentPrice() {
        if(specResult != null) {
            double insurance = 0;
            if (insuranceChecked) {
                insurance = goodsInfo.getAccidentInsurance();
            }

            customRentList = specResult.getGoodsSpecificationCombination().getCustomRentList();
            // dayRent comes from RentCalculator, given the combination's tiers, leaseDays and the
            // result's rent.
            dayRent = RentCalculator.getRelativeMinRentMoney(customRentList, leaseDays, specResult.getRent());
            // leaseDay takes the combination's lease day, and that value decides below between
            // down payment and total.
            leaseDay = specResult.getGoodsSpecificationCombination().getLeaseDay();

            String rentMoneyShow;
            if(leaseDay > 30)
            {
                allRentFontTv.setText("首付款");
                totalRent = dayRent * 30;
                totalRentMoney = totalRent + insurance;
                rentMoneyShow = CommonHelper.toEngAmount(totalRentMoney);
            }
            else
            {
                allRentFontTv.setText("总租金");
                // Fixed MONTHLY goods count leaseDays in months, so 3 months at dayRent 400 give
                // 400 × 90 = 36000.
                int days = (TextUtils.equals(goodsInfo.getLeaseType(), "MONTHLY") && !goodsInfo.isCustomLease()) ? leaseDays * 30 : leaseDays;
                totalRent = dayRent * days;
                totalRentMoney = totalRent + insurance;
                rentMoneyShow = CommonHelper.toEngAmount(totalRentMoney);
            }


            String originalPriceStr = "[" + goodsInfo.getOldLevelStr() + "|商品价格：" + CommonHelper.toAmount(originalPrice) + "]";
            goodsDetailsOldTv.setText(originalPriceStr);
            goodsDetailsPriceTv.setText(ConvertUtils.toAmount("0.00", dayRent / 100.0));
            showSkuAllRentTv.setText(buildStyledText(
                    rentMoneyShow, 12, "#2395FF", rentMoneyShow.length() - 3, rentMoneyShow.length(), rentMoneyShow.length()));
            phoneConfigView.conficationSkuRentTv.setText(ConvertUtils.toAmount("0.00", dayRent / 100.0));
            phoneConfigView.conficationSkuRepertoryTv.setText(String.format("%s件", specResult.getGoodsSpecificationCombination().getStock()));
            phoneConfigView.firstPayMoneyTv.setText(ConvertUtils.toAmount("0.00", totalRentMoney / 100.0));
            phoneConfigView.singePayMoneyTv.setText(ConvertUtils.toAmount("0.00", specResult.getGoodsSpecificationCombination().getOriginalPrice() / 100.0));
            phoneConfigView.singePayMoneyTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Custom leases also rerun updateRentByDay with the typed days, which overwrites
            // dayRent and the totals computed above.
            if(goodsInfo.isCustomLease()) {
                updateRentByDay(customRentList, specResult.getGoodsSpecificationCombination().getRent(), false);
                if (!specResult.isActivityStatus() && !ObjectJudge.isNullOrEmpty(customRentList)) {
                    specialAdapter.setCustomRentList(RentCalculator.getFirstCusRentList(customRentList));
                    specialAdapter.notifyDataSetChanged();
                    phoneConfigView.specialActivityLl.setVisibility(View.VISIBLE);
                    phoneConfigView.openActivityListIv.setIconUcode("&#xe726;");
                } else {
                    phoneConfigView.specialActivityLl.setVisibility(View.GONE);
                }
            }
            else
            {
                phoneConfigView.specialActivityLl.setVisibility(View.GONE);
            }
            // The seckill display follows the combination's activity status, not the one from the
            // goods detail.
            showSeckill(specResult.isActivityStatus());

            // Adds the new totals to the RentForm that was saved when the popup opened.
            RentForm rentForm = OkRxCachePool.getInstance().getCacheValue(RentForm.class, "0bdfbfa1ca4a434ea04e5b4b20693d91");
            rentForm.setTotalRentMoney(totalRentMoney);
            rentForm.setDayRentMoney(dayRent);
            OkRxCachePool.getInstance().setCachePool("0bdfbfa1ca4a434ea04e5b4b20693d91", rentForm);
        }
    }
}
