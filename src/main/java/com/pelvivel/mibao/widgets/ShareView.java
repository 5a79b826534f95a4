/*
 * Renders four share buttons and routes each to ShareDialogs with SHARE_MEDIA WEIXIN,
 * WEIXIN_CIRCLE, QQ or QZONE. A press first notifies the ShareClickListener. It then shares a web
 * card if ShareContent is set and an image if a url or file is set, so both can fire from one
 * press. When a share result arrives, the view shows a toast. If the user cache is not empty, it
 * also reports the share through CommonApi with the current call type and id or url.
 */
package com.pelvivel.mibao.widgets;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cloud.core.utils.ToastUtils;
import com.cloud.share.content.ShareContent;
import com.cloud.share.events.listeners.ShareResultListener;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.api.CommonApi;
import com.pelvivel.mibao.credit.ContentType;
import com.pelvivel.mibao.databinding.ViewShareBinding;
import com.pelvivel.mibao.utils.ShareDialogs;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

public class ShareView extends LinearLayout {
    private ViewShareBinding binding;
    /**
     * Read only when a share result arrives, so the value in effect at that moment is sent; the
     * defaults are null and "".
     */
    private ContentType shareCallType = null;
    private String shareIdOrUrl = "";
    private CommonApi shareCallbackHelper = new CommonApi();

    private ShareContent shareContent;
    private String url;
    private File shareFile;
    private ShareClickListener shareClickListener;

    public ShareView(Context context) {
        this(context, null);
    }

    public ShareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * Context must be an Activity, since the click handlers cast it before calling here.
     */
    private void shareTo(Activity context, SHARE_MEDIA shareMedia) {

        // Runs before sharing, so a host such as SharePopup can close first.
        if (shareClickListener != null) {
            shareClickListener.click();
        }

        if (shareContent != null) {
            ShareDialogs.getInstance().shareWeb(context, shareContent, shareMedia);
        }

        // Either source is enough for an image share; an empty url with a non-null file still
        // shares.
        if (!TextUtils.isEmpty(url) || shareFile != null) {
            ShareDialogs.getInstance().shareImg(context, url, shareFile, shareMedia);
        }
    }

    private void initView(Context context) {
        // Inflates view_share attached to this layout, so the binding's buttons become children of
        // this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_share, this, true);

        // Registered on the ShareDialogs instance rather than on this view, so it receives results
        // for shares started through that instance.
        ShareDialogs.getInstance().setOnUmShareListener(new ShareResultListener() {
            @Override
            public void onResult(SHARE_MEDIA media) {
                // The toast says the share succeeded and welcomes the user back.
                ToastUtils.showShort(context, "分享成功，欢迎回来");
                // Reports the share only when user data is cached, passing the fields' current
                // values.
                if(!UserCacheManager.getDefault().isEmptyCache(context)) {
                    shareCallbackHelper.shareCallback(context, shareCallType, shareIdOrUrl, null);
                }
            }
        });

        binding.shareWx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo((Activity) context, SHARE_MEDIA.WEIXIN);
            }
        });

        binding.sharePyq.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo((Activity) context, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

        binding.shareQq.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo((Activity) context, SHARE_MEDIA.QQ);
            }
        });

        binding.shareQzone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo((Activity) context, SHARE_MEDIA.QZONE);
            }
        });
    }

    public void setFile(File shareFile) {
        this.shareFile = shareFile;
    }

    public void setOnShareClickListener(ShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    public void setShareCallType(ContentType shareCallType) {
        this.shareCallType = shareCallType;
    }

    public void setShareContent(ShareContent shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareIdOrUrl(String shareIdOrUrl) {
        this.shareIdOrUrl = shareIdOrUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Called once per share button press, before any share starts.
     */
    public interface ShareClickListener {
        void click();
    }
}
