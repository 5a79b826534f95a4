/*
 * Fills user comment rows. For each row, getItemView casts the binding and calls bindItem.
 * bindItem loads a circular avatar, parses the comment's image list from JSON into a nested
 * CommentImgAdapter, and shows or hides the image grid and the reply text depending on whether
 * they have content.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.ObjectJudge;
import com.cloud.core.databinding.BaseListAdapter;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.PixelUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.UrlInfo;
import com.pelvivel.mibao.databinding.UserEvaluateItemLayoutBinding;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.viewModels.CommentItemModel;

import java.util.List;

public class UserEvaluateListAdapter extends BaseListAdapter {
    private Activity activity;

    public UserEvaluateListAdapter(Activity activity, List<CommentItemModel> dataList, int itemLayoutId, int variable) {
        super(activity, dataList, itemLayoutId, variable);
        this.activity = activity;
    }

    protected void bindItem(int position, UserEvaluateItemLayoutBinding binding) {
        CommentItemModel itemModel = (CommentItemModel) getItem(position);
        String previewUrl = CommonHelper.getRawImgUrlFormat(itemModel.getHeadImgUrl());
        // Loads the avatar with a circular rule and falls back to the round default icon; the
        // sizes are converted from dp to pixels for the screen density.
        GlideProcess.load(activity,
                ImgRuleType.GeometricCircleForWidth,
                previewUrl,
                R.mipmap.def_round_icon_2,
                PixelUtils.dip2px(activity, 30f), 0,
                PixelUtils.dip2px(activity, 15f), binding.portraitEvaluateRiv);
// 评论图片
        List<UrlInfo> imgUrlList = JsonUtils.parseArray(itemModel.getCommentImgUrl(), UrlInfo.class);
        // A new image adapter is built on every bind, so a recycled row never keeps the previous
        // comment's images.
        CommentImgAdapter commentImgAdapter = new CommentImgAdapter(activity, imgUrlList);
        binding.evaluateImgGv.setAdapter(commentImgAdapter);
        // The grid is hidden when parsing yields a null or empty list.
        if(ObjectJudge.isNullOrEmpty(imgUrlList)){
            binding.evaluateImgGv.setVisibility(View.GONE);
        }else{
            binding.evaluateImgGv.setVisibility(View.VISIBLE);
        }
        commentImgAdapter.notifyDataSetChanged();
// 回复
        if (!TextUtils.isEmpty(itemModel.getReplyContent())) {
            // The reply is shown only when non-empty; otherwise it is set to GONE so recycled rows
            // drop an earlier reply.
            binding.mibaoReplyTv.setVisibility(View.VISIBLE);
            binding.mibaoReplyTv.setText(itemModel.getReplyContent());
        } else {
            binding.mibaoReplyTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void getItemView(int position, ViewDataBinding binding) {
        bindItem(position, (UserEvaluateItemLayoutBinding) binding);
    }
}
