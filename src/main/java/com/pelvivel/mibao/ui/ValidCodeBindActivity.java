/*
 * Signs a user in, or binds a third-party account, with an SMS code sent to the phone carried in
 * the start extras. On open it either resumes a resend countdown that the shared CountdownTimers
 * still holds for the same phone, or asks the server for a code. A server code of "2" routes
 * through a captcha first, and the captcha result is sent with the code request. Every successful
 * send goes through onCodeSent, which starts the 60-second local and shared timers. A six-digit
 * entry enables login; the result goes to loginListener and, on success, to handleLoginSuccess,
 * while loginRequest's completion hook closes the loading dialog.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.core.CountdownExecutor;
import com.cloud.core.beans.BaseBean;
import com.cloud.core.logger.Logger;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.okrx.ResultState;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.StringUtils;
import com.cloud.core.utils.ToastUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.cache.CacheUserInfoConverter;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.api.AccountRepository;
import com.pelvivel.mibao.beans.UserAccount;
import com.pelvivel.mibao.beans.ThirdPartyUser;
import com.pelvivel.mibao.databinding.ValidCodeBindViewBinding;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.ChatManager;
import com.pelvivel.mibao.utils.CountdownTimers;
import com.pelvivel.mibao.widgets.PswTextView;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * 类描述: 手机验证码登录
 */
public class ValidCodeBindActivity extends BaseActivity {
    private ValidCodeBindViewBinding binding = null;
    /**
     * Parsed from the JSON extra in initViews. Later calls use getPhone() on it without a null
     * check, so the screen must be opened with that extra, as startActivity does.
     */
    private ThirdPartyUser bindInfo = null;
    private Captcha captcha;
    /**
     * Set to "1" or "2" in showCaptcha together with the matching captcha id, and sent with the
     * captcha result so the two stay paired.
     */
    private String captchaType;

    /**
     * 验证码
     */
    private String validCode = "";

    /**
     * 加载对话框
     */
    private LoadingDialog loadingDialog = new LoadingDialog();

    /**
     * True from startCountdown until onPostExecutor. onRequestCompleted reads it so it does not
     * re-enable the resend button while seconds are still running.
     */
    private boolean isCountingDown = false;

    /**
     * 重发验证码计时
     */
    private CountdownExecutor countdownExecutor = new CountdownExecutor() {
        @Override
        protected void onDoingExecutor(final int countdownTimeSeconds, Object extraData) {
            // Tick updates are handed to CommonHelper.post rather than set directly as in
            // onPerExecutor; the "%ss" format turns 42 into "42s", and negative values are not
            // shown.
            CommonHelper.post(new Runnable() {
                @Override
                public void run() {
                    if (countdownTimeSeconds >= 0) {
                        binding.countDown.setText(String.format("%ss", countdownTimeSeconds));
                    }
                }
            });
        }

        @Override
        protected void onPerExecutor(int countdownTimeSeconds, Object extraData) {
            // Runs before counting starts, so the resend button stays disabled for the whole
            // countdown.
            binding.countDown.setEnabled(false);
            if (countdownTimeSeconds >= 0) {
                binding.countDown.setText(String.format("%ss", countdownTimeSeconds));
            }
        }

        @Override
        protected void onPostExecutor(Object extraData) {
            // On finish the executor is stopped, the flag is cleared and the button is re-enabled
            // with the retry text, so the next tap can request a new code.
            countdownExecutor.stop();
            isCountingDown = false;
            binding.countDown.setEnabled(true);
            binding.countDown.setText("再次获取");
        }
    };

    /**
     * 请求
     */
    private AccountRepository loginRequest = new AccountRepository() {
        @Override
        protected void onRequestCompleted() {
            // Called when a request ends. The resend button is re-enabled only when no countdown
            // is running, which undoes the disable from the click handler after a failed send.
            loadingDialog.dismiss();
            if (!isCountingDown) {
                binding.countDown.setEnabled(true);
            }
        }

        @Override
        protected void onPhoneCodeSent(BaseBean result) {
            onCodeSent();
        }
    };

