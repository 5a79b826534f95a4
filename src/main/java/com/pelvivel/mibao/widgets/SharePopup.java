/*
 * Wraps a ShareView in a bottom-anchored PopupWindow. The content setters for file, url and
 * ShareContent pass straight to the view. The call type and id-or-url are kept here and copied
 * into the view only when showPopup runs, so they must be set before showing. Tapping a share
 * target dismisses the popup. Showing dims the host Activity to 0.9 alpha, and dismissing restores
 * it.
 */
package com.pelvivel.mibao.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cloud.core.utils.PixelUtils;
import com.cloud.share.content.ShareContent;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.credit.ContentType;
import com.pelvivel.mibao.utils.WindowUtils;

import java.io.File;

public class SharePopup extends PopupWindow {

    private Context context;

    private ShareView shareView;
    /**
     * Held until showPopup; if these are never set, the defaults null and "" are passed on.
     */
    private ContentType shareCallType = null;
    private String shareIdOrUrl = "";

    public SharePopup(Context context) {
        super(context);

        this.context = context;

        shareView = new ShareView(context);
        shareView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        shareView.setOnShareClickListener(new ShareView.ShareClickListener() {
            @Override
            public void click() {
                // ShareView invokes this before starting the share, so the popup closes first.
                dismiss();
            }
        });
        setContentView(shareView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setAnimationStyle(R.style.anim_bottom);
        // Transparent, so only the ShareView itself shows over the dimmed window.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.backgroundAlpha((Activity) context, 1f);
            }
        });
    }

    public void setFile(File shareFile) {
        shareView.setFile(shareFile);
    }

    public void setShareCallType(ContentType shareCallType) {
        this.shareCallType = shareCallType;
    }

    public void setShareContent(ShareContent content) {
        shareView.setShareContent(content);
    }

    public void setShareIdOrUrl(String shareIdOrUrl) {
        this.shareIdOrUrl = shareIdOrUrl;
    }

    public void setUrl(String url) {
        shareView.setUrl(url);
    }

    /**
     * Returns early while showing, so the values are never copied into a visible popup.
     */
    public void showPopup(){
        if(isShowing() == true) return;
        shareView.setShareCallType(shareCallType);
        shareView.setShareIdOrUrl(shareIdOrUrl);
        // Anchored to the Activity's decor view at the bottom edge and raised by 20 dp converted
        // to pixels.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, PixelUtils.dip2px(context, 20));
        WindowUtils.backgroundAlpha((Activity)context, 0.9f);
    }
}
