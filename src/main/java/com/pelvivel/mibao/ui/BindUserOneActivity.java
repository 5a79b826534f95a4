/*
 * Collects a phone number for a third-party login account that still needs one, then passes the
 * account on to the code-verification step. The account arrives as JSON under a fixed bundle key,
 * is parsed in initViews, and is shown as an avatar, a nickname and a platform-specific notice. A
 * text watcher keeps the number field limited to digits that start with 1 and enables the enter
 * button only at 11 digits. onNextClick validates the number, stores it on the account and hands
 * over to ValidCodeBindActivity, and each click is also reported to the click-tracking aspect.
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
import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.enums.RuleParams;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.PixelUtils;
import com.cloud.core.utils.ToastUtils;
import com.cloud.core.utils.ValidUtils;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.ThirdPartyUser;
import com.pelvivel.mibao.credit.PayChannel;
import com.pelvivel.mibao.databinding.BindUserOneViewBinding;
import com.pelvivel.mibao.utils.KeyboardUtils;
import com.pelvivel.mibao.utils.SimpleTextWatcher;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BindUserOneActivity extends BaseActivity {

    //join point of onNextClick, reported to the click tracking aspect
    private static JoinPoint.StaticPart onNextClickJoinPoint = null;

    /**
     * Assigned in onCreate before initViews runs, so initViews, the watcher and onNextClick all
     * rely on onCreate having run first.
     */
    private BindUserOneViewBinding binding = null;

    /**
     * Starts as an empty account, so the avatar, nickname and platform checks in initViews still
     * have an object to read when the bundle string is empty.
     */
    private ThirdPartyUser user = new ThirdPartyUser();

    static {
        // This static block sits below the null initializer of onNextClickJoinPoint, so the join
        // point it builds is not reset to null afterwards.
        initJoinPoints();
    }

    private void initViews()
    {
        // Must be the same key that startActivity writes the JSON under, or the screen falls back
        // to the empty default account.
        String str = getStringBundle("b40672cfdaf34bc4863102a3d5e84a27");
        if(!TextUtils.isEmpty(str))
        {
            user = JsonUtils.parseT(str, ThirdPartyUser.class);
        }
        // Re-checks the whole field on every edit, and the button's enabled state always follows
        // the latest text.
        binding.phoneEt.addTextChangedListener(new SimpleTextWatcher() {
            /**
             * 检测输入的监听
             */
            @Override
            public void onTextChanged(CharSequence text) {
                if(TextUtils.isEmpty(text))
                {
                    binding.enterBtn.setEnabled(false);
                }
                else {
                    // Only the first character decides whether the field is kept: "13800138000"
                    // has 11 digits and enables the button, "1380013800" disables it, and any text
                    // whose first character ConvertUtils.toInt does not turn into 1 is cleared.
                    int begin = ConvertUtils.toInt(text.subSequence(0, 1));
                    if (begin == 1) {
                        if (TextUtils.isDigitsOnly(text)) {
                            if (text.length() == 11) {
                                binding.enterBtn.setEnabled(true);
                            } else {
                                binding.enterBtn.setEnabled(false);
                            }
                        } else {
                            // A number starting with 1 that contains other characters is replaced
                            // with what ValidUtils.matche returns for the digit pattern; the
                            // setText call fires this watcher again, so the new text goes through
                            // the same checks.
                            String phoneString = ValidUtils.matche("[0-9]+", String.valueOf(text));
                            binding.phoneEt.setText(phoneString);
                        }
                    } else {
                        binding.phoneEt.setText("");
                    }
                }
            }
        });

        // The corner radius is half of PixelUtils.dip2px(this, 80), and def_round_icon_2 is the
        // fallback image for the avatar.
        GlideProcess.loadRadius(this, ImgRuleType.GeometricCircleForWidth, user.getAvartar(),
                           PixelUtils.dip2px(this, 80)/2, R.mipmap.def_round_icon_2, binding.portraitRiv);
        // TextUtils.equals accepts null, so an account with no platform name, or any platform
        // other than alipay, gets the WeChat nickname placeholder and notice.
        if(TextUtils.equals(user.getPlatformName(), PayChannel.alipay.name())) {
            if (TextUtils.isEmpty(user.getNick())) {
                binding.nickTv.setText("支付宝昵称");
            } else {
                binding.nickTv.setText(user.getNick());
            }
            binding.nickDesTv.setText("您的支付宝账号未在橙果完成绑定手机验证");
        }
        else{
            if (TextUtils.isEmpty(user.getNick())) {
                binding.nickTv.setText("微信昵称");
            } else {
                binding.nickTv.setText(user.getNick());
            }
            binding.nickDesTv.setText("您的微信账号未在橙果完成绑定手机验证");
        }
        // Opens the keyboard on the phone field once the views are filled in, so the user can type
        // straight away.
        KeyboardUtils.showSoftInput(getActivity(), binding.phoneEt);
    }

    private static void initJoinPoints()
    {
        Factory factory = new Factory("BindUserOneActivity.java", BindUserOneActivity.class);
        // Describes onNextClick(View) as a method-execution join point, and onNextClick sends it
        // to the tracking aspect on each click.
        onNextClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onNextClick", "com.pelvivel.mibao.ui.BindUserOneActivity", "android.view.View", "v",
                        "", "void"), 114);
    }

    /**
     * Serializes the account to JSON under the same bundle key that initViews reads, and then
     * opens this screen from the given activity.
     */
    public static void startActivity(Activity _activity, ThirdPartyUser user)
    {
        Bundle bundle = new Bundle();
        bundle.putString("b40672cfdaf34bc4863102a3d5e84a27", JsonUtils.toStr(user));
        RedirectUtils.startActivity(_activity, BindUserOneActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The data-binding layout has to be set before initViews, which reads its phone, button,
        // avatar and nickname views.
        binding = DataBindingUtil.setContentView(this, R.layout.bind_user_one_view);
        // Connects the enter_btn click to onNextClick through BindUserOneActivity_ViewBinding.
        ButterKnife.bind(this);
        initViews();
    }


    @OnClick(R.id.enter_btn)
    public void onNextClick(View view)
    {
        // Built at the start of each click so that the finally block can report this particular
        // click.
        JoinPoint joinPoint = Factory.makeJP(onNextClickJoinPoint, this, this, view);
        try {
            String phone = binding.phoneEt.getText().toString();
            // This rule check still runs even though the watcher has already limited the field,
            // and a failed check only shows a toast and leaves the screen open.
            boolean valid = ValidUtils.valid(RuleParams.Phone.getValue(), phone);
            if(!valid){
                ToastUtils.showLong(this, "您输入的手机号码不正确");
                return;
            }
            KeyboardUtils.hideSoftInput(getActivity(), binding.phoneEt);
            // The phone is stored on the account before it is passed on, so the next screen
            // receives both the third-party data and the number.
            user.setPhone(phone);
            ValidCodeBindActivity.startActivity(this, user, true);
            // Closes this screen once the verification screen has been started.
            RedirectUtils.finishActivity(this);
        } finally {
            // Runs on the invalid-number return as well, so every click is reported.
            ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
        }
    }
}
