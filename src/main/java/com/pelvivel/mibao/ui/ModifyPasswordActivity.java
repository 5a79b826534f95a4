/*
 * Screen where the user changes their password: it checks the three inputs locally, then sends the
 * old and new passwords to the server through an AccountRepository. The save click runs the checks
 * in order and stops at the first failure with a toast. Only after every check passes does it show
 * the loading dialog, encrypt both passwords and start the request. The repository callbacks then
 * dismiss the dialog when the request completes and close the screen on success.
 */
package com.pelvivel.mibao.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.core.beans.BaseBean;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.ToastUtils;
import com.cloud.core.utils.ValidUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.AccountRepository;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.widgets.InputEditText;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.head_hv)
    HeadView headHv;
    @BindView(R.id.old_password_et)
    InputEditText oldPasswordEt;
    @BindView(R.id.old_password_ll)
    LinearLayout oldPasswordLl;
    @BindView(R.id.new_password_et)
    InputEditText newPasswordEt;
    @BindView(R.id.new_password_ll)
    LinearLayout newPasswordLl;
    @BindView(R.id.confirm_new_password_et)
    InputEditText confirmNewPasswordEt;
    @BindView(R.id.confirm_new_password_ll)
    LinearLayout confirmNewPasswordLl;
    @BindView(R.id.save_btn)
    Button saveBtn;

    private LoadingDialog loadingDialog = new LoadingDialog();

    /**
     * The layout must be set before ButterKnife.bind, because binding looks up the annotated views
     * in it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_password_view);
        ButterKnife.bind(this);
        initHeadView();
    }

    private void initHeadView(){
        headHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode type, View v) {
                // Only the return icon closes the screen; other head-view back types are ignored.
                if (HeadView.HeadBackTypeMode.returnIcon.equals(type)){
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });
    }

    @OnClick(R.id.save_btn)
    public void onSaveClick(View view) {
        try {
            String oldPassword = oldPasswordEt.getText().toString();
            // Only the old password is checked for emptiness here; its format is left to the
            // server.
            if (TextUtils.isEmpty(oldPassword)) {
                ToastUtils.showLong(this,"请输入原密码");
                return;
            }
            String newPassword = newPasswordEt.getText().toString();
            // The whole string must be 6 to 16 ASCII letters or digits: "abc12" (5 chars) or
            // "abc_123" is rejected, and "abc123" passes.
            if (!ValidUtils.valid("^[a-zA-Z0-9]{6,16}$", newPassword)) {
                ToastUtils.showLong(this,"请输入6-16位字母、数字");
                return;
            }
            String confirmNewPassword = confirmNewPasswordEt.getText().toString();
            if (!TextUtils.equals(newPassword,confirmNewPassword)){
                ToastUtils.showLong(this,"新密码与确认密码不一致");
                return;
            }
            // The dialog is shown before the request and is dismissed by onRequestCompleted below.
            loadingDialog.showDialog(this, R.string.submiting_just, null);
            // Both passwords are encrypted with the same helper, so the server compares values of
            // the same form.
            oldPassword = CommonHelper.passwordEncrypting(oldPassword);
            newPassword = CommonHelper.passwordEncrypting(newPassword);
            passwordRequest.modifyPassword(this,oldPassword,newPassword);
        }catch (Exception e){
            Logger.L.error(e);
        }
    }
    /**
     * Request callbacks: on success it shows a "password reset succeeded" toast and finishes the
     * activity, and on completion it dismisses the loading dialog.
     */
    private AccountRepository passwordRequest = new AccountRepository() {
        @Override
        protected void onPasswordModified(BaseBean response) {
            ToastUtils.showLong(getActivity(),"密码重置成功");
            RedirectUtils.finishActivity(getActivity());
        }

        @Override
        protected void onRequestCompleted() {
            loadingDialog.dismiss();
        }
    };
}
