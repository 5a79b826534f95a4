/*
 * Serializable goods entry that formats its rent for display and derives an image URL from JSON
 * text. getDisplayRentStr scales displayRent by 1/100, formats it with a two-decimal pattern and
 * enlarges the integer part in a span. getImgUrl parses the stored imgUrl text into UrlItem
 * objects and returns the first URL. getLeaseTypeStr returns a fixed label, and the remaining
 * members are plain accessors.
 */
package com.pelvivel.mibao.beans;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.alibaba.fastjson.JSONArray;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.PixelUtils;
import com.pelvivel.mibao.MibaoApplication;

import java.io.Serializable;
import java.util.List;

public class GoodsItem implements Serializable {
    /**
     * Integer amount that getDisplayRentStr divides by 100 before formatting.
     */
    private int displayRent;
    private int id;
    /**
     * Raw JSON array text, not a URL; getImgUrl parses it again on every call.
     */
    private String imgUrl;
    private String leaseType;
    private String name;
    private String oldLevel;
    private String oldLevelStr;
    private int originalPrice;
    private boolean standardized;
    private int standardizedTemplateId;

    public int getDisplayRent() {
        return displayRent;
    }

    public SpannableStringBuilder getDisplayRentStr() {
        SpannableStringBuilder spannableStringBuilder;
        // Divides as a double so the fraction survives, then formats with the "0.00" pattern; for
        // displayRent 1250 the amount passed is 12.5.
        String val = String.valueOf(ConvertUtils.toAmount("0.00", (double) getDisplayRent() / 100));
        // The span ends three characters before the end, leaving out the point and two decimals:
        // for "12.50" it covers "12". AbsoluteSizeSpan takes pixels, so 16sp is converted with the
        // application instance as context.
        spannableStringBuilder = new SpannableStringBuilder(val);
        // Enlarge everything before the two decimal places
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(PixelUtils.sp2px(MibaoApplication.getInstance(), 16f)), 0, val.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        String url = "";
        // Null or empty text yields "" without any parsing.
        if (imgUrl != null && !imgUrl.equals("")) {
            List<UrlItem> imgList = JSONArray.parseArray(imgUrl, UrlItem.class);
            // An empty JSON array also leaves url as "".
            if (!imgList.isEmpty()) {
                url = imgList.get(0).getUrl();
            }
        }

        return url;
    }

    public String getLeaseType() {
        return leaseType;
    }

    public String getLeaseTypeStr() {
        // Returns the same fixed unit label whatever leaseType holds.
        return "元/天";
    }

    public String getName() {
        return name;
    }

    public String getOldLevel() {
        return oldLevel;
    }

    public String getOldLevelStr() {
        return oldLevelStr;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public int getStandardizedTemplateId() {
        return standardizedTemplateId;
    }

    public boolean isStandardized() {
        return standardized;
    }

    public void setDisplayRent(int displayRent) {
        this.displayRent = displayRent;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLeaseType(String leaseType) {
        this.leaseType = leaseType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOldLevel(String oldLevel) {
        this.oldLevel = oldLevel;
    }

    public void setOldLevelStr(String oldLevelStr) {
        this.oldLevelStr = oldLevelStr;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setStandardized(boolean standardized) {
        this.standardized = standardized;
    }

    public void setStandardizedTemplateId(int standardizedTemplateId) {
        this.standardizedTemplateId = standardizedTemplateId;
    }

}