    /**
     * 登录监听
     */
    private OnSuccessfulListener<UserAccount> loginListener = new OnSuccessfulListener<UserAccount>() {
        @Override
        public void onSuccessful(ResultState state, UserAccount data, String msg, Object backData) {
            super.onSuccessful(state, data, msg, backData);
            // Only ResultState.Success logs in; any other state shows the error icon and text with
            // the message carried in data.
            if (state == ResultState.Success) {
                handleLoginSuccess(data);
            } else {
                binding.errorItv.setVisibility(View.VISIBLE);
                binding.errorTv.setVisibility(View.VISIBLE);
                binding.errorTv.setText(data.getMessage());
            }
        }
    };
    private boolean isThirdParty;

    private void initViews() {
        String bindInfoStr = getStringBundle("b40672cfdaf34bc4863102a3d5e84a27");
        // Both keys must match those written by startActivity. The flag picks third-party binding
        // over plain phone login in submitLogin and is also passed to both code requests.
        isThirdParty = getBooleanBundle("ValidCodeBindActivity.1");

        if (!TextUtils.isEmpty(bindInfoStr)) {
            bindInfo = JsonUtils.parseT(bindInfoStr, ThirdPartyUser.class);
        }
        binding.headHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode mode, View view) {
                if (mode == HeadView.HeadBackTypeMode.returnIcon) {
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });
        captcha = new Captcha(this);
        captcha.setCaListener(new CaptchaListener() {
            @Override
            public void onValidate(String result, final String validate, String message) {
                // An empty validate string means the captcha was not passed, so nothing is sent.
                // Otherwise a send carrying the validate string and captchaType is posted with the
                // loading dialog shown, and a successful reply runs onCodeSent.
                if (validate.length() > 0) {
                    CommonHelper.post(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.showDialog(getActivity(), "请稍候", null);
                            loginRequest.userLoginsSend(getActivity(), bindInfo.getPhone(), validate, captchaType, isThirdParty, new OnSuccessfulListener<BaseBean>() {
                                @Override
                                public void onSuccessful(BaseBean data, String msg, Object backData) {
                                    onCodeSent();
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void closeWindow() {

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onReady(boolean ready) {

            }
        });
        binding.psw.setInputCallBack(new PswTextView.InputCallback() {
            @Override
            public void onInputFinish(String result) {
                validCode = result;
                // The enter button is enabled only at exactly six characters. submitLogin applies
                // the same length rule, so the keyboard's enter action cannot bypass it.
                binding.enterBtn.setEnabled(!result.isEmpty() && result.length() == 6);
            }

            @Override
            public void onEnterClick() {
                submitLogin();
            }
        });

        binding.psw.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 显示出输入框，获取焦点
                binding.psw.showKeyBord();
            }
        }, 100);
        // The phone is shown with group sizes 3, 4 and 4 and a space separator passed to
        // insertIntervalCharacter.
        binding.phoneNum.setText(StringUtils.insertIntervalCharacter(bindInfo.getPhone(), new int[]{3, 4, 4}, " "));
        int remainTime = CountdownTimers.getInstance().getLoginTime();
        // A countdown left in the shared CountdownTimers counts only for the same phone. With 35
        // seconds left for this number, the screen resumes at 35 without sending; for another
        // number, or at 0, a new code is requested.
        if (remainTime > 0 && TextUtils.equals(bindInfo.getPhone(), CountdownTimers.getInstance().getPhone())) {
            startCountdown(remainTime);
        } else {
            requestValidCode();
        }
    }

    private void startCountdown(int countdownSeconds) {
        isCountingDown = true;
        // isCountingDown is raised before the executor starts, and the total is set before start
        // so the first tick uses it.
        countdownExecutor.setCountdownTotalTime(countdownSeconds);
        countdownExecutor.start();
    }

    /**
     * 功能描述: 处理登录成功
     */
    private void handleLoginSuccess(UserAccount userM) {
        try {
            if (userM != null && userM.getData() != null) {
                // The login data is merged into the cached user info through
                // CacheUserInfoConverter and saved before chat connects and analytics records the
                // login by phone. Any exception is logged rather than thrown.
                CommonHelper.saveLoginUserInfo(this, CacheUserInfoConverter.fromLoginInfo(UserCacheManager.getDefault().getCacheUserInfo(getActivity()), userM.getData()));
                ChatManager.getInstance().connect(getApplicationContext(), true);
                SensorsDataAPI.sharedInstance().login(userM.getData().getPhone());
            }
        } catch (Exception e) {
            Logger.L.error(e);
        }
    }

    private void requestValidCode() {
        loginRequest.userLoginsPrepareSend(this, bindInfo.getPhone(), isThirdParty, new OnSuccessfulListener<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean data, String msg, Object backData) {
                // The server's code "2" leads to the captcha, whose result drives the actual send;
                // any other successful reply is treated as already sent.
                if ("2".equals(data.getCode())) {
                    showCaptcha();
                } else {
                    onCodeSent();
                }
            }
        });
    }

    private void showCaptcha() {
        // Each captcha run picks one of two ids with even odds, and captchaType records which one
        // so the server receives the matching type.
        boolean b = Math.random() < 0.5;
        captcha.setCaptchaId(b ? "YOUR_CAPTCHA_ID_1" : "YOUR_CAPTCHA_ID_2");
        captchaType = b ? "1" : "2";
        captcha.start();
        captcha.Validate();
    }

    private void onCodeSent() {
        // Both this screen's executor and the shared CountdownTimers start at 60 seconds. The
        // phone is stored with them so a reopened screen resumes only for the same number.
        startCountdown(60);
        CountdownTimers.getInstance().startLoginTimer(60);
        CountdownTimers.getInstance().setPhone(bindInfo.getPhone());
        ToastUtils.showLong(getActivity(), "验证码已发送");
    }

    /**
     * 功能描述: 登录
     */
    private void submitLogin() {
        // Guards both callers, the keyboard's enter action and the button: a code shorter than six
        // characters sends nothing.
        if (validCode.isEmpty() || validCode.length() < 6) {
            return;
        }
        loadingDialog.showDialog(getActivity(), R.string.logining_just, null);
        // Third-party binding sends platform name, phone, openId and code, with an empty string
        // for the remaining argument; plain login sends phone and code. Both report to
        // loginListener.
        if (isThirdParty) {
            loginRequest.thirdBindUserInfo(getActivity(), bindInfo.getPlatformName(), bindInfo.getPhone(), bindInfo.getOpenId(), validCode, "", loginListener);
        } else {
            loginRequest.phoneCodeLogin(getActivity(), bindInfo.getPhone(), validCode, loginListener);
        }
    }

    public static void startActivity(Activity activity, ThirdPartyUser thirdPartyUser, boolean isThirdParty) {
        Bundle bundle = new Bundle();
        // The user is stored as JSON under the key initViews reads, so changing one key requires
        // changing the other.
        bundle.putString("b40672cfdaf34bc4863102a3d5e84a27", JsonUtils.toStr(thirdPartyUser));
        bundle.putBoolean("ValidCodeBindActivity.1", isThirdParty);
        RedirectUtils.startActivity(activity, ValidCodeBindActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data-binding root is set before ButterKnife.bind and initViews, which both need the
        // inflated views.
        binding = DataBindingUtil.setContentView(this, R.layout.valid_code_bind_view);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops this screen's executor so ticks no longer reach the binding; CountdownTimers is
        // not touched here.
        countdownExecutor.stop();
    }

    @OnClick(R.id.enter_btn)
    public void onEnterBtnClick(View v) {
        submitLogin();
    }

    @OnClick(R.id.count_down)
    public void onReGetValidCodeClick(View v) {
        // Disabled at once so repeated taps do not send several requests. onPostExecutor enables
        // it again when a countdown ends, and onRequestCompleted when no countdown was started.
        binding.countDown.setEnabled(false);
        requestValidCode();
    }
}
