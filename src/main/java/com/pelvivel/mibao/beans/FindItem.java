/*
 * Holds one entry with a numeric ID, title, browse count, label, image, content and two integer
 * flags. The string fields start empty, and isHideShare and isLevelReturn both start at 1, so a
 * new item reports 1 for each until it is set.
 */
package com.pelvivel.mibao.beans;

public class FindItem {
    private int id = 0;
    private String title = "";
    private int browseNum = 0;
    private String lable = "";
    private String img = "";
    private String content = "";
    private int isHideShare = 1;

    /**
     * The isLevelReturn field is declared below these accessors; Java lets a field be used
     * anywhere in its class, so this order has no effect.
     */
    public int getIsLevelReturn() {
        return isLevelReturn;
    }

    public void setIsLevelReturn(int isLevelReturn) {
        this.isLevelReturn = isLevelReturn;
    }

    private int isLevelReturn = 1;

    public int getBrowseNum() {
        return browseNum;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getIsHideShare() {
        return isHideShare;
    }

    public String getLable() {
        return lable;
    }

    public String getTitle() {
        return title;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsHideShare(int isHideShare) {
        this.isHideShare = isHideShare;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
