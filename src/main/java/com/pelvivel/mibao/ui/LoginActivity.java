/*
 * Phone-number entry screen that also offers WeChat and Alipay sign-in. Typing in the phone field
 * enables the enter button only while the trimmed text passes the phone rule. Pressing it asks the
 * server whether the number exists, then opens the password screen or the verification-code
 * screen. The two third-party paths gather credentials through their own auth callbacks and both
 * end in thirdLoginCallback, which opens the bind/register screen or saves the user and connects
 * chat. loadingDialog is shared by every request and is dismissed in the repository's
 * onRequestCompleted hook; thirdPlatformName must be set before thirdPartyLogin so the callback
 * can tag an unbound user.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.pay.result.ActivityBean;
import com.cloud.pay.result.AlipayAuthHelper;
import com.cloud.pay.result.AuthResult;
import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.utils.OkRxCachePool;
import com.cloud.core.AndroidBug5497Workaround;
import com.cloud.core.enums.RuleParams;
import com.cloud.core.logger.Logger;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.utils.PathsUtils;
import com.cloud.core.utils.ToastUtils;
import com.cloud.core.utils.ValidUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.cloud.share.utils.ShareHelper;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.AccountRepository;
import com.pelvivel.mibao.credit.PayChannel;
import com.pelvivel.mibao.beans.ThirdPartyLogin;
import com.pelvivel.mibao.beans.CheckPhone;
import com.pelvivel.mibao.beans.ThirdPartyUser;
import com.pelvivel.mibao.beans.UrlConfig;
import com.pelvivel.mibao.databinding.ActivityLoginBinding;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.WindowUtils;
import com.pelvivel.mibao.utils.ChatManager;
import com.pelvivel.mibao.cache.UserInfo2;
import com.pelvivel.mibao.cache.CacheUserInfoConverter;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.config.ServerConfigManager;
import com.pelvivel.mibao.icons.MibaoIcon;
import com.pelvivel.mibao.widgets.DivisionEditText;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    private ActivityLoginBinding binding;
    /**
     * Shared by the check-phone, WeChat and Alipay requests; it is only dismissed through
     * loginPresenter's onRequestCompleted override.
     */
    private LoadingDialog loadingDialog = new LoadingDialog();

    /**
     * Holds the WeChat auth listener set in onWxLoginClick and drives each stage of the WeChat
     * handshake.
     */
    private ShareHelper shareHelper = new ShareHelper();

    /**
     * 第三方登录时保存参数
     */
    private HashMap<String, String> loginParams = new HashMap<>();

    /**
     * 当前第三方登录渠道
     */
    private String thirdPlatformName = "";

    /**
     * Overrides the completion hook so the shared loading dialog is hidden after every request
     * made through this repository; nothing else in this class dismisses it.
     */
    private AccountRepository loginPresenter = new AccountRepository() {
        @Override
        protected void onRequestCompleted() {
            loadingDialog.dismiss();
        }
    };


    private void initTopBar() {
        binding.topView.setTopRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears a cache entry, then, if SKIP_MAIN holds a non-empty string, consumes that
                // flag, posts a fixed string on the default EventBus and opens Main. The screen
                // finishes in both cases. The posted string also reaches eventClose here, which
                // ignores it because it is not CLOSE.
                OkRxCachePool.getInstance().clear("9deb25b92c2f467ba4ec45d1a5c4a774");
                if (!TextUtils.isEmpty((String) OkRxCachePool.getInstance().getObjectValue("SKIP_MAIN"))) {
                    OkRxCachePool.getInstance().clear("SKIP_MAIN");
                    EventBus.getDefault().post("13000000000");
                    RedirectUtils.startActivity(getActivity(), Main.class);
                }
                RedirectUtils.finishActivity(getActivity());
            }
        });
    }

    private void initViews() {
        binding.enterEt.setOnTextChangeListener(new DivisionEditText.OnTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the button follows the text. Deleting one digit from a
                // valid number makes isInputValid false and disables the button.
                binding.enterBtn.setEnabled(isInputValid());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Posted to the view's queue with a 100 ms delay, so focus is requested only after
        // onCreate has returned.
        binding.enterEt.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.enterEt.requestFocus();
            }
        }, 100);


        binding.enterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPhoneAndLogin();
            }
        });

        binding.enterBottomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is dereferenced directly, so the server config must already be loaded.
                // The agreement URL is its H5 base joined with the platform path.
                UrlConfig basicConfigBean = ServerConfigManager.getInstance().getBasicConfigBean();
                H5WebViewActivity.startActivityForUrl(getActivity(), H5WebViewActivity.class
                        , PathsUtils.combine(basicConfigBean.getH5Url(), "/#/platform?isHideTitle=1")
                        , "示例平台服务协议");
            }
        });

        // A 20dp phone glyph tinted with the 555555 colour resource, placed in the left
        // compound-drawable slot of phoneTv.
        com.mikepenz.iconics.IconicsDrawable phoneIcon = new com.mikepenz.iconics.IconicsDrawable(this).icon(MibaoIcon.ico_phone)
                .color(android.support.v4.content.ContextCompat.getColor(this, R.color.color_555555)).sizeDp(20);
        binding.phoneTv.setCompoundDrawablesWithIntrinsicBounds(phoneIcon, null, null, null);

        AndroidBug5497Workaround.assistActivity(this);
    }

    /**
     * 检查输入的手机号是否已经注册
     */
    private void checkPhoneAndLogin() {
        // Shown before the request goes out and hidden by onRequestCompleted, not by this
        // listener.
        loadingDialog.showDialog(this, "请稍候", null);

        loginPresenter.userLoginsCheckPhone(this, binding.enterEt.getTrimmedString(), new OnSuccessfulListener<CheckPhone>() {
            @Override
            public void onSuccessful(CheckPhone result, String requestUrl, Object tag) {
                // A null result navigates nowhere and the user stays here. An existing number goes
                // to password entry; a new number goes to code entry with the flag false.
                if (result != null) {
                    if (result.isExist()) //True 用户已存在
                    {
                        EnterPswActivity.startEnterPswActivity(getActivity(), binding.enterEt.getTrimmedString());
                    } else {
                        //跳转到输入验证码页面
                        EnterCodeActivity.startEnterCodeActivity(getActivity(), binding.enterEt.getTrimmedString(), false);
                    }
                }
            }
        });
    }


    /**
     * 检查输入框是否合法
     */
    private boolean isInputValid() {
        // Empty text returns false before the phone rule is applied, so the button is disabled for
        // blank input.
        String text = binding.enterEt.getTrimmedString();
        if (TextUtils.isEmpty(text))
            return false;

        return ValidUtils.valid(RuleParams.Phone.getValue(), text);
    }


    /**
     * 启动页面
     */
    public static void startLoginActivity(Activity fromActivity) {
        // Starts the screen with an empty Bundle, so it carries no extras.
        RedirectUtils.startActivity(fromActivity, LoginActivity.class, new Bundle());
    }

    /**
     * The token eventClose compares against; posting this exact string on the default EventBus
     * closes the screen.
     */
    public static final String CLOSE = "f6973c89b42e41c48f6cfd3e7b41ad21";

    /**
     * 关闭登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventClose(String tag) {
        // Receives every String posted on the default bus while the activity is registered, on the
        // main thread, and acts only when the string equals CLOSE.
        if (TextUtils.equals(tag, CLOSE)) {
            RedirectUtils.finishActivity(getActivity());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding must be assigned before initTopBar and initViews, because both dereference it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        ButterKnife.bind(this);
        WindowUtils.setFullScreen(this);
        // Registered here and unregistered in onDestroy, so eventClose only fires while the
        // activity is alive.
        EventBus.getDefault().register(this);
        initTopBar();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets a cache flag to false whenever this screen is destroyed.
        com.cloud.core.cache.RxCache.setCacheFlag(this, "682421ad06e54251bca99ac280141787", false);
        EventBus.getDefault().unregister(this);
    }


    /**
     * 微信授权回调事件
     */
    private com.cloud.share.listeners.OnShareAuthListener wechatShareListener = new com.cloud.share.listeners.OnShareAuthListener() {
        @Override
        public void onAuthSuccessful(com.umeng.socialize.bean.SHARE_MEDIA platform, int i, Map<String, String> map, com.cloud.share.enums.AuthAction authAction) {
            // The WeChat login arrives as three callbacks in order. Auth stores openid and
            // access_token and asks for auth info. GetAuthInfo asks for platform info.
            // GetPlatformInfo adds the profile fields and sends the login request. Any exception
            // is only logged, so a failing stage ends the flow with no message to the user.
            try {
                if (platform == com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN) {
                    if (authAction == com.cloud.share.enums.AuthAction.Auth) {
                        loginParams.clear();
                        loginParams.put("openId", map.get("openid"));
                        loginParams.put("accessToken", map.get("access_token"));
                        //这里要再走另外一层授权回调才可以拿到数据
                        shareHelper.getAuthInfo(getActivity(), platform);
                    } else if (authAction == com.cloud.share.enums.AuthAction.GetAuthInfo) {
                        shareHelper.getPlatformInfo(getActivity(), platform);
                    } else if (authAction == com.cloud.share.enums.AuthAction.GetPlatformInfo) {
                        loginParams.put("litpic", map.get("profile_image_url"));//头像
                        loginParams.put("nickname", map.get("screen_name"));//昵称
                        loginParams.put("gender", map.get("gender")); //性别

                        loadingDialog.showDialog(getActivity(), R.string.logining_just, null);
                        thirdPlatformName = PayChannel.weChat.name();
                        // The auth-code slot is empty for WeChat; openId and the access token come
                        // from the Auth stage stored above.
                        loginPresenter.thirdPartyLogin(getActivity(), PayChannel.weChat.name()
                                , "", loginParams.get("openId")
                                , loginParams.get("accessToken"), thirdLoginCallback);
                    }
                }
            } catch (Exception e) {
                Logger.L.error(e);
            }
        }
    };

    /**
     * 微信登录
     */
    @OnClick(R.id.wx_login_fl)
    public void onWxLoginClick() {
        // The join point is built before the handler body so the finally block can report the
        // click to the analytics aspect even if auth throws.
        JoinPoint joinPoint = Factory.makeJP(wxLoginJoinPoint, this, this);
        try {
            // Set before auth starts so the first WeChat callback reaches wechatShareListener.
            shareHelper.setOnShareAuthListener(wechatShareListener);
            shareHelper.auth(this, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
        }
    }

    /**
     * 支付宝登录
     */
    @OnClick(R.id.zhifubao_login_fl)
    public void onZhifubaoLoginClick() {
        JoinPoint joinPoint = Factory.makeJP(zhifubaoLoginJoinPoint, this, this);
        try {
            // The Alipay chain runs in this order: authLoginParams returns a string,
            // AlipayAuthHelper.auth uses it, and a successful auth result sends thirdPartyLogin
            // with the returned auth code.
            loadingDialog.showDialog(this, R.string.processing_just, null);
            loginPresenter.authLoginParams(this, alipayAuthCallback);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
        }
    }


    /**
     * 支付宝授权回调
     */
    private OnSuccessfulListener<String> alipayAuthCallback = new OnSuccessfulListener<String>() {
        @Override
        public void onSuccessful(String result, String requestUrl) {
            AlipayAuthHelper authHelper = new AlipayAuthHelper(getActivity()) {
                @Override
                protected void onAuthResult(AuthResult status, ActivityBean message) {
                    // Only success and failure are handled; any other status leaves the screen as
                    // it is with no toast.
                    if (status == AuthResult.AUTH_SUCCESS) {
                        loadingDialog.showDialog(getActivity(), R.string.logining_just, null);
                        thirdPlatformName = PayChannel.alipay.name();
                        // For Alipay the auth code fills the slot that is empty for WeChat, and
                        // the openId and token slots are empty.
                        loginPresenter.thirdPartyLogin(getActivity(), PayChannel.alipay.name(),
                                message.getAuthCode(), "", "", thirdLoginCallback);
                    } else if (status == AuthResult.AUTH_FAILURE) {
                        ToastUtils.showLong(getActivity(), "支付宝授权失败");
                    }
                }
            };
            authHelper.auth(result);
        }
    };


    /**
     * 第三方登录回调
     */
    private OnSuccessfulListener<ThirdPartyLogin> thirdLoginCallback = new OnSuccessfulListener<ThirdPartyLogin>() {
        @Override
        public void onSuccessful(ThirdPartyLogin result, String requestUrl) {
            // An unbound account goes to binding/registration with the avatar, nickname, openId
            // and the channel recorded in thirdPlatformName. Otherwise the user is logged in
            // locally.
            if (result.isNeedBindUser()) {
                //需要绑定/注册用户
                ThirdPartyUser newUserEntity = new ThirdPartyUser();
                newUserEntity.setAvartar(result.getHeadPortrait());
                newUserEntity.setNick(result.getNickName());
                newUserEntity.setOpenId(result.getOpenId());
                newUserEntity.setPlatformName(thirdPlatformName);
                //跳转到绑定/注册页面
                BindUserOneActivity.startActivity(getActivity(), newUserEntity);
            } else {
                //登录成功
                UserInfo2 userInfo = CacheUserInfoConverter.fromThirdLoginInfo(UserCacheManager.getDefault()
                        .getCacheUserInfo(getActivity()), result);

                // Clears the same cache entry that the top-bar close clears.
                OkRxCachePool.getInstance().clear("9deb25b92c2f467ba4ec45d1a5c4a774");
                CommonHelper.saveLoginUserInfo(getActivity(), userInfo);

                ChatManager.getInstance().connect(getApplicationContext(), true);
                // Identifies the analytics user by the phone number from the login result.
                SensorsDataAPI.sharedInstance().login(result.getPhone());
            }
        }
    };

    /**
     * Static join-point descriptors for the two annotated click handlers. They are filled by the
     * static initializer before any click can run.
     */
    private static JoinPoint.StaticPart wxLoginJoinPoint = null;
    private static JoinPoint.StaticPart zhifubaoLoginJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LoginActivity.java", LoginActivity.class);
        // Both signatures describe public, no-argument, void methods of this class.
        wxLoginJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onWxLoginClick", "com.pelvivel.mibao.ui.LoginActivity", "", "", "", "void"), 222);
        zhifubaoLoginJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onZhifubaoLoginClick", "com.pelvivel.mibao.ui.LoginActivity", "", "", "", "void"), 228);
    }
}
