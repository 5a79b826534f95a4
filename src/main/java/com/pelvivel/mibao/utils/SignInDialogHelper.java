/*
 * Runs the daily check-in flow. onClick sends a user with no cached login to LoginActivity;
 * otherwise checkIn shows a loading dialog and asks DiscoverApi for today's status. Code "400"
 * fetches a sign-in image from HomeRequester and then shows a custom dialog whose sign button
 * posts the check-in. Code "200" opens SignTodayDetailActivity with the returned data. After an
 * add whose code is not "400", checkIn runs again, so a "200" answer then opens the detail page.
 * The singleton keeps the last Context, image URL and loading dialog between calls.
 */
package com.pelvivel.mibao.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.utils.DateUtils;
import com.cloud.core.utils.PixelUtils;
import com.cloud.core.utils.ToastUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.cloud.resources.dialog.OnDialogBuildListener;
import com.cloud.resources.dialog.plugs.DialogPlus;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.DiscoverApi;
import com.pelvivel.mibao.api.HomeRequester;
import com.pelvivel.mibao.beans.ApiResponse;
import com.pelvivel.mibao.beans.SignImageResponse;
import com.pelvivel.mibao.beans.UserCheckInCheckBean;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.ui.LoginActivity;
import com.pelvivel.mibao.ui.SignTodayDetailActivity;

/**
 * 签到dialog
 *
 */

public class SignInDialogHelper {

    private static SignInDialogHelper instance;
    /**
     * Names the check-in dialog in both showDialog and dismiss(dialogId), so those calls refer to
     * the same dialog.
     */
    private String dialogId = "1383357226";

    public static SignInDialogHelper getInstance() {
        if (null == instance) {
            instance = new SignInDialogHelper();
        }
        return instance;
    }

    /**
     * Replaced on every onClick and used by all later callbacks; it is cast to Activity, so it
     * must be one or a ClassCastException follows.
     */
    private Context context;
    private LoadingDialog loadingDialog = new LoadingDialog();

    public void onClick(Context context) {
        this.context = context;
        if (UserCacheManager.getDefault().isEmptyCache(this.context)) {
            RedirectUtils.startActivity((Activity) this.context, LoginActivity.class);
        } else {
            checkIn();
        }
    }

    private void checkIn() {
        loadingDialog.showDialog(context, R.string.processing_just, null);
        // The answer arrives in onUserCheckInCheck, and onRequestCompleted closes the loading
        // dialog shown just above.
        checkInCallback.userCheckInCheck(context);
    }

    private DiscoverApi checkInCallback = new DiscoverApi() {

        @Override
        protected void onUserCheckInCheck(UserCheckInCheckBean result) {
            // The data is read before the code is checked, but only the "200" branch uses it; any
            // other code does nothing here.
            UserCheckInCheckBean data = result.getData();
            if (TextUtils.equals(result.getCode(), "400")) {
                loadSignImage();
            } else if (TextUtils.equals(result.getCode(), "200")) {
                // 今日已签到
                Bundle bundle = new Bundle();
                // SignTodayDetailActivity has to read the data back under this same key.
                bundle.putParcelable("SignTodayDetailActivity.100", data);
                RedirectUtils.startActivity((Activity) context, SignTodayDetailActivity.class, bundle);
                RefreshEvents.loginRefresh(context);
            }
        }


        @Override
        protected void onUserCheckInAdd(ApiResponse result) {
            // A "400" answer shows the server message as a toast; any other code calls checkIn
            // again to re-query the status, which drives the "200" branch.
            super.onUserCheckInAdd(result);
            if (TextUtils.equals(result.getCode(), "400")) {
                ToastUtils.showShort(context, result.getMessage());
            } else {
                checkIn();
            }
        }

        @Override
        protected void onRequestCompleted() {
            // Runs after each request made through this DiscoverApi, including the add, and closes
            // the current loading dialog.
            loadingDialog.dismiss();
        }
    };

    private HomeRequester signInImageApi = new HomeRequester() {
    };

    /**
     * Kept between calls: if a later image request returns no data, the URL from the previous run
     * is still used.
     */
    private String imageUrl = "";


    private void loadSignImage() {
        signInImageApi.indexSignInImage(context, new OnSuccessfulListener<SignImageResponse>() {
            @Override
            public void onSuccessful(SignImageResponse response, String code) {
                super.onSuccessful(response, code);
                if (null != response && null != response.getData()) {
                    imageUrl = response.getData().getImageUrl();
                }
                // The dialog opens whether or not a URL was obtained; with an empty URL no image
                // is loaded and the image view stays as the layout defines it.
                showSignTodayDialog();
            }
        });
    }


    private void showSignTodayDialog() {
        loadingDialog.showDialog(context, dialogId, R.layout.sign_today_view, new OnDialogBuildListener() {
            @Override
            protected void onBuilded(View view) {
                super.onBuilded(view);
                 ((TextView)view.findViewById(R.id.time_tv)).setText(String.format("%s/%s", DateUtils.getCurrDay(),
                         DateUtils.toEnglishByMonth(DateUtils.getCurrentMonth())));
                ((TextView)view.findViewById(R.id.week_tv)).setText(DateUtils.getWeekOfDate());
                // imageUrl is rewritten with the formatted value, so the field holds the formatted
                // URL afterwards.
                if (!TextUtils.isEmpty(imageUrl)) {
                 imageUrl =CommonHelper.getRawImgUrlFormat(imageUrl);
                    // The requested size is 260 by 270 dp, converted to pixels for the current
                    // screen.
                    GlideProcess.load(context, ImgRuleType.GeometricForWidth, imageUrl, R.mipmap.sign_today_bg, PixelUtils.dip2px(context, 260), PixelUtils.dip2px(context, 270), 0,(ImageView)view.findViewById(R.id.iv));
                }
            }

            @Override
            protected void onClickListener(DialogPlus dialog, View view) {
                switch (view.getId()) {
                    case R.id.sign_tv:
                        // The add request is sent and the check-in dialog closes at once, without
                        // waiting for the reply; the outcome is handled in onUserCheckInAdd.
                        loadingDialog.showDialog(context, R.string.processing_just, null);
                        checkInCallback.userCheckInAdd(context);
                        loadingDialog.dismiss(dialogId);
                        break;
                    case R.id.close_ib:
                        // Closing only dismisses the dialog; no check-in request is sent.
                        loadingDialog.dismiss(dialogId);
                        break;
                }

            }
        }, null);
    }

}
