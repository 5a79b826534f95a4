/*
 * Shows one goods item's detail screen. On create it binds views, registers with EventBus, styles
 * the fading header, adds four tabs and requests the goods data through an anonymous MibaoApi
 * subclass whose callbacks update the screen. When the data arrives, goodsInfo is set, a top
 * fragment is placed into the container, and the tab indicator is built. The share, service and
 * collect buttons, and the order button, send a user with no cached login to the login screen; the
 * service, collect and order actions do nothing while goodsInfo is still null. A result with
 * request code 1223 reloads the screen for a new goods id.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.BaseFragmentActivity;
import com.cloud.basicfun.beans.FlagEvent;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.GlobalUtils;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.PixelUtils;
import com.cloud.core.utils.ToastUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.beans.TabItem;
import com.cloud.resources.dialog.BaseMessageBox;
import com.cloud.resources.dialog.LoadingDialog;
import com.cloud.resources.hvlayout.HeaderTabsViewLayout;
import com.cloud.resources.tabindicator.OnTablayoutIndicatorListener;
import com.cloud.resources.tabindicator.OnTablayoutIndicatorScorllListener;
import com.cloud.resources.tabindicator.TabLayoutIndicator;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.api.MibaoApi;
import com.pelvivel.mibao.beans.ApiResponse;
import com.pelvivel.mibao.beans.GoodsDetail;
import com.pelvivel.mibao.credit.ContentType;
import com.pelvivel.mibao.helpers.OrderAuthHelper;
import com.pelvivel.mibao.fragments.GoodsParamaterFragment;
import com.pelvivel.mibao.fragments.ImageTextFragment;
import com.pelvivel.mibao.fragments.RentRultFragment;
import com.pelvivel.mibao.fragments.SelfSupportGoodsDetailsTopFragment;
import com.pelvivel.mibao.fragments.UserEvaluateFragment;
import com.pelvivel.mibao.icons.MibaoIcon;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.ShareDialogs;
import com.pelvivel.mibao.widgets.ScreenShotPopup;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelfSupportGoodsDetailsActivity extends BaseFragmentActivity {

    @BindView(R.id.merchant_title_hv)
    HeadView merchantTitleHv;
    @BindView(R.id.self_support_details_container)
    FrameLayout selfSupportDetailsContainer;
    @BindView(R.id.self_support_details_hvl)
    HeaderTabsViewLayout selfSupportDetailsHvl;
    @BindView(R.id.self_support_details_ll)
    RelativeLayout selfSupportDetailsLl;
    @BindView(R.id.about_goods_vp)
    ViewPager aboutGoodsVp;
    @BindView(R.id.goods_detail_tli)
    TabLayoutIndicator goodsDetailTli;
    @BindView(R.id.share_tv)
    TextView shareTv;
    @BindView(R.id.contact_service_tv)
    TextView contactServiceTv;
    @BindView(R.id.collect_tv)
    TextView collectTv;
    @BindView(R.id.start_order_tv)
    TextView startOrderTv;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;

    /**
     * Null until handleGoodsInfo stores the response data. Each later load replaces it, and tab
     * building and the click handlers read it.
     */
    private GoodsDetail goodsInfo;
    private LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * goodsId comes from the start bundle and is overwritten by onActivityResult. merchantId is
     * copied from the loaded goods and sent with collect requests.
     */
    private int goodsId, merchantId;
    private View titleView;
    private String defaultGoodsToken = "1386533226";
    /**
     * Holds whatever state updateCollectState last applied. handleGoodsCollect reads it to decide
     * which way to flip the collect icon.
     */
    private boolean collected;
    /**
     * Created as the last step of initViews. onResume and onPause start and stop its manager's
     * listening, and onDestroy stops its countdown executor when one exists.
     */
    private ScreenShotPopup countdownHelper;
    /**
     * Stays true until the first order click that passes the login check; after that, every click
     * takes the rent-count branch.
     */
    private boolean firstOrderClick = true;
    /**
     * Set only from onActivityResult. When it is non-empty, it is sent to the top fragment instead
     * of the goods' shop name.
     */
    private String merchantName;

    /**
     * The whole setup sits in one try block, so any exception is logged and the remaining steps,
     * including the goods request, are skipped. The tabs are added before loadGoodsInfo because
     * handleGoodsInfo builds the indicator from them.
     */
    private void initViews() {
        try {
            merchantTitleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
                @Override
                public void onBackClick(HeadView.HeadBackTypeMode back, View v) {
                    // Only the return-icon back type closes the screen; other back types are
                    // ignored.
                    if (back == HeadView.HeadBackTypeMode.returnIcon) {
                        RedirectUtils.finishActivity(SelfSupportGoodsDetailsActivity.this);
                    }
                }
            });
            // The caller's title shows first and is replaced by the goods name once the data
            // loads.
            String title = getStringBundle("TITLE");
            if (!TextUtils.isEmpty(title)) {
                merchantTitleHv.setSubjectText(title);
            }
            // Both back-arrow drawables are built once, so the scroll listener only swaps them on
            // each scroll event.
            final ImageView returnIcon = (ImageView) findViewById(R.id.return_ib);
            final Drawable returnDrawableWhite = CommonHelper.getFontDrawable(this, MibaoIcon.ico_back, ContextCompat.getColor(this, R.color.color_ffffff), 18);
            final Drawable returnDrawableBlack = CommonHelper.getFontDrawable(getActivity(), MibaoIcon.ico_back, ContextCompat.getColor(getActivity(), R.color.color_000000), 18);
            returnIcon.setImageDrawable(returnDrawableWhite);

            setIconDrawable(shareTv, MibaoIcon.ico_share, ContextCompat.getColor(getActivity(), R.color.color_555555), 17);
            setIconDrawable(contactServiceTv, MibaoIcon.ico_service, ContextCompat.getColor(getActivity(), R.color.color_555555), 17);
            setIconDrawable(collectTv, MibaoIcon.ico_collection, ContextCompat.getColor(getActivity(), R.color.color_555555), 17);

            titleView = merchantTitleHv.findViewById(R.id.subject_tv);
            // The subject text starts fully transparent and becomes visible as the header scrolls.
            titleView.setAlpha(0);
            // The back button gets a fixed 30dp square with a rounded background while the header
            // is transparent.
            final View returnBg = merchantTitleHv.findViewById(R.id.return_ib);
            ViewGroup.LayoutParams params = returnBg.getLayoutParams();
            params.height = PixelUtils.dip2px(getActivity(), 30);
            params.width = PixelUtils.dip2px(getActivity(), 30);
            returnBg.setLayoutParams(params);
            returnBg.setBackgroundDrawable(getResources().getDrawable(R.drawable.return_bg_shape));
            final View headContent = merchantTitleHv.findViewById(R.id.head_content_rl);
            headContent.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ffffff));
            // mutate() gives this view its own drawable state, so changing the alpha does not
            // affect other views that use the same resource.
            headContent.getBackground().mutate().setAlpha(0);
            final int screenWidth = GlobalUtils.getScreenWidth(getActivity());
            // Fades the title bar in as the header scrolls away; alpha is capped at fully opaque
            selfSupportDetailsHvl.setOnScrollListener(new HeaderTabsViewLayout.OnScrollListener() {
                @Override
                public void onScroll(int l, int t) {
                    float alpha = 1;
                    // The horizontal offset divided by the screen width gives the fade ratio.
                    // Example: screen 1080 and l 540 give 0.5, so the background alpha is (int)
                    // 127.5 = 127 with the white arrow. Any l above 1080 gives a ratio above 1,
                    // which switches to the black arrow with no round background and keeps alpha
                    // at 1, that is 255.
                    float width = (float) l / screenWidth;
                    titleView.setAlpha(width);
                    if (width > 1) {
                        returnIcon.setImageDrawable(returnDrawableBlack);
                        returnBg.setBackgroundDrawable(null);
                    } else {
                        returnBg.setBackgroundDrawable(getResources().getDrawable(R.drawable.return_bg_shape));
                        returnIcon.setImageDrawable(returnDrawableWhite);
                        alpha = width;
                    }
                    headContent.getBackground().mutate().setAlpha((int) (alpha * 255));
                }
            });
            // The indicator needs the fragment manager and the pager before tabs are added or
            // built.
            goodsDetailTli.setFragmentManager(getSupportFragmentManager());
            goodsDetailTli.setViewPager(aboutGoodsVp);
            goodsDetailTli.setOnTablayoutIndicatorListener(tabIndicatorListener);
            goodsDetailTli.setOnTablayoutIndicatorScorllListener(tabScrollListener);
            // Read before loadGoodsInfo, which sends this id with the request.
            goodsId = getIntBundle("GOODS_ID");

            // Tab order matters: positions 0 to 3 pick the fragment types in onBuildFragment.
            goodsDetailTli.getTabItems().add(new TabItem("1", "图文详情"));
            goodsDetailTli.getTabItems().add(new TabItem("2", "商品参数"));
            goodsDetailTli.getTabItems().add(new TabItem("3", "租赁规则"));
            goodsDetailTli.getTabItems().add(new TabItem("4", "用户评价"));
            loadGoodsInfo();
            countdownHelper = new ScreenShotPopup(this);
        } catch (Exception e) {
            Logger.L.error(e);
        }
    }

    /**
     * Puts the icon above the text as the top compound drawable, sized in dp. The third argument
     * goes to color(), and callers pass a resolved colour value.
     */
    private void setIconDrawable(TextView tv, IIcon iiconicsasset, int resid, int size) {
        tv.setCompoundDrawablesWithIntrinsicBounds(null, new IconicsDrawable(getActivity()).icon(iiconicsasset).color(resid).sizeDp(size), null, null);
    }

    /**
     * On each page change, the header layout's scroll target follows the selected tab's fragment.
     * That fragment is cast to BaseFragment.
     */
    private OnTablayoutIndicatorScorllListener tabScrollListener = new OnTablayoutIndicatorScorllListener() {
        @Override
        public void onPageSelected(int i, TabItem tabItem, Fragment fragment) {
            selfSupportDetailsHvl.setCurrentScrollableContainer((BaseFragment) fragment);
        }
    };
    private OnTablayoutIndicatorListener tabIndicatorListener = new OnTablayoutIndicatorListener() {
        @Override
        public Fragment onBuildFragment(int i, TabItem tabItem, Bundle bundle) {
            if (i == 0) {
                ImageTextFragment imgTextFragment = new ImageTextFragment();
                if (goodsInfo != null) {
                    if (!TextUtils.isEmpty(goodsInfo.getIntroduceDetail())){
                        bundle.putString("INTRODUCE_DETAIL", goodsInfo.getIntroduceDetail());
                        imgTextFragment.setArguments(bundle);
                    }
                }
                return imgTextFragment;
            } else if (i == 1) {
                GoodsParamaterFragment goodsParamaterFragment = new GoodsParamaterFragment();
                bundle.putInt("GOODS_ID", goodsId);
                goodsParamaterFragment.setArguments(bundle);
                return goodsParamaterFragment;
            } else if (i == 2) {
                RentRultFragment rentRultFragment = new RentRultFragment();
                bundle.putString("PROCESS_IMG",goodsInfo.getProcessImg());
                rentRultFragment.setArguments(bundle);
                return rentRultFragment;
            } else {
                UserEvaluateFragment userEvaluateFragment = new UserEvaluateFragment();
                bundle.putInt("GOODS_ID", goodsId);
                userEvaluateFragment.setArguments(bundle);
                return userEvaluateFragment;
            }
        }
    };

    /**
     * The loading dialog shown here is closed by onRequestCompleted. The method also runs again
     * from onActivityResult with a new goodsId.
     */
    private void loadGoodsInfo() {
        loadingDialog.showDialog(getActivity(), "加载中...", null);
        // ACTIVITY_ID is the value packed by startSelfSupportGoodsDetailsActivity.
        int activityId = getIntBundle("ACTIVITY_ID");
        goodsDetailPresenter.requestGoodsInfo(getActivity(), goodsId, activityId);
    }

    /**
     * Takes the goods and merchant ids from goodsInfo, so it runs after the goods data has been
     * stored.
     */
    private void loadCollectState() {
        loadingDialog.showDialog(this, "加载中...", null);
        goodsDetailPresenter.requestGoodsIsCollect(this, goodsInfo.getId(), goodsInfo.getMerchantId());
    }

    /**
     * Each handle method is a response callback for the matching request method called in this
     * class. onRequestCompleted closes the shared loading dialog.
     */
    private MibaoApi goodsDetailPresenter = new MibaoApi() {

        @Override
        protected void handleGoodsInfo(GoodsDetail goodsDetail) {
            goodsInfo = goodsDetail.getData();
            // If the response holds no data, the screen is left unchanged, and the dialog is still
            // closed by onRequestCompleted.
            if (goodsInfo != null) {
                // The collect state is asked for only when a user is cached.
                if (!UserCacheManager.getDefault().isEmptyCache(getActivity())) {
                    loadCollectState();
                }
                // The single enabled flag drives the button's enabled state, its text and its
                // background.
                startOrderTv.setEnabled(goodsInfo.isEnabled());
                startOrderTv.setText(goodsInfo.isEnabled() ? "立即下单" : "补货中");
                startOrderTv.setBackground(goodsInfo.isEnabled() ? getDrawable(R.drawable.true_order_bg_shape) : getDrawable(R.drawable.replenishing_bg_shape));
                if (!TextUtils.isEmpty(goodsInfo.getName())) {
                    merchantTitleHv.setSubjectText(goodsInfo.getName());
                }
                SelfSupportGoodsDetailsTopFragment topFragment = new SelfSupportGoodsDetailsTopFragment();
                Bundle bundle = new Bundle();
                // The whole goods object is passed to the top fragment as JSON.
                bundle.putString("GOODS_INFO_JSON", JsonUtils.toStr(goodsInfo));
                if (!TextUtils.isEmpty(merchantName)) {
                    bundle.putString("MERCHANT_NAME", merchantName);
                } else {
                    bundle.putString("MERCHANT_NAME", goodsInfo.getShopName());
                }
                topFragment.setArguments(bundle);
                // replace(), not add(), so a reload after onActivityResult swaps out the previous
                // top fragment.
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.self_support_details_container, topFragment);
                ft.commit();
                // The tabs are built only now, so onBuildFragment can read the freshly stored
                // goodsInfo. The header layout is then pointed at the first loaded fragment.
                goodsDetailTli.build();
                goodsDetailTli.setVisibility(View.VISIBLE);
                selfSupportDetailsHvl.setCurrentScrollableContainer((BaseFragment) goodsDetailTli.getLoadedFragments().get(0));
                merchantId = goodsInfo.getMerchantId();
            }
        }

        @Override
        protected void handleRentCount(ApiResponse apiResponse) {
            // After the base handling, the plain String "COMMIT_NUM_NOTICE" is posted. This
            // class's own String subscribers compare against other keys.
            super.handleRentCount(apiResponse);
            EventBus.getDefault().post("COMMIT_NUM_NOTICE");
        }

        @Override
        protected void handleGoodsIsCollect(ApiResponse apiResponse) {
            // The response data is cast to Boolean. True shows the collected icon in the highlight
            // colour; false shows the normal icon in grey.
            if ((Boolean) apiResponse.getData()) {
                updateCollectState(true, MibaoIcon.ico_comment, ContextCompat.getColor(getActivity(), R.color.color_FF5339));
            } else {
                updateCollectState(false, MibaoIcon.ico_collection, ContextCompat.getColor(getActivity(), R.color.color_555555));
            }
        }

        @Override
        protected void handleUnGoodsCollect(ApiResponse apiResponse) {
            // Shows the server message and resets the icon to the not-collected state.
            ToastUtils.showShort(getActivity(), apiResponse.getMessage());
            updateCollectState(false, MibaoIcon.ico_collection, ContextCompat.getColor(getActivity(), R.color.color_555555));
        }

        @Override
        protected void handleGoodsCollect(ApiResponse apiResponse) {
            ToastUtils.showShort(getActivity(), apiResponse.getMessage());
            // The icon flips relative to the state held before the request. Collected becomes not
            // collected, and the other way round.
            if (collected) {
                updateCollectState(false, MibaoIcon.ico_collection, ContextCompat.getColor(getActivity(), R.color.color_555555));
            } else {
                updateCollectState(true, MibaoIcon.ico_comment, ContextCompat.getColor(getActivity(), R.color.color_FF5339));
            }
        }

        @Override
        protected void onRequestCompleted() {
            loadingDialog.dismiss();
        }
    };

    /**
     * Keeps the collected flag and the icon in step; every collect callback goes through here.
     */
    private void updateCollectState(boolean isCollection, IIcon icon, int color) {
        this.collected = isCollection;
        setIconDrawable(collectTv, icon, color, 17);
    }

    private BaseMessageBox messageBox = new BaseMessageBox() {
        @Override
        public boolean onItemClickListener(View view, String tag, String sValue, Object ref) {
            return true;
        }
    };

    /**
     * Packs the three extras that initViews and loadGoodsInfo read back.
     */
    public static void startSelfSupportGoodsDetailsActivity(Activity activity, String title, int id, int activityId) {
        Bundle bundle = new Bundle();
        bundle.putInt("GOODS_ID", id);
        bundle.putString("TITLE", title);
        bundle.putInt("ACTIVITY_ID", activityId);
        RedirectUtils.startActivity(activity, SelfSupportGoodsDetailsActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result is ignored for every request code.
        if (data != null) {
            if (requestCode == 1223) {
                // A missing GOODS_ID falls back to 0. The reload starts before MERCHANT_NAME is
                // read, and the FlagEvent carries the new id.
                goodsId = data.getIntExtra("GOODS_ID", 0);
                loadGoodsInfo();
                FlagEvent flagEvent = new FlagEvent();
                flagEvent.setKey("80bb255680a340209e13c8ddc33d103d");
                flagEvent.setData(goodsId);
                merchantName = data.getStringExtra("MERCHANT_NAME");
                EventBus.getDefault().post(flagEvent);
            } else {
                // Any other request code is passed to UMShareAPI so the share flow can finish.
                UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The loading dialog is closed after the base back handling.
        loadingDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_support_goods_details);
        ButterKnife.bind(this);
        // The check avoids registering twice with EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {//加入EventBus
            EventBus.getDefault().register(this);
        }
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The executor may be absent, so both the helper and its executor are checked before
        // stopping.
        if (countdownHelper != null && countdownHelper.getCountdownExecutor() != null) {
            countdownHelper.getCountdownExecutor().stop();
        }
        // Unregistering here stops EventBus from delivering String events to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Both subscribers take String on the main thread, so each posted String reaches both. Each
     * one compares it to its own fixed keys: one key closes the screen, another reloads the
     * collect state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClose(String key) {
        if (TextUtils.equals(key, "966939a9f81841558a4e0e52d6388590")) {
            RedirectUtils.finishActivity(this);
        } else if (TextUtils.equals(key, "24bd4604d5c74f37b8fd226106be537d")) {
            loadCollectState();
        }
    }
    /**
     * Closes the screen only for its single fixed key; any other String is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String key) {
        if (TextUtils.equals("fbaec1731885430eb763183997595f85", key)) {
            RedirectUtils.finishActivity(this);
        }

    }
    /**
     * An anonymous instance with no overrides. It is used only on order clicks after the first.
     */
    private OrderAuthHelper orderCertHelper = new OrderAuthHelper() {
    };
    @Override
    protected void onPause() {
        super.onPause();
        // Listening stops while the screen is paused and restarts in onResume.
        countdownHelper.getManager().stopListen();
    }

    @Override
    protected void onResume() {
        super.onResume();
        countdownHelper.getManager().startListen();
    }

    @OnClick({R.id.share_tv, R.id.contact_service_tv, R.id.collect_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_tv://分享
                if (!UserCacheManager.getDefault().isEmptyCache(getActivity())) {
                    ShareDialogs.showShareWebDialog(getActivity(), "goods/" + goodsId, ContentType.goods, String.valueOf(goodsId));
                } else {
                    RedirectUtils.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.contact_service_tv://联系客服
                if (!UserCacheManager.getDefault().isEmptyCache(getActivity())) {
                    if (goodsInfo != null) {
                        ChatActivity.startChatActivity(getActivity(), goodsInfo.getRongCloudUserId(),goodsInfo.getMerchantName());
                    }
                } else {
                    RedirectUtils.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.collect_tv://收藏
                if (!UserCacheManager.getDefault().isEmptyCache(getActivity())) {
                    if (goodsInfo != null) {
                        loadingDialog.showDialog(getActivity(), "请稍候", null);
                        goodsDetailPresenter.requestGoodsCollect(getActivity(), goodsInfo.getId(), merchantId);
                    }
                } else {
                    RedirectUtils.startActivity(getActivity(), LoginActivity.class);
                }
                break;
        }
    }

    @OnClick(R.id.start_order_tv)
    public void onStartOrderClick(View view) {
        if (goodsInfo != null) {
            if (!UserCacheManager.getDefault().isEmptyCache(getActivity())) {
                HashMap<String ,String> map = new HashMap<>();
                map.put("goodsId", String.valueOf(goodsId));
                reportStatisticsMap(view, map, 0);
                if (firstOrderClick) {
                    EventBus.getDefault().post("SELECT_SKU_NOTICE");
                    firstOrderClick = false;
                } else {
                    goodsDetailPresenter.requestRentCount(getActivity(), goodsInfo.getId());
                    orderCertHelper.orderCertCheck(getActivity());
                }
            } else {
                RedirectUtils.startActivity(getActivity(), LoginActivity.class);
            }
        }
    }
}
