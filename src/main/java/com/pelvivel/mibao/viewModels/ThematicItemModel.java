/*
 * Binding wrapper around ArticleInfo for topic articles: a screen-width cover image, introduction
 * visibility and a read-count label.
 */
package com.pelvivel.mibao.viewModels;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.GlobalUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.ArticleInfo;
import com.pelvivel.mibao.utils.CommonHelper;

public class ThematicItemModel extends ArticleInfo {
    /**
     * Serves the thematicImg attribute: the normalized URL loads at full screen width with the
     * GeometricForWidth rule.
     */
    @BindingAdapter({"thematicImg"})
    public static void loadAvatar(ImageView view, String url) {
        url = CommonHelper.getRawImgUrlFormat(url);
        int width = GlobalUtils.getScreenWidth(view.getContext());
        GlideProcess.load(
                view.getContext(),
                ImgRuleType.GeometricForWidth,
                url,
                R.mipmap.shop_like_place,
                width,
                0,
                0,
                view);
    }

    @Override
    public String getTitle() {
        return super.getTitle();
    }

    public int getIntroductionVisibility() {
        String content = super.getIntroduction();
        // No introduction text means GONE; any text means VISIBLE.
        return TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE;
    }

    public String getBrowseNumStr(){
        // Appends the read count after the "阅读次数:" label, e.g. 42 gives "阅读次数:42".
        return "阅读次数:" + getBrowseNum();
    }

    @Override
    public String getIntroduction() {
        return super.getIntroduction();
    }

    @Override
    public String getLabel() {
        return super.getLabel();
    }
}
