/*
 * Plain holder for an article entry's browse count, id, image, introduction, label and title, with
 * no logic beyond get and set.
 */
package com.pelvivel.mibao.beans;

public class ArticleInfo {
    private int browseNum;
    /**
     * id starts at 0 and img, introduction and title start as empty strings, while label and
     * browseNum get the Java defaults null and 0. Setters do not reject null, so these starting
     * values only hold until something overwrites them.
     */
    private long id = 0;
    private String img = "";
    private String introduction = "";
    private String label;
    private String title = "";

    public int getBrowseNum() {
        return browseNum;
    }

    public long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
