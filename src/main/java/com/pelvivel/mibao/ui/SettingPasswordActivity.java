/*
 * Lets a user set a login password, optionally with an invite code, and submit it through
 * AccountRepository. A text watcher enables the confirm button only when the password field has
 * text. An eye icon toggles between hidden and visible input. On confirm, the password is
 * encrypted and sent, with a loading dialog shown until the repository's completion callback
 * dismisses it. On success, the cached user is marked registered and the main screen is opened.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.core.beans.BaseBean;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.ToastUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.AccountRepository;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.KeyboardUtils;
import com.pelvivel.mibao.widgets.InputEditText;
import com.makeramen.roundedimageview.RoundedImageView;

public class SettingPasswordActivity extends BaseActivity {
    /**
     * Shown in onConfirmClick and dismissed in onRequestCompleted; the two share this one
     * instance.
     */
    private LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * Acts both as the request sender, through settingPassword, and as the receiver of its result
     * callbacks.
     */
    private AccountRepository settingPasswordCallback = new AccountRepository() {
        @Override
        protected void onPasswordSet(BaseBean ret) {
            ToastUtils.showLong(SettingPasswordActivity.this.getActivity(), "密码设置成功");
            // Updates the in-memory cached user object, so later reads through getCacheUserInfo
            // see it as registered.
            UserCacheManager.getDefault().getCacheUserInfo(SettingPasswordActivity.this.getActivity()).setRegist(true);
            RedirectUtils.startActivity(SettingPasswordActivity.this.getActivity(), Main.class);
        }

        @Override
        protected void onRequestCompleted() {
            loadingDialog.dismiss();
        }
    };
    @BindView(R.id.invite_code_et)
    InputEditText inviteCodeEt;
    @BindView(R.id.head_hv)
    HeadView headHv;
    @BindView(R.id.portrait_riv)
    RoundedImageView portraitRiv;
    @BindView(R.id.phone_code_pass_et)
    InputEditText phoneCodePassEt;
    @BindView(R.id.check_pass_iv)
    ImageView checkPassIv;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.phone_code_pass_iv)
    ImageView phoneCodePassIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_password_view);
        ButterKnife.bind(this);
        initPasswordWatcher();
    }

    /**
     * Attached once in onCreate after binding, since it uses the bound password field, button and
     * icon.
     */
    private void initPasswordWatcher() {
        phoneCodePassEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text disables confirm and shows the inactive icon; any non-empty text,
                // even one space, enables it.
                if (TextUtils.isEmpty(s)) {
                    confirmBtn.setEnabled(false);
                    phoneCodePassIv.setImageResource(R.mipmap.login_password_n);
                } else {
                    confirmBtn.setEnabled(true);
                    phoneCodePassIv.setImageResource(R.mipmap.login_password_s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick(R.id.check_pass_iv)
    public void onCheckPassClick(View view) {
        // The view's tag holds the visibility state: "1" means visible and switches to hidden, and
        // any other tag switches to visible. setTag stores an Integer, whose toString gives "0" or
        // "1" on the next tap.
        if (TextUtils.equals(view.getTag().toString(), "1")) {
            view.setTag(0);
            phoneCodePassEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            checkPassIv.setImageResource(R.mipmap.login_hide);
        } else {
            view.setTag(1);
            phoneCodePassEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            checkPassIv.setImageResource(R.mipmap.login_show);
        }
        // Changing the input type can move the cursor, so it is placed back after the last
        // character.
        phoneCodePassEt.setSelection(phoneCodePassEt.getText().length());
        KeyboardUtils.hideSoftInput(getActivity(), view);
    }

    /**
     * An empty password stops here with a toast before the dialog or request; an empty invite code
     * is still sent as "".
     */
    @OnClick(R.id.confirm_btn)
    public void onConfirmClick(View view) {
        try {
            String loginPass = phoneCodePassEt.getText().toString();
            if (TextUtils.isEmpty(loginPass)) {
                ToastUtils.showLong(this, "请输入登录密码");
                return;
            }
            KeyboardUtils.hideSoftInput(getActivity(), view);
            loadingDialog.showDialog(this, R.string.submiting_just, null);
            String inviteCode = inviteCodeEt.getText().toString();
            // Only the encrypted password leaves this screen; the plain text stays in the field.
            settingPasswordCallback.settingPassword(this, CommonHelper.passwordEncrypting(loginPass), inviteCode);
        } catch (Exception ex) {
            Logger.L.error(ex);
        }
    }

    /**
     * Puts isLogin in the extras under a fixed string key; the same key has to be used to read it
     * back.
     */
    public static void startSettingPasswordActivity(Activity activity, boolean isLogin) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("01e97222a490436b83a535a942987f6a", isLogin);
        RedirectUtils.startActivity(activity, SettingPasswordActivity.class, bundle);
    }
}
