/*
 * Supplies the "recommended for me" section of the home list as a vertical SubAdapter of GoodsInfo
 * items. getSubAdapter sets up an adapter with an empty data list and ties it to one shared
 * listener. That listener inflates each row, fills it with an image, name, daily rent and optional
 * tags, and opens the goods detail screen on tap. The activity passed in is used for inflation,
 * image loading, unit conversion and navigation.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.ObjectJudge;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.PixelUtils;
import com.cloud.resources.beans.BaseImageItem;
import com.cloud.resources.vlayout.BaseItemViewHolder;
import com.cloud.resources.vlayout.BaseViewHolder;
import com.cloud.resources.vlayout.OnSubViewListener;
import com.cloud.resources.vlayout.SubAdapter;
import com.cloud.resources.vlayout.VLayoutType;
import com.pelvivel.mibao.MibaoApplication;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.GoodsInfo;
import com.pelvivel.mibao.credit.HomeSectionType;
import com.pelvivel.mibao.ui.SelfSupportGoodsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 为我推荐adapter.
 *
 */

public class PersonalRecommendAdapter {
    /**
     * Read by the listener and by every ItemViewHolder, so it must be set before any holder is
     * created.
     */
    private Activity activity = null;

    public PersonalRecommendAdapter(Activity context) {
        this.activity = context;
    }

    /**
     * Builds a fresh adapter on each call, and every adapter built by one instance shares the same
     * listener. The sub key and group position both come from HomeSectionType.PersonalRecommend,
     * so reordering that enum changes the group position.
     */
    public SubAdapter<BaseViewHolder<ItemViewHolder>, ItemViewHolder, GoodsInfo> getSubAdapter() {
        SubAdapter<BaseViewHolder<ItemViewHolder>, ItemViewHolder, GoodsInfo> adapter = new SubAdapter<>();
        // Starts empty, so rows appear only after the data list is filled through the SubAdapter.
        adapter.setDataList(new ArrayList<GoodsInfo>());
        adapter.setSubKey(HomeSectionType.PersonalRecommend.name());
        adapter.setOnSubViewListener(subViewListener);
        adapter.setVLayoutType(VLayoutType.LinearVertical);
        adapter.setSpanCount(1);
        adapter.setGroupPosition(HomeSectionType.PersonalRecommend.ordinal());
        return adapter;
    }

    /**
     * One instance per PersonalRecommendAdapter, used for creating, binding and clicking all rows.
     */
    private OnSubViewListener<BaseViewHolder<ItemViewHolder>, ItemViewHolder, GoodsInfo> subViewListener = new OnSubViewListener<BaseViewHolder<ItemViewHolder>, ItemViewHolder, GoodsInfo>() {
        @Override
        public BaseViewHolder<ItemViewHolder> onCreateHolder(String subKey) {
            ItemViewHolder holder = new ItemViewHolder();
            // The holder inflates its layout in its own constructor, so its content view is ready
            // to wrap here.
            BaseViewHolder<ItemViewHolder> baseViewHolder = new BaseViewHolder<>(holder.getContentView());
            baseViewHolder.setVH(holder);
            return baseViewHolder;
        }

        @Override
        public void onBindHolder(String subKey, ItemViewHolder holder, GoodsInfo item) {
            // The img field is parsed as a JSON array of image items, and only the first entry is
            // loaded. If the list is null or empty, no image load is started.
            List<BaseImageItem> imgList = JsonUtils.parseArray(item.getImg(), BaseImageItem.class);
            if (!ObjectJudge.isNullOrEmpty(imgList)) {
                BaseImageItem baseImageItem = imgList.get(0);
                // Loads into the row's image view at a width of 100dp converted to pixels, with
                // find_actice_place as the drawable argument.
                GlideProcess.load(activity, ImgRuleType.GeometricForWidth, baseImageItem.getUrl(),
                        R.drawable.find_actice_place, PixelUtils.dip2px(activity, 100), 0, 0, holder.iv);
            }

            holder.content.setText(item.getGoodsName());
            // Rent is stored in hundredths. For example, 1250 becomes 12.5 and is then formatted
            // with the "0.00" pattern as "12.50".
            double price = item.getDisplayRent() / 100.0;
            String rentPrice = String.valueOf(ConvertUtils.toAmount("0.00", price));
            SpannableStringBuilder builder = new SpannableStringBuilder(rentPrice);
            // Enlarges everything except the last three characters to 16sp. For "12.50" that is
            // "12", which assumes the text ends in a dot and two digits.
            builder.setSpan(new AbsoluteSizeSpan(PixelUtils.sp2px(MibaoApplication.getInstance(), 16)),
                    0, rentPrice.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.price.setText(builder);
            holder.timePrice.setText("元/天");

            //隐藏包邮标签
            if (TextUtils.isEmpty(item.getDelivery())) {
                holder.baoyouTv.setVisibility(View.GONE);
            } else {
                holder.baoyouTv.setVisibility(View.VISIBLE);
                holder.baoyouTv.setText(item.getDelivery());
            }
            //隐藏全新标签
            if (TextUtils.isEmpty(item.getOldLevelStr())) {
                holder.quanxinTv.setVisibility(View.GONE);
            } else {
                holder.quanxinTv.setVisibility(View.VISIBLE);
                // Level 10 gets a blue outline and blue text, and every other level gets grey.
                // Both branches set the style, so recycled rows never keep the wrong colour.
                if (item.getOldLevel() == 10) {
                    holder.quanxinTv.setBackgroundResource(R.drawable.shape_2395ff_corner2_stroke_bg);
                    holder.quanxinTv.setTextColor(Color.parseColor("#2395ff"));
                } else {
                    holder.quanxinTv.setBackgroundResource(R.drawable.shape_9b9b9b_stroke_corner2_bg);
                    holder.quanxinTv.setTextColor(Color.parseColor("#9b9b9b"));
                }
                holder.quanxinTv.setText(item.getOldLevelStr());
            }

        }

        @Override
        public void onItemClick(String subKey, View view, GoodsInfo item) {
            // Opens the detail screen with the goods name, its id and a fixed 0 as the last
            // argument.
            SelfSupportGoodsDetailsActivity.startSelfSupportGoodsDetailsActivity(activity, item.getGoodsName(), item.getId(), 0);
        }

    };

    /**
     * An inner class, so its constructor can reach the outer activity. ButterKnife fills the
     * annotated fields from the inflated view before it is handed to the base class.
     */
    public class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.time_price)
        TextView timePrice;
        @BindView(R.id.count_person)
        TextView countPerson;
        @BindView(R.id.liquan_tv)
        TextView liquanTv;
        @BindView(R.id.baoyou_tv)
        TextView baoyouTv;
        @BindView(R.id.quanxin_tv)
        TextView quanxinTv;

        public ItemViewHolder() {
            View view = View.inflate(activity, R.layout.item_common_product2, null);
            ButterKnife.bind(this, view);
            setContentView(view);
        }
    }


}
