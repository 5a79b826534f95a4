/*
 * Builds the account tab of the app. On view creation it inflates the layout, binds views with
 * ButterKnife, registers on the EventBus, sizes two cards and fires three requests: user credit
 * info, order status counts and check-in state. Their callbacks fill the header, the certification
 * card, the order counters and the sign-in row. Pull-to-refresh and a fixed login event string
 * rerun the same three requests. The credit status from the latest user-info response is kept in a
 * field and decides where the certification clicks lead. Most click handlers first test whether
 * the user cache is empty and send the user to the login screen if it is.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cloud.basicfun.BaseFragment;
import com.cloud.core.logger.Logger;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.utils.GlobalUtils;
import com.cloud.core.utils.PathsUtils;
import com.cloud.core.utils.PixelUtils;
import com.cloud.core.utils.SharedPrefUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.refresh.SmartRefreshLayout;
import com.cloud.resources.refresh.api.RefreshLayout;
import com.cloud.resources.refresh.listener.OnRefreshListener;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.UserCheckInCheckBean;
import com.pelvivel.mibao.beans.OrderStatusCount;
import com.pelvivel.mibao.beans.CreditInfo;
import com.pelvivel.mibao.cache.CacheUserInfoConverter;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.cache.UserInfo2;
import com.pelvivel.mibao.config.ServerConfigManager;
import com.pelvivel.mibao.credit.CreditStatus;
import com.pelvivel.mibao.api.AccountRepository;
import com.pelvivel.mibao.api.DiscoverApi;
import com.pelvivel.mibao.ui.AboutActivity;
import com.pelvivel.mibao.ui.BuyoutApplyListActivity;
import com.pelvivel.mibao.ui.CertificationActivity;
import com.pelvivel.mibao.ui.FavoritesActivity;
import com.pelvivel.mibao.ui.FeedbackActivity;
import com.pelvivel.mibao.ui.H5WebViewActivity;
import com.pelvivel.mibao.ui.InviteFriendsActivity;
import com.pelvivel.mibao.ui.LoginActivity;
import com.pelvivel.mibao.ui.MineCreditActivity;
import com.pelvivel.mibao.ui.MineGiftCertificatesActivity;
import com.pelvivel.mibao.ui.MineTenancyActivity;
import com.pelvivel.mibao.ui.MyServiceActivity;
import com.pelvivel.mibao.ui.OccupationInfoActivity;
import com.pelvivel.mibao.ui.PersonalInfoActivity;
import com.pelvivel.mibao.ui.RenewApplyListActivity;
import com.pelvivel.mibao.ui.SelledRigntsActivity;
import com.pelvivel.mibao.ui.WhatRenewActivity;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.KeyboardUtils;
import com.pelvivel.mibao.utils.SignInDialogHelper;
import com.pelvivel.mibao.widgets.CertificationInfoPopup;
import com.pelvivel.mibao.widgets.OngoingOrderAdapter;
import com.gongwen.marqueen.MarqueeView;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Async callbacks below each test one bound field before touching views, relying on all bound
 * fields being set together in onCreateView and cleared together by the unbind.
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.portrait_riv)
    RoundedImageView portraitRiv;
    @BindView(R.id.user_info_tv)
    TextView userInfoTv;
    @BindView(R.id.user_info_rl)
    RelativeLayout userInfoRl;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.mine_selled_lease_ll)
    LinearLayout mineSelledLeaseLl;
    @BindView(R.id.mine_selled_ll)
    LinearLayout mineSelledLl;
    @BindView(R.id.mine_selled_purchasing_ll)
    LinearLayout mineSelledPurchasingLl;
    @BindView(R.id.now_cert_tv)
    TextView nowCertTv;
    @BindView(R.id.now_cert_rl)
    RelativeLayout nowCertRl;
    @BindView(R.id.cert_finish_iv)
    ImageView certFinishIv;
    @BindView(R.id.cert_empty_rl)
    RelativeLayout certEmptyRl;
    @BindView(R.id.cert_cv)
    CardView certCv;
    @BindView(R.id.sign_in_rl)
    RelativeLayout signInRl;
    @BindView(R.id.sign_in_finish_tv)
    TextView signInFinishTv;
    @BindView(R.id.order_ongoing_tv)
    TextView orderOngoingTv;
    @BindView(R.id.order_finish_tv)
    TextView orderFinishTv;
    @BindView(R.id.order_cancel_tv)
    TextView orderCancelTv;
    @BindView(R.id.all_order_ll)
    LinearLayout allOrderLl;
    @BindView(R.id.order_cv)
    CardView orderCv;
    @BindView(R.id.invite_friends_ll)
    LinearLayout inviteFriendsLl;
    @BindView(R.id.invite_friends_title_tv)
    TextView inviteFriendsTitleTv;
    @BindView(R.id.invite_friends_subtitle_tv)
    TextView inviteFriendsSubtitleTv;
    @BindView(R.id.mine_coupons_ll)
    LinearLayout mineCouponsLl;
    @BindView(R.id.mine_coupons_title_tv)
    TextView mineCouponsTitleTv;
    @BindView(R.id.mine_coupons_subtitle_tv)
    TextView mineCouponsSubtitleTv;
    @BindView(R.id.mine_collection_tv)
    TextView mineCollectionTv;
    @BindView(R.id.help_center_tv)
    TextView helpCenterTv;
    @BindView(R.id.about_us_tv)
    TextView aboutUsTv;
    @BindView(R.id.feedback_tv)
    TextView feedbackTv;
    @BindView(R.id.mine_custom_service_ll)
    LinearLayout mineCustomServiceLl;
    @BindView(R.id.mine_vrll)
    SmartRefreshLayout mineVrll;


    /**
     * Set in onCreateView and used in onDestroyView, so onDestroyView depends on onCreateView
     * having run for the same view.
     */
    Unbinder unbinder;
    /**
     * Holds the data of the last non-null user-info response and stays null until one arrives.
     * While it is null, onMineCreditClicked opens the credit screen without arguments.
     */
    private CreditInfo userInfo = null;
    /**
     * Created in initView and handed to the marquee view as its item factory; a new one is made
     * each time the view is created.
     */
    private OngoingOrderAdapter marqueeFactory;

    /**
     * Check-in requester whose callback switches between the sign-in row and the finished label.
     */
    private DiscoverApi signInRequester = new DiscoverApi() {
        @Override
        protected void onUserCheckInCheck(UserCheckInCheckBean checkBean) {
            if (signInRl == null) {
                return;
            }
            UserCheckInCheckBean resultBean = checkBean.getData();
            // A code of "400" shows the sign-in row and hides the finished label, and "200" does
            // the reverse. Any other code, or a null code, leaves both views as they were.
            if (TextUtils.equals(checkBean.getCode(), "400")) {
                signInRl.setVisibility(View.VISIBLE);
                signInFinishTv.setVisibility(View.GONE);
            } else if (TextUtils.equals(checkBean.getCode(), "200")) {
                signInRl.setVisibility(View.GONE);
                signInFinishTv.setVisibility(View.VISIBLE);
            }
        }

        // Left empty, so only the account requester stops the refresh animation.
        @Override
        protected void onRequestCompleted() {
        }
    };
    /**
     * Copied from the latest user-info response. It is 0 by default until then, so a logged-in
     * user who taps the certification card before any response is routed as for status 0.
     */
    private long creditStatus;
    /**
     * Serves both the user-info and the order-count requests. Its completion hook ends the
     * pull-to-refresh animation and is guarded because the view may already be unbound.
     */
    private AccountRepository mineRequester = new AccountRepository() {
        @Override
        protected void onRequestCompleted() {
            if (mineVrll != null) {
                mineVrll.finishRefresh();
            }
        }
    };
    /**
     * Caches and displays the user's data, then maps the credit status onto the certification
     * card.
     */
    private OnSuccessfulListener<CreditInfo> userInfoListener = new OnSuccessfulListener<CreditInfo>() {
        @Override
        public void onSuccessful(CreditInfo entity, String successMessage) {
            if (entity != null) {
                CreditInfo resultBean = entity.getData();
                if (resultBean != null) {
                    userInfo = resultBean;
                    UserCacheManager cacheManager = UserCacheManager.getDefault();
                    // The response is merged into the cached UserInfo2 and written back before the
                    // view check. This way the cache is updated even when the fragment's views are
                    // already gone.
                    UserInfo2 info2 = CacheUserInfoConverter.fromUserInfo(cacheManager.getCacheUserInfo(getActivity()), resultBean);
                    cacheManager.setCacheUserInfo(getActivity(), info2);
                    if (portraitRiv == null) {
                        return;
                    }
                    // The avatar is bound at 60dp converted to pixels; the logged-out state binds
                    // it at 54dp.
                    CommonHelper.bindAvartarView(portraitRiv, PixelUtils.dip2px(getContext(), 60), info2.getLitpic());
                    String phone = GlobalUtils.getHideText(2, 4, resultBean.getPhone());
                    // With an empty nickname, only the username is shown. Otherwise, the masked
                    // phone number goes on the first line and the username with a greeting goes on
                    // the second.
                    if (TextUtils.isEmpty(info2.getNickname())){
                        userInfoTv.setText(info2.getUsername());
                    }else {
                        userInfoTv.setText(String.format("%s\n%s,您好!",
                                phone,
                                info2.getUsername()));
                    }
                    creditStatus = resultBean.getCreditStatus();
                    // Each handled status sets all four views: the card, the empty placeholder,
                    // the certify-now row and the finished icon. Status 1 hides the whole card.
                    // Statuses 2 and 3 keep the card visible with the finished icon. Values
                    // outside 0 to 3 leave the previous visibilities in place.
                    if (creditStatus == 0) {
                        certCv.setVisibility(View.VISIBLE);
                        certEmptyRl.setVisibility(View.GONE);
                        nowCertRl.setVisibility(View.VISIBLE);
                        certFinishIv.setVisibility(View.GONE);
                    } else if (creditStatus == 1) {
                        certCv.setVisibility(View.GONE);
                        // INVISIBLE keeps the placeholder's layout space, whereas GONE on the
                        // other branches removes it.
                        certEmptyRl.setVisibility(View.INVISIBLE);
                        nowCertRl.setVisibility(View.GONE);
                        certFinishIv.setVisibility(View.VISIBLE);
                    } else if (creditStatus == 2 || creditStatus == 3) {
                        certCv.setVisibility(View.VISIBLE);
                        certEmptyRl.setVisibility(View.GONE);
                        nowCertRl.setVisibility(View.GONE);
                        certFinishIv.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };
    /**
     * Fills the three order counters.
     */
    private OnSuccessfulListener<OrderStatusCount> orderStatusListener = new OnSuccessfulListener<OrderStatusCount>() {
        @Override
        public void onSuccessful(OrderStatusCount entity, String successMessage) {
            if (orderOngoingTv == null) {
                return;
            }
            OrderStatusCount resultBean = entity.getData();
            if (resultBean != null) {
                // Appending an empty string turns each count into text before setText.
                orderOngoingTv.setText(resultBean.getRunningNum() + "");
                orderFinishTv.setText(resultBean.getFinishedNum() + "");
                orderCancelTv.setText(resultBean.getCanceledNum() + "");
            }
        }
    };

    /**
     * Runs from onViewCreated each time a view is created. If any setup step throws, the exception
     * is logged and the remaining steps are skipped, including the first requestData.
     */
    private void initView() {
        try {
            mineVrll.setEnableRefresh(true);
            mineVrll.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    requestData();
                }
            });
            // Each card takes half the screen width with a 183:107 aspect ratio
            int ivHeight = (GlobalUtils.getScreenWidth(getContext()) / 2) * 107 / 183;
            ViewGroup.LayoutParams inviteLayoutParams = inviteFriendsLl.getLayoutParams();
            ViewGroup.LayoutParams couponsLayoutParams = mineCouponsLl.getLayoutParams();
            // Both cards get the same height, and setLayoutParams is called again so the changed
            // height is applied.
            inviteLayoutParams.height = ivHeight;
            couponsLayoutParams.height = ivHeight;
            inviteFriendsLl.setLayoutParams(inviteLayoutParams);
            mineCouponsLl.setLayoutParams(couponsLayoutParams);
            marqueeFactory = new OngoingOrderAdapter(getActivity());
            marqueeView.setMarqueeFactory(marqueeFactory);
            // First load of the tab; later loads come from pull-to-refresh or the login event.
            requestData();
        } catch (Exception e) {
            Logger.L.error(e);
        }
    }

    /**
     * Resets the header, certification views and sign-in row to the logged-out look. It is called
     * from onLoginRefresh when the user cache is empty. The avatar is still bound from whatever
     * the cache object holds.
     */
    private void showLoggedOutState() {
        userInfoTv.setText("");
        UserCacheManager cacheManager = UserCacheManager.getDefault();
        UserInfo2 userInfo2 = cacheManager.getCacheUserInfo(getActivity());
        CommonHelper.bindAvartarView(portraitRiv, PixelUtils.dip2px(getContext(), 54), userInfo2.getLitpic());
        nowCertTv.setVisibility(View.VISIBLE);
        certFinishIv.setVisibility(View.GONE);
        certCv.setVisibility(View.GONE);
        certEmptyRl.setVisibility(View.INVISIBLE);
        signInRl.setVisibility(View.VISIBLE);
        signInFinishTv.setVisibility(View.GONE);
    }

    /**
     * Fires the three requests one after another, each with its own callback. Every callback
     * updates only its own views, so no response depends on another.
     */
    private void requestData() {
        mineRequester.requestUserInfo(getActivity(), userInfoListener);
        mineRequester.OrderStatusNumInfo(getActivity(), orderStatusListener);
        signInRequester.userCheckInCheck(getActivity());
    }

    /**
     * Passes a fresh instance to the one-argument newInstance overload and returns its result.
     */
    public static MineFragment newInstance() {
        return newInstance(new MineFragment());
    }

    /** The body {@link MineFragmentViewFactory} runs for the analytics aspect: the same view as onCreateView. */
    static View inflateAndBind(MineFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            org.aspectj.lang.JoinPoint joinPoint) {
        // Because this calls onCreateView directly, the returned view is already bound and
        // unbinder now refers to this binding.
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // the container only supplies layout parameters.
        View view = inflater.inflate(R.layout.mine_view, container, false);
        // ButterKnife fills the @BindView fields and wires the @OnClick methods. The returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered check stops a recreated view from registering the same fragment twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must follow binding, because initView dereferences the bound refresh layout and cards.
        initView();

    }

    /**
     * For a logged-in user, statuses 0 and 2 open certification with that status under
     * "CREDIT_STATUS", and 3 opens occupation info. Status 1 and any other value do nothing.
     */
    @OnClick(R.id.cert_cv)
    public void onCertCvClicked() {
        if (!UserCacheManager.getDefault().isEmptyCache(getActivity())) {
            if (creditStatus == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("CREDIT_STATUS", 0);
                RedirectUtils.startActivity(getActivity(), CertificationActivity.class, bundle);
            }
            if (creditStatus == 2) {
                Bundle bundle = new Bundle();
                bundle.putInt("CREDIT_STATUS", 2);
                RedirectUtils.startActivity(getActivity(), CertificationActivity.class, bundle);
            }
            if (creditStatus == 3) {
                RedirectUtils.startActivity(getActivity(), OccupationInfoActivity.class);
            }
        } else {
            RedirectUtils.startActivity(getActivity(), LoginActivity.class);
        }
    }

    @OnClick(R.id.portrait_riv)
    public void onPortraitRivClicked() {
        if (!UserCacheManager.getDefault().isEmptyCache(getActivity())) {
            RedirectUtils.startActivity(getActivity(), PersonalInfoActivity.class);
        } else {
            RedirectUtils.startActivity(getActivity(), LoginActivity.class);
        }

    }


    /**
     * Acts only for status 0 when logged in. Every other status does nothing, while a logged-out
     * user goes to login.
     */
    @OnClick(R.id.now_cert_tv)
    public void onNowCertTvClicked() {
        if (!UserCacheManager.getDefault().isEmptyCache(getActivity())) {
            if (creditStatus == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("CREDIT_STATUS", 0);
                RedirectUtils.startActivity(getActivity(), CertificationActivity.class, bundle);
            }
        } else {
            RedirectUtils.startActivity(getActivity(), LoginActivity.class);
        }


    }

    /**
     * For a logged-in user, status 1 shows the certification info popup, 2 reopens certification
     * with status 2, and 3 opens occupation info.
     */
    @OnClick(R.id.cert_finish_iv)
    public void onCertFinishClicked() {
        if (!UserCacheManager.getDefault().isEmptyCache(getActivity())) {
            if (creditStatus == 1) {
                new CertificationInfoPopup(getActivity()).showPopupWindow();

            }
            if (creditStatus == 2) {
                Bundle bundle = new Bundle();
                bundle.putInt("CREDIT_STATUS", 2);
                RedirectUtils.startActivity(getActivity(), CertificationActivity.class, bundle);
            }
            if (creditStatus == 3) {
                RedirectUtils.startActivity(getActivity(), OccupationInfoActivity.class);
            }
        } else {
            RedirectUtils.startActivity(getActivity(), LoginActivity.class);
        }
    }

    /**
     * Unbinding releases the ButterKnife view references. Callbacks that arrive after this point
     * skip those fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Unregistering from the bus before unbinding means no login event reaches onLoginRefresh
        // after the views are released.
        unbinder.unbind();
    }

    @OnClick(R.id.sign_in_rl)
    public void onSignInRlClicked() {
        if (!UserCacheManager.getDefault().isEmptyCache(getActivity())) {
            SignInDialogHelper.getInstance().onClick(getActivity());
        } else {
            RedirectUtils.startActivity(getActivity(), LoginActivity.class);
        }
    }

    /**
     * Calls the same sign-in helper as the sign-in row, but without the login check.
     */
    @OnClick(R.id.sign_in_finish_tv)
    public void onSignInFinishClicked() {
        SignInDialogHelper.getInstance().onClick(getActivity());
    }

    @OnClick(R.id.all_order_ll)
    public void onAllOrderLlClicked() {
        if (!UserCacheManager.getDefault().isEmptyCache(getActivity())) {
            // Opens the tenancy list with index 0.
            MineTenancyActivity.startActivity(getActivity(), 0);
        } else {
            RedirectUtils.startActivity(getActivity(), LoginActivity.class);
        }
    }

    @OnClick(R.id.mine_custom_service_ll)
    public void onMineCustomServiceLlClicked() {
            // Opens the service screen whether or not the user is logged in.
            RedirectUtils.startActivity(getActivity(), MyServiceActivity.class);
    }

    @OnClick(R.id.mine_selled_purchasing_ll)
    public void onMineSelledPurchasingLlClicked() {
        if (!UserCacheManager.getDefault().isEmptyCache(getActivity())) {
            // The tip flag defaults to true, so the explanation screen opens, with an empty title
            // here, until false is stored under this key. After that, the buyout application list
            // opens instead.
            if (SharedPrefUtils.getPrefBoolean(getActivity(), "IS_BUYOUT_TIP", true))
                WhatRenewActivity.startWhatRenewActivity(getActivity(), "");
            else
                RedirectUtils.startActivity(getActivity(), BuyoutApplyListActivity.class);
        } else {
            RedirectUtils.startActivity(getActivity(), LoginActivity.class);
        }

    }


    @OnClick(R.id.mine_selled_lease_ll)
    public void onMineSelledLeaseLlClicked() {
        if (!UserCacheManager.getDefault().isEmptyCache(getActivity())) {
            // Same pattern as the buyout entry, but with the renew flag and a fixed title for the
            // explanation screen, then the renewal application list.
            if (SharedPrefUtils.getPrefBoolean(getActivity(), "IS_RENEW_TIP", true))
                WhatRenewActivity.startWhatRenewActivity(getActivity(), "关于续租");
            else
                RedirectUtils.startActivity(getActivity(), RenewApplyListActivity.class);
        } else {
            RedirectUtils.startActivity(getActivity(), LoginActivity.class);
        }
    }

    @OnClick(R.id.mine_selled_ll)
    public void onMineSelledLlClicked() {
        if (!UserCacheManager.getDefault().isEmptyCache(getActivity())) {
            RedirectUtils.startActivity(getActivity(), SelledRigntsActivity.class);
        } else {
            RedirectUtils.startActivity(getActivity(), LoginActivity.class);
        }
    }

    @OnClick(R.id.invite_friends_ll)
    public void onInviteFriendsIvClicked() {
        if (!UserCacheManager.getDefault().isEmptyCache(getActivity())) {
            RedirectUtils.startActivity(getActivity(), InviteFriendsActivity.class);
        } else {
            RedirectUtils.startActivity(getActivity(), LoginActivity.class);
        }
    }

    @OnClick(R.id.mine_coupons_ll)
    public void onMineCouponsIvClicked() {
        if (!UserCacheManager.getDefault().isEmptyCache(getActivity())) {
            RedirectUtils.startActivity(getActivity(), MineGiftCertificatesActivity.class);
        } else {
            RedirectUtils.startActivity(getActivity(), LoginActivity.class);
        }
    }

    @OnClick(R.id.mine_collection_tv)
    public void onMineCollectionTvClicked() {
        if (!UserCacheManager.getDefault().isEmptyCache(getActivity())) {
            RedirectUtils.startActivity(getActivity(), FavoritesActivity.class);
        } else {
            RedirectUtils.startActivity(getActivity(), LoginActivity.class);
        }
    }

    /**
     * For a logged-in user, the credit screen opens with no details until a user-info response has
     * been cached. After that, it gets the credit status, real name and both authorization states,
     * URLs and scores.
     */
    @OnClick(R.id.mine_credit_tv)
    public void onMineCreditClicked() {
        if (!UserCacheManager.getDefault().isEmptyCache(getActivity())){
            if (userInfo == null) {
                MineCreditActivity.startMineCreditActivity(getActivity());
            } else {
                MineCreditActivity.startMineCreditActivity(getActivity(),
                        false,
                        CreditStatus.getCreditStatus(userInfo.getCreditStatus()),
                        userInfo.getRealName(),
                        userInfo.isAlipayAuthorizationStatus(),
                        userInfo.getAlipayAuthorizationUrl(),
                        userInfo.getZhimaScore(),
                        userInfo.isJdAuthorizationStatus(),
                        userInfo.getJdAuthorizationUrl(),
                        userInfo.getJdScore());
            }
        }else {
            RedirectUtils.startActivity(getActivity(),LoginActivity.class);
        }


    }

    @OnClick(R.id.help_center_tv)
    public void onHelpCenterTvClicked() {
        // The help page address is the configured H5 base URL combined with a fixed fragment path.
        // It opens in the web view with a fixed title and needs no login.
        String helpcenter = PathsUtils.combine(ServerConfigManager.getInstance().getBasicConfigBean().getH5Url(), "/#/help?isHideTitle=1");
        H5WebViewActivity.startActivityForUrl(getActivity(), H5WebViewActivity.class, helpcenter, "常见问题");
    }

    @OnClick(R.id.about_us_tv)
    public void onAboutUsTvClicked() {
        RedirectUtils.startActivity(getActivity(), AboutActivity.class);
    }

    @OnClick(R.id.feedback_tv)
    public void onFeedbackTvClicked() {
        if (!UserCacheManager.getDefault().isEmptyCache(getActivity())) {
            RedirectUtils.startActivity(getActivity(), FeedbackActivity.class);
        } else {
            RedirectUtils.startActivity(getActivity(), LoginActivity.class);
        }
    }

    /**
     * Delivered on the main thread because it updates views. Only the one fixed event string acts,
     * and any other String posted on the bus is ignored. With a cached user it reloads all three
     * requests; otherwise it resets to the logged-out look. The soft keyboard is hidden only while
     * a view exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginRefresh(String name) {
        try {
            if (TextUtils.equals(name, "410ddd0c3e2649379e70b59e7a95f337")) {
                if (!UserCacheManager.getDefault().isEmptyCache(getContext())) {
                    requestData();
                } else {
                    showLoggedOutState();
                }
                if (getView() != null)
                    KeyboardUtils.hideSoftInput(getActivity(), getView());
            }
        } catch (Exception e) {
            Logger.L.error(e);
        }

    }

    /**
     * Mutable pair of a status and a tip string. As a non-static inner class, it can only be
     * created through a MineFragment instance.
     */
    public class StatusTip {
        private String status;
        private String tip;

        public StatusTip(String status, String tip) {
            this.status = status;
            this.tip = tip;
        }

        public String getStatus() {
            return status;
        }

        public String getTip() {
            return tip;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }
    }
}
