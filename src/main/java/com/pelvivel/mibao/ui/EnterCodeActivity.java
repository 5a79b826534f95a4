/*
 * Handles sign-in with an SMS code for the mobile number passed in the bundle. On creation it
 * resumes a running countdown if a code was already sent to the same number, otherwise it asks the
 * server to send one. If the server asks for a captcha, the captcha result is sent along with a
 * fresh send request. Every accepted send goes through onCodeSent, which starts a 60-second
 * countdown both on screen and in the shared CountdownTimers. Once six digits are entered,
 * submitLogin calls phoneCodeLogin; on success the user is cached, chat connects and analytics
 * logs in, otherwise the server message is shown.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.cloud.basicfun.BaseActivity;
import com.cloud.core.AndroidBug5497Workaround;
import com.cloud.core.CountdownExecutor;
import com.cloud.core.beans.BaseBean;
import com.cloud.core.logger.Logger;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.okrx.ResultState;
import com.cloud.core.utils.ToastUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.AccountRepository;
import com.pelvivel.mibao.beans.UserAccount;
import com.pelvivel.mibao.cache.CacheUserInfoConverter;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.databinding.ActivityEnterCodeBinding;
import com.pelvivel.mibao.icons.MibaoIcon;
import com.pelvivel.mibao.utils.ChatManager;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.CountdownTimers;
import com.pelvivel.mibao.utils.PhoneUtils;
import com.pelvivel.mibao.utils.WindowUtils;
import com.pelvivel.mibao.widgets.PswTextView;
import com.mikepenz.iconics.IconicsDrawable;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.greenrobot.eventbus.EventBus;

public class EnterCodeActivity extends BaseActivity {

    private ActivityEnterCodeBinding binding;
    private LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * Digits entered so far. Each finished input updates it, and submitLogin checks it again.
     */
    private String code = "";
    private Captcha captcha;
    /**
     * Set together with the captcha id in showCaptcha and sent along with the validate token.
     */
    private String captchaType;

    private void initTopView() {
        binding.topView.setTopRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right action posts this string on EventBus before closing; the left action
                // only closes.
                EventBus.getDefault().post("f6973c89b42e41c48f6cfd3e7b41ad21");
                RedirectUtils.finishActivity(getActivity());
            }
        });
        binding.topView.setTopLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectUtils.finishActivity(getActivity());
            }
        });
    }

    /**
     * Any code send that the repository reports goes through onCodeSent. onRequestCompleted closes
     * whichever loading dialog was opened.
     */
    private AccountRepository userApi = new AccountRepository() {
        @Override
        protected void onPhoneCodeSent(BaseBean response) {
            onCodeSent();
        }

        @Override
        protected void onRequestCompleted() {
            loadingDialog.dismiss();
        }
    };

    private void startCountdown(int startFrom) {
        // The same executor is reused for each countdown; the total is reset before every start.
        countdown.setCountdownTotalTime(startFrom);
        countdown.start();
    }

    private void handleLoginResult(UserAccount response) {
        // Errors while saving the user, connecting chat or logging analytics are logged and not
        // rethrown, so a failure here does not break the login callback.
        try {
            if (response != null && response.getData() != null) {
                // Merges the login data into the user info already cached, rather than replacing
                // it.
                CommonHelper.saveLoginUserInfo(this, CacheUserInfoConverter.fromLoginInfo(UserCacheManager.getDefault().getCacheUserInfo(getActivity()), response.getData()));
                ChatManager.getInstance().connect(getApplicationContext(), true);
                SensorsDataAPI.sharedInstance().login(response.getData().getPhone());
            }
        } catch (Exception e) {
            Logger.L.error(e);
        }
    }

    private void initListeners() {
        binding.psw.setInputCallBack(new PswTextView.InputCallback() {
            @Override
            public void onInputFinish(String psw) {
                code = psw;
                // Enabled only at exactly six characters; for example, "12345" leaves the button
                // disabled.
                binding.enterBtn.setEnabled(!psw.isEmpty() && psw.length() == 6);
            }

            @Override
            public void onEnterClick() {
                submitLogin();
            }
        });
        // Opening the keyboard is delayed 100 ms instead of called directly, giving the view time
        // to be laid out first.
        binding.psw.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.psw.showKeyBord();
            }
        }, 100);
        binding.enterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.psw.hideKeyBord();
                submitLogin();
            }
        });
        binding.countDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCode();
            }
        });
        boolean ispsw = getBooleanBundle("21531883d26b46b49f5b5914bea062d1");
        // INVISIBLE rather than GONE keeps the link's space, so the layout does not shift when it
        // is hidden.
        binding.pswLogin.setVisibility(ispsw ? View.VISIBLE : View.INVISIBLE);

        binding.pswLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password link just closes this screen and returns to the previous one.
                RedirectUtils.finishActivity(getActivity());
            }
        });
        binding.phoneNum.setText(PhoneUtils.formatPhoneSpaces(getStringBundle("56b5ebab761e4ae3955fd232368ade03")));
        captcha = new Captcha(this);

        captcha.setCaListener(new CaptchaListener() {
            @Override
            public void closeWindow() {
            }

            @Override
            public void onReady(boolean ret) {
            }

            @Override
            public void onValidate(String result, final String validate, String message) {
                // Only a non-empty validate token triggers a send. The work is handed to
                // CommonHelper.post, as the countdown ticks are.
                if (validate.length() > 0) {
                    CommonHelper.post(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.showDialog(getActivity(), "请稍候", null);
                            // Repeats the send with the captcha token and the captchaType chosen
                            // in showCaptcha; success is handled like a plain send.
                            userApi.userLoginsSend(getActivity(), getStringBundle("56b5ebab761e4ae3955fd232368ade03"), validate, captchaType, false, new OnSuccessfulListener<BaseBean>() {
                                @Override
                                public void onSuccessful(BaseBean response, String tag, Object obj) {
                                    onCodeSent();
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onCancel() {
            }
        });
        initIcons();
    }

    private void initIcons() {
        IconicsDrawable codeBg = new IconicsDrawable(this).icon(MibaoIcon.ico_validation).color(ContextCompat.getColor(this, R.color.color_555555)).sizeDp(17);
        binding.codeTv.setCompoundDrawablesWithIntrinsicBounds(codeBg, null, null, null);

        IconicsDrawable rightIcon = new IconicsDrawable(this).icon(MibaoIcon.ico_former).color(ContextCompat.getColor(this, R.color.color_2395FF)).sizeDp(12);
        binding.pswLogin.setCompoundDrawablesWithIntrinsicBounds(null, null, rightIcon, null);

        IconicsDrawable errorIcon = new IconicsDrawable(this).icon(MibaoIcon.ico_error_red).color(ContextCompat.getColor(this, R.color.color_FF5339)).sizeDp(12);
        binding.errorTv.setCompoundDrawablesWithIntrinsicBounds(errorIcon, null, null, null);
    }

    /**
     * onPerExecutor disables the resend button and shows the start value. onDoingExecutor updates
     * the text for each second, so 42 reads "42s". onPostExecutor stops the executor and
     * re-enables the button with retry text.
     */
    private CountdownExecutor countdown = new CountdownExecutor() {

        @Override
        protected void onDoingExecutor(final int secondNum, Object obj) {
            CommonHelper.post(new Runnable() {
                @Override
                public void run() {
                    if (secondNum >= 0) {
                        binding.countDown.setText(String.format("%ss", secondNum));
                    }
                }
            });
        }

        @Override
        protected void onPostExecutor(Object obj) {
            countdown.stop();
            binding.countDown.setEnabled(true);
            binding.countDown.setText("再次获取");
        }

        @Override
        protected void onPerExecutor(int secondNum, Object obj) {
            binding.countDown.setEnabled(false);
            if (secondNum >= 0) {
                binding.countDown.setText(String.format("%ss", secondNum));
            }
        }
    };

    private void submitLogin() {
        // Codes shorter than six characters are ignored. This also covers the Enter key on the
        // input, which bypasses the disabled button.
        if (code.isEmpty() || code.length() < 6) {
            return;
        }
        loadingDialog.showDialog(getActivity(), R.string.logining_just, null);
        userApi.phoneCodeLogin(getActivity(), getStringBundle("56b5ebab761e4ae3955fd232368ade03"), code, new OnSuccessfulListener<UserAccount>() {
            @Override
            public void onSuccessful(ResultState resultState, UserAccount response, String tag, Object obj) {
                super.onSuccessful(resultState, response, tag, obj);
                // Any state other than Success shows the response message in errorTv instead of
                // logging in.
                if (resultState == ResultState.Success) {
                    handleLoginResult(response);
                } else {
                    binding.errorTv.setVisibility(View.VISIBLE);
                    binding.errorTv.setText(response.getMessage());
                }
            }
        });
    }

    private void requestCode() {
        userApi.userLoginsPrepareSend(this, getStringBundle("56b5ebab761e4ae3955fd232368ade03"), false, new OnSuccessfulListener<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean response, String tag, Object obj) {
                // A response code of "2" leads to the captcha. Any other code from a successful
                // call is treated as the code having been sent.
                if ("2".equals(response.getCode())) {
                    showCaptcha();
                } else {
                    onCodeSent();
                }
            }
        });
    }

    private void showCaptcha() {
        // A single random draw picks both the id and captchaType, so they always match: 0.3 gives
        // the first id with "1", and 0.7 gives the second with "2".
        double random = Math.random();
        captcha.setCaptchaId(random < 0.5 ? "YOUR_CAPTCHA_ID_1" : "YOUR_CAPTCHA_ID_2");
        captchaType = random < 0.5 ? "1" : "2";
        captcha.start();
        captcha.Validate();
    }

    /**
     * Recording the phone with the shared timer lets onCreate resume the countdown when this
     * screen is reopened for the same number.
     */
    private void onCodeSent() {
        startCountdown(60);
        CountdownTimers.getInstance().startLoginTimer(60);
        CountdownTimers.getInstance().setPhone(getStringBundle("56b5ebab761e4ae3955fd232368ade03"));
        ToastUtils.showLong(getActivity(), "验证码已发送");
    }

    public static void startEnterCodeActivity(Activity activity, String mobile, boolean verifyPsw) {
        Bundle bundle = new Bundle();
        bundle.putString("56b5ebab761e4ae3955fd232368ade03", mobile);
        bundle.putBoolean("21531883d26b46b49f5b5914bea062d1", verifyPsw);
        RedirectUtils.startActivity(activity, EnterCodeActivity.class, bundle);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        loadingDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_enter_code);
        // Applied before setFullScreen so the layout can still adjust to the soft keyboard in
        // full-screen mode.
        AndroidBug5497Workaround.assistActivity(this);
        WindowUtils.setFullScreen(this);
        initTopView();
        initListeners();
        // For example, 25 remaining seconds for the same number resumes from 25. Zero, or a
        // different number, requests a new code.
        int waitSeconds = CountdownTimers.getInstance().getLoginTime();
        //如果已经发要验证码到该手机号, 并且验证码未过期
        if (waitSeconds > 0 && TextUtils.equals(getStringBundle("56b5ebab761e4ae3955fd232368ade03"), CountdownTimers.getInstance().getPhone())) {
            startCountdown(waitSeconds);
        } else {
            requestCode();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks stop updating views of a closed screen.
        countdown.stop();
    }
}
