/*
 * Builds single-item sections for a home page list and renders a title block in each. The section
 * key switches the block's spacing, top divider, more row and banner image on or off. Taps in
 * gather-page sections open a goods screen or a product-list screen. Each getSubAdapter call gives
 * a SubAdapter an empty ViewItem, the constructor's key and one shared listener, which creates
 * holders, binds data to them and handles clicks. Holders inflate their layout through the outer
 * activity, so a live Activity must be passed in before any holder is created.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.GlobalUtils;
import com.cloud.core.utils.PixelUtils;
import com.cloud.resources.vlayout.BaseItemViewHolder;
import com.cloud.resources.vlayout.BaseViewHolder;
import com.cloud.resources.vlayout.OnSubViewListener;
import com.cloud.resources.vlayout.SubAdapter;
import com.cloud.resources.vlayout.VLayoutType;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.ViewItem;
import com.pelvivel.mibao.credit.HomeSectionType;
import com.pelvivel.mibao.icons.MibaoIcon;
import com.pelvivel.mibao.ui.MoreGoodsActivity;
import com.pelvivel.mibao.ui.ProductListMoreActivity;
import com.pelvivel.mibao.utils.CommonHelper;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 关于专题的类
 */
public class HomeSubjectAdapter {

    private Activity activity = null;
    /**
     * Passed to every SubAdapter made here; the listener later receives it as parentKey and
     * matches it against section names.
     */
    private String subKey = "";

    public HomeSubjectAdapter(Activity activity, String subKey) {
        this.activity = activity;
        this.subKey = subKey;
    }

    public SubAdapter<BaseViewHolder<SubjectItemViewHolder>, SubjectItemViewHolder, ViewItem> getSubAdapter(
            int position) {

        // Same as the two-argument form with an adapter position of 0.
        return getSubAdapter(position, 0);
    }

    public SubAdapter<BaseViewHolder<SubjectItemViewHolder>, SubjectItemViewHolder, ViewItem> getSubAdapter(
            int position, int index) {

        SubAdapter<BaseViewHolder<SubjectItemViewHolder>, SubjectItemViewHolder, ViewItem> subAdapter = new SubAdapter<>();

        // Every call creates a new, empty ViewItem, so sub adapters built here never share a data
        // item.
        ViewItem viewItem = new ViewItem();

        subAdapter.setDataItem(viewItem);
        subAdapter.setSubKey(this.subKey);
        // All sub adapters from one HomeSubjectAdapter share the single listener below, which
        // reads activity from this instance.
        subAdapter.setOnSubViewListener(subViewListener);
        subAdapter.setVLayoutType(VLayoutType.SingleObject);
        subAdapter.setGroupPosition(position);
        subAdapter.setAdapterPosition(index);

        return subAdapter;
    }

