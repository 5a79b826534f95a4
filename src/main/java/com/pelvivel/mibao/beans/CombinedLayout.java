/*
 * Carries a list of NCombinedItem entries together with a title, a subtitle and an overall width
 * and height, as a subclass of BaseResponse typed on itself.
 */
package com.pelvivel.mibao.beans;

import com.cloud.basicfun.cviews.NCombinedItem;

import java.util.List;

public class CombinedLayout extends BaseResponse<CombinedLayout> {

    /**
     * May be null until setConfig runs; getConfig returns the stored reference with no defaulting.
     */
    private List<NCombinedItem> config;
    private String subTitle;
    private String title;
    /**
     * totalHeight and totalWidth start at 0 when never set.
     */
    private int totalHeight;
    private int totalWidth;

    public List<NCombinedItem> getConfig() {
        return config;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalHeight() {
        return totalHeight;
    }

    public int getTotalWidth() {
        return totalWidth;
    }

    public void setConfig(List<NCombinedItem> config) {
        this.config = config;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalHeight(int totalHeight) {
        this.totalHeight = totalHeight;
    }

    public void setTotalWidth(int totalWidth) {
        this.totalWidth = totalWidth;
    }

}
