/*
 * Carries share content as a self-typed BaseResponse: title, content, image and url strings, an
 * activity flag string and a reqShare boolean.
 */
package com.pelvivel.mibao.beans;

public class ShareChannelBean extends BaseResponse<ShareChannelBean> {
    /**
     * Held as a string rather than a boolean, and its value is not checked here.
     */
    private String activityFlag;
    private String content;
    private String image;
    private String title;
    private String url;
    /**
     * A primitive boolean, so it reads false when never set.
     */
    private boolean reqShare;

    public String getActivityFlag() {
        return activityFlag;
    }

    public void setActivityFlag(String activityFlag) {
        this.activityFlag = activityFlag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isReqShare() {
        return reqShare;
    }

    public void setReqShare(boolean reqShare) {
        this.reqShare = reqShare;
    }
}
