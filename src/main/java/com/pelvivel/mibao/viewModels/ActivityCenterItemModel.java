/*
 * Binding wrapper around ActivityCenterItem: a binding adapter loads the activity image at full
 * screen width, and getIntroductionVisibility hides the introduction view when there is no text.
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
import com.pelvivel.mibao.beans.ActivityCenterItem;
import com.pelvivel.mibao.utils.CommonHelper;

public class ActivityCenterItemModel extends ActivityCenterItem {
    /**
     * Serves the activityCenterImg attribute. The URL first goes through getRawImgUrlFormat, then
     * loads with the GeometricForWidth rule at the screen width, with shop_like_place shown until
     * it arrives.
     */
    @BindingAdapter({"activityCenterImg"})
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
        // A null or empty introduction gives GONE, so the view takes no space; any text gives
        // VISIBLE.
        return TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE;
    }

    @Override
    public String getIntroduction() {
        return super.getIntroduction();
    }
}
