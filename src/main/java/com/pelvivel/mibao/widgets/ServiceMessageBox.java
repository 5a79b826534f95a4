/*
 * Restyles the base message box for the service dialog: the main and close buttons get their own
 * drawable backgrounds, and the button text color becomes white.
 */
package com.pelvivel.mibao.widgets;

import android.graphics.Color;

import com.cloud.core.beans.BaseDialogRes;
import com.cloud.resources.dialog.BaseMessageBox;
import com.pelvivel.mibao.R;

public class ServiceMessageBox extends BaseMessageBox {

    @Override
    protected void setOnBaseDialogResChanged(BaseDialogRes baseDialogRes) {
        baseDialogRes.buttonbackground = R.drawable.online_service_bg_shape;
        baseDialogRes.closebuttonbackground = R.drawable.service_phone_bg_shape;
        baseDialogRes.buttonTextColor = Color.WHITE;
    }
}
