/*
 * Launches a dialog-style activity that tells the user the account has signed in on another device
 * and to change the password if that was not them. Pressing its button opens the login screen and
 * closes the dialog.
 */
package com.pelvivel.mibao.dialogs;

import android.app.Activity;
import android.os.Bundle;

import com.cloud.basicfun.ui.BaseGloblaSSODialogActivity;
import com.cloud.core.beans.CmdItem;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.ui.LoginActivity;

public class SSODialog extends BaseGloblaSSODialogActivity {

    public static void show(final Activity context) {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE_KEY", "单设备登录");
        bundle.putString("CONTENT_KEY", "您的账号已在其他设备登录，若非本人操作，请及时修改密码");
        RedirectUtils.startActivity(context, SSODialog.class, bundle);
    }

    @Override
    protected void onButtonClick(final CmdItem cmd) {
        RedirectUtils.startActivity(getActivity(), LoginActivity.class);
        RedirectUtils.finishActivity(getActivity());
    }
}
