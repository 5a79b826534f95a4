/*
 * Completes a password login for a phone number carried in the launch extras. The phone field is
 * filled and locked. The login button is enabled only while the trimmed password is non-empty.
 * submitLogin shows a loading dialog, encrypts the password and calls passwordLogin. On success
 * the returned account is merged into the cached user info and saved, the chat connection opens
 * and the screen closes; otherwise the server message appears in the error label.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cloud.basicfun.BaseActivity;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.okrx.ResultState;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.AccountRepository;
import com.pelvivel.mibao.beans.UserAccount;
import com.pelvivel.mibao.cache.CacheUserInfoConverter;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.databinding.ActivityEnterPswBinding;
import com.pelvivel.mibao.utils.ChatManager;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.WindowUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Second login step for a registered phone: enter the password. The code link switches to SMS
 * code login for the same phone; that screen's password link comes back here.
 */
public class EnterPswActivity extends BaseActivity {
    /**
     * Extras key for the phone, prefixed with the class name; both the starter and every read use
     * this constant.
     */
    private static final String PHONE = "EnterPswActivity.phone";
    private ActivityEnterPswBinding binding;
    /**
     * One dialog shared by submitLogin, the repository's completion hook and onBackPressed, so
     * each of them shows or dismisses the same instance.
     */
    private LoadingDialog loadingDialog = new LoadingDialog();

    private AccountRepository userApi = new AccountRepository() {
        @Override
        protected void onRequestCompleted() {
            loadingDialog.dismiss();
        }
    };

    public static void startEnterPswActivity(Activity activity, String phone) {
        Bundle bundle = new Bundle();
        bundle.putString(PHONE, phone);
        RedirectUtils.startActivity(activity, EnterPswActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_enter_psw);
        WindowUtils.setFullScreen(this);
        binding.topView.setTopLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectUtils.finishActivity(getActivity());
            }
        });
        binding.topView.setTopRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Broadcasts LoginActivity.CLOSE on the default EventBus before closing, so
                // subscribers to that event can end along with this screen.
                EventBus.getDefault().post(LoginActivity.CLOSE);
                RedirectUtils.finishActivity(getActivity());
            }
        });
        binding.phoneEt.setText(getStringBundle(PHONE));
        // Read-only, because the same number is read again from the extras for the login call and
        // the code link.
        binding.phoneEt.setEnabled(false);
        // Starts disabled because the password field starts empty; the watcher below turns it on.
        binding.enterBtn.setEnabled(false);
        binding.pswEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses a trimmed check, so "   " keeps the button off; any edit also hides an
                // error shown by an earlier attempt.
                binding.enterBtn.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
                binding.errorTv.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.enterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitLogin();
            }
        });
        binding.codeLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens code login for the same phone without finishing this screen, so going back
                // from there returns here.
                EnterCodeActivity.startEnterCodeActivity(getActivity(), getStringBundle(PHONE), true);
            }
        });
    }

    private void submitLogin() {
        String psw = binding.pswEt.getText().toString().trim();
        // Repeats the button's trimmed rule, so a click can never send an empty password.
        if (TextUtils.isEmpty(psw)) {
            return;
        }
        loadingDialog.showDialog(getActivity(), R.string.logining_just, null);
        // Passwords travel encrypted, as set by SettingPasswordActivity and ModifyPasswordActivity.
        userApi.passwordLogin(getActivity(), getStringBundle(PHONE), CommonHelper.passwordEncrypting(psw), new OnSuccessfulListener<UserAccount>() {
            @Override
            public void onSuccessful(ResultState resultState, UserAccount response, String tag, Object obj) {
                super.onSuccessful(resultState, response, tag, obj);
                // A refused login shows the server message and keeps the screen; nothing is stored.
                if (resultState == ResultState.Success && response.getData() != null) {
                    CommonHelper.saveLoginUserInfo(getActivity(), CacheUserInfoConverter.fromLoginInfo(
                            UserCacheManager.getDefault().getCacheUserInfo(getActivity()), response.getData()));
                    // Uses the application context, which outlives this activity; the activity
                    // finishes on the next line.
                    ChatManager.getInstance().connect(getApplicationContext(), true);
                    RedirectUtils.finishActivity(getActivity());
                } else {
                    binding.errorTv.setVisibility(View.VISIBLE);
                    binding.errorTv.setText(response.getMessage());
                }
            }
        });
    }

    /**
     * super finishes the screen first, then the dialog is dismissed so it does not stay up over a
     * closing activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        loadingDialog.dismiss();
    }
}