    private OnSubViewListener<BaseViewHolder<SubjectItemViewHolder>, SubjectItemViewHolder, ViewItem> subViewListener = new OnSubViewListener<BaseViewHolder<SubjectItemViewHolder>, SubjectItemViewHolder, ViewItem>() {

        @Override
        public void onItemClick(String parentKey, View view, ViewItem viewItem) {

            // parentKey must be non-null because contains is called on it. Only gather-page keys
            // react to taps: a related gather page opens the goods screen by data id and title,
            // and any other item opens the product list by type id and name. Other keys do
            // nothing.
            if (parentKey.contains(HomeSectionType.GatherPage.name()) && viewItem.isRelateGatherPage()) {
                MoreGoodsActivity.startActivity(activity, viewItem.getDataId(), viewItem.getTitle());
            } else if (parentKey.contains(HomeSectionType.GatherPage.name()) && !viewItem.isRelateGatherPage()) {
                ProductListMoreActivity.startProductListMoreActivity(activity, viewItem.getTypeId(), viewItem.getName());


            }
        }

        @Override
        public void onBindHolder(String parentKey, SubjectItemViewHolder holder, ViewItem data) {

            // The bound item is stored as a tag on the more row and on the image, so code holding
            // only the view can read the item back.
            holder.moreRl.setTag(data);
            holder.imgIv.setTag(data);
            holder.titleTv.setText(data.getTitle());
            holder.subTitleTv.setText(data.getSubTitle());

            if (!TextUtils.isEmpty(data.getImgUrl())) {


                int screenWidth = GlobalUtils.getScreenWidth(activity);
                // Height is fixed at 115/345 of the screen width, e.g. a 1080 px screen gives 1080
                // × 115 / 345 = 360 px. With no image URL, the height left by the layout or a
                // previous bind stays.
                holder.imgIv.getLayoutParams().height = (int) (screenWidth * 115.0 / 345.0);

               //高度(115):宽度(345)
                String rawImgUrl = CommonHelper.getRawImgUrlFormat(data.getImgUrl());
                // The image is requested at the screen width minus 30 dp; only the width gets a
                // value, and 0 is passed for the rest with the width-based rule.
                int imgWidth = screenWidth - PixelUtils.dip2px(activity, 30.0F);
                GlideProcess.load(activity, ImgRuleType.GeometricForWidth, rawImgUrl, R.drawable.def_bg, imgWidth, 0, 0, holder.imgIv);
            }


            // The two recommend titles and the activity title are matched exactly, while
            // gather-page and trend keys are matched by substring. A key matching none of them
            // leaves every visibility as the layout or a previous bind set it.
            if (TextUtils.equals(parentKey, HomeSectionType.MibaoRecommendTitle.name())
                    || TextUtils.equals(parentKey, HomeSectionType.PersonalRecommendTitle.name())) {

                holder.spaceV.setVisibility(View.VISIBLE);
                holder.topLineV.setVisibility(View.GONE);
                holder.bottomLineV.setVisibility(View.GONE);
                holder.moreRl.setVisibility(View.GONE);
                holder.imgIv.setVisibility(View.GONE);


            } else if (TextUtils.equals(parentKey, HomeSectionType.ActivityTitle.name())) {

                holder.spaceV.setVisibility(View.GONE);
                holder.topLineV.setVisibility(View.VISIBLE);
                holder.bottomLineV.setVisibility(View.GONE);
                holder.moreRl.setVisibility(View.GONE);
                holder.imgIv.setVisibility(View.GONE);
            } else if (parentKey.contains(HomeSectionType.GatherPage.name())) {

                holder.spaceV.setVisibility(View.VISIBLE);
                holder.topLineV.setVisibility(View.GONE);
                holder.bottomLineV.setVisibility(View.GONE);
                holder.moreRl.setVisibility(View.VISIBLE);
                holder.imgIv.setVisibility(View.VISIBLE);
            } else if (parentKey.contains(HomeSectionType.TrendTitle.name())) {
                holder.spaceV.setVisibility(View.GONE);
                holder.topLineV.setVisibility(View.VISIBLE);
                holder.bottomLineV.setVisibility(View.GONE);
                holder.moreRl.setVisibility(View.GONE);
                holder.imgIv.setVisibility(View.GONE);
            }

        }

        @Override
        public BaseViewHolder<SubjectItemViewHolder> onCreateHolder(String parentKey) {

            BaseViewHolder<SubjectItemViewHolder> holder;

            SubjectItemViewHolder fh = new SubjectItemViewHolder();
            holder = new BaseViewHolder<>(fh.getContentView());
            holder.setVH(fh);

            // The more arrow is drawn from an icon font in color_555555 once per holder at
            // creation, not on each bind.
            fh.moreTv.setCompoundDrawablesWithIntrinsicBounds(null, null, CommonHelper.getFontDrawable(
                    activity, MibaoIcon.ico_More, ContextCompat.getColor(activity, R.color.color_555555), 10), null);

            return holder;
        }
    };

    public class SubjectItemViewHolder extends BaseItemViewHolder {

        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.sub_title_tv)
        TextView subTitleTv;
        @BindView(R.id.more_tv)
        TextView moreTv;
        @BindView(R.id.more_rl)
        RelativeLayout moreRl;
        @BindView(R.id.space_v)
        View spaceV;
        @BindView(R.id.top_line_v)
        View topLineV;
        @BindView(R.id.bottom_line_v)
        View bottomLineV;
        @BindView(R.id.img_iv)
        RoundedImageView imgIv;
        @BindView(R.id.sub_home_ll)
        LinearLayout subHomeLl;

        public SubjectItemViewHolder() {

            // Inflates from the enclosing adapter's activity with no parent, then fills the
            // @BindView fields from the inflated tree before storing it as the content view.
            View view = View.inflate(activity, R.layout.home_subject_view, null);
            ButterKnife.bind(this, view);
            super.setContentView(view);
        }
    }
}
