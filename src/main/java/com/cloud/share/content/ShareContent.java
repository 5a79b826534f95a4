/*
 * Holds the text part of a share: body text, title, logo address, a default logo number and the
 * address the text links to. Each String getter turns a null stored by its setter into "" and
 * keeps that, so none of them returns null.
 */
package com.cloud.share.content;

/**
 * 分享文字内容
 */
public class ShareContent {

    private String content ="";

    private String title = "";

    private String logo = "";

    private int defLogo = 0;

    /**文字内容跳转地址*/
    private String h5url="";

    /**
     * A null passed to setContent is replaced here on the first read, so the field is non-null
     * from then on.
     */
    public String getContent() {
        if(content==null) content = "";
        return content;
    }

    public int getDefLogo() {
        return defLogo;
    }

    public String getH5url() {
        if(h5url==null) h5url = "";
        return h5url;
    }

    public String getLogo() {
        if(logo==null) logo = "";
        return logo;
    }

    public String getTitle() {
        if(title==null) title = "";
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDefLogo(int defLogo) {
        this.defLogo = defLogo;
    }

    public void setH5url(String h5url) {
        this.h5url = h5url;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
