/*
 * Binding wrapper around Comment. It adds the HeadImg adapter, which loads a commenter's avatar
 * with a circular rule, and getCommentTimeString, which turns the stored commentTime into a
 * formatted date-time string. The other members only call the matching superclass getters and
 * setters.
 */
package com.pelvivel.mibao.viewModels;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.enums.DateFormatEnum;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.DateUtils;
import com.cloud.core.utils.PixelUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.Comment;
import com.pelvivel.mibao.utils.CommonHelper;

public class CommentItemModel extends Comment {

    /**
     * Serves the HeadImg attribute. The URL is normalized by getRawImgUrlFormat and loaded with
     * the GeometricCircleForWidth rule. The 30 dp and 15 dp values are converted to pixels for the
     * current screen density.
     */
    @BindingAdapter({"HeadImg"})
    public static void HeadImg(ImageView view, String url) {
        url = CommonHelper.getRawImgUrlFormat(url);
        GlideProcess.load(
                view.getContext(),
                ImgRuleType.GeometricCircleForWidth,
                url,
                R.mipmap.shop_like_place,
                PixelUtils.dip2px(view.getContext(), 30),
                0,
                PixelUtils.dip2px(view.getContext(), 15),
                view);
    }

    @Override
    public String getUserName() {
        return super.getUserName();
    }

    @Override
    public String getHeadImgUrl() {
        return super.getHeadImgUrl();
    }

    @Override
    public void setHeadImgUrl(String headImgUrl) {
        super.setHeadImgUrl(headImgUrl);
    }

    @Override
    public float getScore() {
        return super.getScore();
    }

    @Override
    public void setScore(float score) {
        super.setScore(score);
    }

    /**
     * Formats commentTime with the YYYYMMDDHHMMSS pattern; the long goes to DateUtils.getDate
     * as-is.
     */
    public String getCommentTimeString() {
        return DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, super.getCommentTime());
    }

    @Override
    public void setCommentTime(long commentTime) {
        super.setCommentTime(commentTime);
    }

    @Override
    public String getContent() {
        return super.getContent();
    }

    @Override
    public void setContent(String content) {
        super.setContent(content);
    }

    @Override
    public void setCommentImgUrl(String commentImgUrl) {
        super.setCommentImgUrl(commentImgUrl);
    }
}
