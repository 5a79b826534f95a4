/*
 * Product list item built from single fields rather than a bean. It reports item type 3 to list
 * adapters and formats rent, price, name and image for a product card. Rent and price are integers
 * in hundredths. The image field holds a JSON array of ImageItem, which is parsed on every
 * getImageUrl call.
 */
package com.pelvivel.mibao.viewModels;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.PixelUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.ImageItem;
import com.pelvivel.mibao.utils.CommonHelper;

import java.util.List;

public class ProductItemViewModel extends BaseItemViewModel {
    /**
     * Only written by setImageUrl; no getter reads it.
     */
    private String imageUrl;
    private int id;
    private String name;
    private String imgUrl;
    private int originalPrice;
    /**
     * Integer rent in hundredths; getDisplayRent divides it by 100.0.
     */
    private int displayRent;
    private int standardizedTemplateId;
    private String oldLevel;
    /**
     * Raw lease type. Only 'DAILY' is told apart from the rest, and the lease getters throw
     * NullPointerException when it is null.
     */
    private String leaseType;
    private boolean standardized;
    private String oldLevelStr;

    public ProductItemViewModel(int id, String name, String imgUrl, int originalPrice, int displayRent, int standardizedTemplateId, String oldLevel, String leaseType, boolean standardized, String oldLevelStr) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.originalPrice = originalPrice;
        this.displayRent = displayRent;
        this.standardizedTemplateId = standardizedTemplateId;
        this.oldLevel = oldLevel;
        this.leaseType = leaseType;
        this.standardized = standardized;
        this.oldLevelStr = oldLevelStr;
    }

    @BindingAdapter(value = "productShowImg")
    public static void loadImage(ImageView iv, String imageUrl) {
        String imageRectUrl = CommonHelper.getRawImgUrlFormat(imageUrl);
        GlideProcess.load(iv.getContext(), ImgRuleType.GeometricRoundedCornersForWidth, imageRectUrl, R.mipmap.shop_like_place, PixelUtils.dip2px(iv.getContext(), 88f), PixelUtils.dip2px(iv.getContext(), 88f), 0, iv);
    }


    /**
     * DAILY rent is divided by 100.0. Other rent is first multiplied by 30 in int arithmetic and
     * then divided. Example: 250 gives '2.50' when daily and 7500/100.0 = '75.00' otherwise. A
     * rent above about 71.5 million overflows int when multiplied by 30.
     */
    public String getDisplayRent() {
        return leaseType.equals("DAILY") ? ConvertUtils.toAmount("#0.00" ,displayRent / 100.0) : ConvertUtils.toAmount("#0.00", displayRent * 30 / 100.0);
    }

    public int getId() {
        return id;
    }

    /**
     * Parses imgUrl with fastjson as a list of ImageItem and returns the first url. A null or
     * empty string, or an empty array, yields empty.
     */
    public String getImageUrl() {
        if (imgUrl != null && !imgUrl.equals("")) {
            List<ImageItem> urls = JSONArray.parseArray(imgUrl, ImageItem.class);
            return !urls.isEmpty() ? urls.get(0).getUrl() : "";
        } else {
            return "";
        }
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Type 3 sets product rows apart from type headers, which return 2.
     */
    @Override
    public int getItemType() {
        return 3;
    }

    /**
     * Unit suffix meant to follow getDisplayRent, slash included.
     */
    public String getLeaseType() {
        return leaseType.equals("DAILY") ? "/天 起" : "/月 起";
    }

    public String getName() {
        // When oldLevelStr is non-empty it is put in 【】 before the name, so "A" and "Camera" give
        // "【A】Camera".
        return !TextUtils.isEmpty(getOldLevelStr())?"【"+getOldLevelStr()+"】"+name:name;
    }

    public String getOldLevel() {
        return oldLevel;
    }

    public String getOldLevelStr() {
        return oldLevelStr;
    }

    /**
     * Formats originalPrice through CommonHelper.toAmount behind the value label.
     */
    public String getOriginalPrice() {
        return String.format("价值：%s", CommonHelper.toAmount(originalPrice));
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

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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
