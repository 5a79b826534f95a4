package com.cloud.basicfun.ui;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.R;
import com.cloud.core.beans.CmdItem;

/**
 * A screen that only shows a message (TITLE_KEY, CONTENT_KEY extras) that cannot be dismissed
 * without its button, e.g. a forced sign-out; the button is reported to onButtonClick.
 */
public abstract class BaseGloblaSSODialogActivity extends BaseActivity {

    /**
     * Called with the "confirm" command when the dialog's only button is tapped.
     */
    protected abstract void onButtonClick(CmdItem cmd);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CmdItem confirm = new CmdItem("confirm", getString(R.string.basicfun_sso_confirm));
        // Not cancelable, so back and outside taps are ignored and the button is the only way to
        // close it.
        new AlertDialog.Builder(this)
                .setTitle(getStringBundle("TITLE_KEY"))
                .setMessage(getStringBundle("CONTENT_KEY"))
                .setCancelable(false)
                .setPositiveButton(confirm.getCommandName(), (dialog, which) -> onButtonClick(confirm))
                .show();
    }
}
