/*
 * Push task that shows a notification for a notice message. It parses the message and reads a type
 * from the cms field of the extras. For alert or rich it shows text at once; for image or
 * largerimage it fetches a bitmap and shows the notification when the bitmap arrives. Each path
 * fills NotifyProperties with title, text and the app icon, builds a scheme link from the extras,
 * and hands both to an IntentNotifier, which resolves the link to a screen.
 */
package com.pelvivel.mibao.push;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.cloud.basicfun.notifications.NotifyProperties;
import com.cloud.core.Action;
import com.cloud.core.ObjectJudge;
import com.cloud.core.okrx.OkRxManager;
import com.cloud.core.utils.PathsUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.config.MibaoSchemeConfig;
import com.pelvivel.mibao.utils.CommonHelper;

import java.util.HashMap;

/**
 * 发送通知栏信息
 */
public class NoticePushTask extends BasePushTask {
    private Bundle extras = null;
    private Context context = null;
    private IntentNotifier notifier = new IntentNotifier();

    public NoticePushTask(Context context, Bundle extras) {
        this.context = context;
        this.extras = extras;
    }

    /**
     * 获取cms的类型
     */
    private String getCmsType() {
        HashMap<String, String> hashMap = parseExtras(extras);
        // Null or empty extras, or a missing cms key, give an empty type, which matches no case in
        // run, so nothing is shown.
        String cmsType = ObjectJudge.isNullOrEmpty(hashMap) ? "" : hashMap.containsKey("cms") ? hashMap.get("cms") : "";
        if (cmsType == null) cmsType = "";
        cmsType = cmsType.trim().toLowerCase();

        return cmsType;
    }

    /**
     * 将普通内容发送到通知栏
     */
    private void showAlert(PushMessage pushMessage) {
        NotifyProperties properties = new NotifyProperties();
        properties.setTitle(pushMessage.getTitle());
        // Content is an Object, so String.valueOf turns it into text; a null content becomes the
        // text "null".
        properties.setText(String.valueOf(pushMessage.getContent()));
        properties.setIcon(R.drawable.mibao_icon);
        String url = getSchemeUrl();
        notifier.onAlertMessage(url, properties);
    }

    private void showImage(final PushMessage pushMessage, Bitmap bitmap) {
        NotifyProperties properties = new NotifyProperties();
        properties.setTitle(pushMessage.getTitle());
        properties.setText(String.valueOf(pushMessage.getContent()));
        properties.setIcon(R.drawable.mibao_icon);
        properties.setImage(bitmap);
        String url = getSchemeUrl();
        notifier.onImageMessage(url, properties);
    }

    private String getSchemeUrl() {
        HashMap<String, String> hashMap = parseExtras(extras);
        String schemeUrl;
        // Without a scheme key the link is empty, and dispatch then builds no notification.
        if (!ObjectJudge.isNullOrEmpty(hashMap) && hashMap.containsKey("scheme")) {
            schemeUrl = hashMap.get("scheme");
            // 补全为应用自身的scheme地址
            MibaoSchemeConfig schemeConfig = new MibaoSchemeConfig();
            String uri = String.format("%s://%s", schemeConfig.getScheme(), schemeConfig.getHost());
            if (!schemeUrl.startsWith(uri)) {
                schemeUrl = PathsUtils.combine(uri, schemeUrl);
            }
        } else {
            schemeUrl = "";
        }

        return schemeUrl;
    }

    private void showLargerImage(final PushMessage pushMessage, Bitmap bitmap) {
        NotifyProperties properties = new NotifyProperties();
        properties.setTitle(pushMessage.getTitle());
        properties.setText(String.valueOf(pushMessage.getContent()));
        properties.setIcon(R.drawable.mibao_icon);
        properties.setLargeIcon(bitmap);
        String url = getSchemeUrl();
        notifier.onImageMessage(url, properties);
    }

    @Override
    public void run() {
        final PushMessage pushMessage = getAndValidPushContent(extras);
        if (pushMessage != null) {
            String cmsType = getCmsType();
            // The type has been lower-cased, so each case label below is written in lower case.
            switch (cmsType) {
                case "alert":
                case "rich"://两种一样，都暂作为文本处理
                    showAlert(pushMessage);
                    break;

                case "image":
                    // The bitmap arrives in the callback, so the notification appears after run
                    // has returned. pushMessage is final so the callback can use it.
                    String imgUrl = CommonHelper.getRawImgUrlFormat(pushMessage.getImage());
                    OkRxManager.getInstance().getBitmap(context, imgUrl, null, null, new Action<Bitmap>() {
                        @Override
                        public void call(Bitmap bitmap) {
                            showImage(pushMessage, bitmap);
                        }
                    }, null);
                    break;

                // Uses the same download path as image, but the bitmap is set as the large icon
                // instead of the image.
                case "largerimage"://设置大消息
                    String largeImgUrl = CommonHelper.getRawImgUrlFormat(pushMessage.getLargerImage());
                    OkRxManager.getInstance().getBitmap(context, largeImgUrl, null, null, new Action<Bitmap>() {
                        @Override
                        public void call(Bitmap bitmap) {
                            showLargerImage(pushMessage, bitmap);
                        }
                    }, null);
                    break;
            }
        }
    }
}
