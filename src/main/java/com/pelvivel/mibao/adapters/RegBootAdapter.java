/*
 * Builds a single-item home section that shows one full-width banner image. getSubAdapter sets up
 * a SubAdapter keyed by subKey, and the shared listener creates, binds and handles clicks for its
 * holder. Creating a holder inflates reg_boot_view and sizes the image from the screen width. A
 * tap opens the image's link in H5WebViewActivity.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cloud.core.utils.GlobalUtils;
import com.cloud.resources.vlayout.BaseItemViewHolder;
import com.cloud.resources.vlayout.BaseViewHolder;
import com.cloud.resources.vlayout.OnSubViewListener;
import com.cloud.resources.vlayout.SubAdapter;
import com.cloud.resources.vlayout.VLayoutType;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.ImageLink;
import com.pelvivel.mibao.credit.HomeSectionType;
import com.pelvivel.mibao.ui.H5WebViewActivity;
import com.pelvivel.mibao.utils.CommonHelper;

public class RegBootAdapter {

    private Activity activity = null;
    private String subKey = "";


    public RegBootAdapter(Activity activity, String subKey) {
        this.activity = activity;
        this.subKey = subKey;
    }

    public SubAdapter<BaseViewHolder<RegBootItemViewHolder>, RegBootItemViewHolder, ImageLink> getSubAdapter() {
        SubAdapter<BaseViewHolder<RegBootItemViewHolder>, RegBootItemViewHolder, ImageLink> subAdapter = new SubAdapter<>();
        // Each call returns a new, empty adapter; the caller must add the ImageLink data to it.
        subAdapter.clearDataList();
        subAdapter.setSubKey(subKey);
        subAdapter.setOnSubViewListener(listener);
        subAdapter.setVLayoutType(VLayoutType.SingleObject);
        // The section's position comes from the RegBoot entry's ordinal in HomeSectionType.
        subAdapter.setGroupPosition(HomeSectionType.RegBoot.ordinal());
        return subAdapter;
    }

    private OnSubViewListener<BaseViewHolder<RegBootItemViewHolder>, RegBootItemViewHolder, ImageLink> listener = new OnSubViewListener<BaseViewHolder<RegBootItemViewHolder>, RegBootItemViewHolder, ImageLink>() {
        @Override
        public void onBindHolder(String subKey, RegBootItemViewHolder vh, ImageLink mData) {
            // The stored image path is turned into a full URL before Glide loads it into the
            // holder's ImageView.
            String img = CommonHelper.getRawImgUrlFormat(mData.getImg());
            Glide.with(activity)
                    .load(img)
                    .into(vh.regBootIv);
        }

        @Override
        public BaseViewHolder<RegBootItemViewHolder> onCreateHolder(String subKey) {

            RegBootItemViewHolder viewHolder = new RegBootItemViewHolder();
            // regBootIv is already bound here, because the RegBootItemViewHolder constructor runs
            // ButterKnife.bind.
            ViewGroup.LayoutParams lp =  viewHolder.regBootIv.getLayoutParams();
            lp.width= GlobalUtils.getScreenWidth(activity);
            // Keeps a 750:180 aspect ratio with integer division; a 1080-pixel-wide screen gives
            // 1080*180/750 = 259.
            lp.height=lp.width*180/750;
            BaseViewHolder<RegBootItemViewHolder> vh = new BaseViewHolder<>(viewHolder.getContentView());
            vh.setVH(viewHolder);
            return vh;

        }

        @Override
        public void onItemClick(String subKey, View holderView, ImageLink mData) {
            // Opens the banner's link URL, passing an empty string as the last argument.
            H5WebViewActivity.startActivityForUrl(activity,H5WebViewActivity.class,mData.getImgLink(),"");
        }
    };


    public class RegBootItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.reg_boot_iv)
        ImageView regBootIv;

        public RegBootItemViewHolder() {
            // An inner class, so it needs the outer activity. The layout is inflated without a
            // parent, then bound and set as the content view.
            View view = View.inflate(activity, R.layout.reg_boot_view, null);
            ButterKnife.bind(this,view);
            super.setContentView(view);
        }
    }
}
