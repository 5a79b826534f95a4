/*
 * Describes one displayed entry: an int data id, an image URL, a name, a title, a subtitle, a
 * typeId string and a relateGatherPage flag. Each field has plain accessors and no checks.
 */
package com.pelvivel.mibao.beans;

import com.cloud.core.beans.BaseBean;

public class ViewItem extends BaseBean {
    private int dataId;
    private String imgUrl;
    private String name;
    private String subTitle;
    private String title;
    /**
     * A string, while dataId above is an int, so comparing the two needs a conversion.
     */
    private String typeId;
    /**
     * A primitive boolean, so it reads false when never set.
     */
    private boolean relateGatherPage;

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public boolean isRelateGatherPage() {
        return relateGatherPage;
    }

    public void setRelateGatherPage(boolean relateGatherPage) {
        this.relateGatherPage = relateGatherPage;
    }
}
