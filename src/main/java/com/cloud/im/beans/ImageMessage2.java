/*
 * Adds an image to the base message: thumbnail, local and remote URIs, a base64 string, an
 * original-image flag, upload progress, an upload-error flag and a sent flag. The URI and string
 * getters replace a stored null with Uri.EMPTY or an empty string and keep it. Extra text lives in
 * extra2, which getExtra and setExtra use. The base class's private extra field is not touched.
 */
package com.cloud.im.beans;

import android.net.Uri;

/**
 * 图片类
 */

public class ImageMessage2 extends BaseMessageContent {

    private Uri thumUri = Uri.EMPTY;
    private Uri localUri = Uri.EMPTY;
    private Uri remoteUri = Uri.EMPTY;

    private boolean isUpLoadExp = false;    //上传出现异常时，为 true。

    private String base64 = "";
    private boolean isOriginalImage = false; //是否发送原图。

    private String extra2 = "";
    /**
     * Defaults to 0, and setProgress stores any int without a range check.
     */
    private int progress;

    /**
     * Defaults to true, so a new image message reads as sent until setSended(false) is called.
     */
    private boolean isSended = true;// 该消息是否成功发出。

    /**
     * The inherited name and content stay empty strings until set.
     */
    public static ImageMessage2 obtain() {
        return new ImageMessage2();
    }

    public String getBase64() {
        if (base64 == null)
            base64 = "";
        return base64;
    }

    public String getExtra() {
        if (extra2 == null)
            extra2 = "";
        return extra2;
    }

    public boolean getIsOriginalImage() {
        return isOriginalImage;
    }

    public boolean getIsUpLoadExp() {
        return isUpLoadExp;
    }

    public Uri getLocalUri() {
        if (localUri == null)
            localUri = Uri.EMPTY;
        return localUri;
    }

    public int getProgress() {
        return progress;
    }

    public Uri getRemoteUri() {
        if (remoteUri == null)
            remoteUri = Uri.EMPTY;
        return remoteUri;
    }

    public Uri getThumUri() {
        if (thumUri == null)
            thumUri = Uri.EMPTY;
        return thumUri;
    }

    public boolean isSended() {
        return isSended;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public void setExtra(String extra) {
        this.extra2 = extra;
    }

    public void setIsOriginalImage(boolean isOriginalImage) {
        this.isOriginalImage = isOriginalImage;
    }

    public void setIsUpLoadExp(boolean isUpLoadExp) {
        this.isUpLoadExp = isUpLoadExp;
    }

    public void setLocalUri(Uri localUri) {
        this.localUri = localUri;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRemoteUri(Uri remoteUri) {
        this.remoteUri = remoteUri;
    }

    public void setSended(boolean isSended) {
        this.isSended = isSended;
    }

    public void setThumUri(Uri thumUri) {
        this.thumUri = thumUri;
    }
}
