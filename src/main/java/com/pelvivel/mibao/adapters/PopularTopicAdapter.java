/*
 * Supplies a horizontally scrolling section of GoodsBrief items for a topic block on the home
 * list. getSubAdapter sets up an adapter with a 228dp scroll height, the caller's sub key and the
 * caller's parent position, all tied to one shared listener. That listener sizes the name area of
 * each new row, binds image, name, tag, struck-through original price and a three-part styled
 * daily rent, spaces the items, and opens the goods detail screen on tap.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.cloud.resources.sview.SpaceItem;
import com.cloud.resources.vlayout.BaseItemViewHolder;
import com.cloud.resources.vlayout.BaseViewHolder;
import com.cloud.resources.vlayout.OnSubViewListener;
import com.cloud.resources.vlayout.SubAdapter;
import com.cloud.resources.vlayout.VLayoutType;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.GoodsBrief;
import com.pelvivel.mibao.credit.HomeSectionType;
import com.pelvivel.mibao.ui.SelfSupportGoodsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 流行话题.
 *
 */

public class PopularTopicAdapter {
    private Activity activity = null;
    /**
     * Passed to every adapter this instance builds, so separate instances can serve different
     * topic blocks.
     */
    private String subKey = "";

    public PopularTopicAdapter(Activity context, String comKey) {
        this.activity = context;
        this.subKey = comKey;
    }

    /**
     * The group position is fixed to HomeSectionType.GatherPage, while adapterParentPositon marks
     * where this block sits among the other blocks of that group.
     */
    public SubAdapter<BaseViewHolder<ItemViewHolder>, ItemViewHolder, GoodsBrief> getSubAdapter(int adapterParentPositon) {

        SubAdapter<BaseViewHolder<ItemViewHolder>, ItemViewHolder, GoodsBrief> adapter = new SubAdapter<>();
        adapter.setDataList(new ArrayList<GoodsBrief>());
        adapter.setSubKey(subKey);
        adapter.setOnSubViewListener(subViewListener);
        adapter.setVLayoutType(VLayoutType.LinearHorizontal);
        // Converts 228dp to pixels for the height of the horizontal scroller.
        adapter.sethScrollViewHeight(PixelUtils.dip2px(activity, 228));
        adapter.setSpanCount(1);
        adapter.setGroupPosition(HomeSectionType.GatherPage.ordinal());
        adapter.setAdapterPosition(adapterParentPositon);
        return adapter;
    }

    private OnSubViewListener<BaseViewHolder<ItemViewHolder>, ItemViewHolder, GoodsBrief> subViewListener = new OnSubViewListener<BaseViewHolder<ItemViewHolder>, ItemViewHolder, GoodsBrief>() {
        @Override
        public BaseViewHolder<ItemViewHolder> onCreateHolder(String subKey) {
            ItemViewHolder holder = new ItemViewHolder();
            // Changes the existing params object before the view is first laid out, so the 125dp
            // by 36dp size takes effect without calling setLayoutParams.
            ViewGroup.LayoutParams layoutParams = holder.proNameTv.getLayoutParams();
            layoutParams.width = PixelUtils.dip2px(activity, 125);
            layoutParams.height =PixelUtils.dip2px(activity, 36);
            BaseViewHolder<ItemViewHolder> baseViewHolder = new BaseViewHolder<>(holder.getContentView());
            baseViewHolder.setVH(holder);
            return baseViewHolder;
        }

        @Override
        public void onBindHolder(String subKey, ItemViewHolder holder, GoodsBrief item) {
            // The image field holds a JSON array, and only the first item's URL is loaded. A null
            // or empty result skips the load.
            List<BaseImageItem> imgList = JsonUtils.parseArray(item.getImgUrl(), BaseImageItem.class);
            if (!ObjectJudge.isNullOrEmpty(imgList)) {
                BaseImageItem baseImageItem = imgList.get(0);
                GlideProcess.load(activity, ImgRuleType.GeometricForWidth, baseImageItem.getUrl(),
                        R.drawable.def_bg, PixelUtils.dip2px(activity, 100), 0, 0, holder.imgIv);
            }

            // Only a non-empty name is written; otherwise the view keeps whatever text it already
            // had.
            if (!TextUtils.isEmpty(item.getName())) {
                holder.proNameTv.setText(item.getName());
            }

            holder.proTagTv.setText(item.getOldLevelStr());

            // A positive original price is shown with strike-through, and zero or a negative value
            // hides the view.
            if (item.getOriginalPrice() > 0) {
                holder.proPriceTv.setVisibility(View.VISIBLE);
                holder.proPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.proPriceTv.setText(String.valueOf(item.getOriginalPrice()));
            } else {
                holder.proPriceTv.setVisibility(View.GONE);
            }

            // Rent is in hundredths. For example, 1999 becomes 19.99, rentPrice becomes "19.99",
            // and price_unit becomes "19.99 元/天", which is 9 characters long.
            double price = item.getDisplayRent() / (double) 100;
            String rentPrice = ConvertUtils.toAmount("0.00", price);
            String unit = "元/天";

            String price_unit = String.format("%s %s", rentPrice, unit);
            // Splits on a literal dot, so with "19.99" phonePrice[0] is "19", which gives the end
            // of the integer span.
            String[] phonePrice = rentPrice.split("\\.");
            SpannableString spannableString = new SpannableString(price_unit);
            // Characters 0–2 ("19") are red at 20dp, and characters 2–5 (".99") are red at 14dp.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5339")), 0, phonePrice[0].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(20, true), 0, phonePrice[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5339")), phonePrice[0].length(), rentPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), phonePrice[0].length(), rentPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Starting one past rentPrice skips the space, so characters 6–9 ("元/天") are grey at
            // 12dp.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#9b9b9b")), rentPrice.length() + 1, price_unit.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), rentPrice.length() + 1, price_unit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.proNowPriceTv.setText(spannableString);
        }

        @Override
        public void onItemClick(String subKey, View view, GoodsBrief item) {
            SelfSupportGoodsDetailsActivity.startSelfSupportGoodsDetailsActivity(activity, item.getName(), item.getId(), 0);
        }

        @Override
        public void onHSViewSpace(String subKey, SpaceItem spaceItem) {
            // Writes into the SpaceItem's own rectangle rather than replacing it, giving each item
            // 8dp on the sides and 20dp above and below.
            Rect rect = spaceItem.getOutRect();
            rect.left = PixelUtils.dip2px(activity, 8);
            rect.right = PixelUtils.dip2px(activity, 8);
            rect.top = PixelUtils.dip2px(activity, 20);
            rect.bottom = PixelUtils.dip2px(activity, 20);
        }
    };


    /**
     * An inner class so the constructor can inflate with the outer activity. ButterKnife fills the
     * annotated fields before the root becomes the content view.
     */
    public class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.pro_name_tv)
        TextView proNameTv;
        @BindView(R.id.pro_tag_tv)
        TextView proTagTv;
        @BindView(R.id.pro_price_tv)
        TextView proPriceTv;
        @BindView(R.id.pro_attr_ll)
        LinearLayout proAttrLl;
        @BindView(R.id.pro_now_price_tv)
        TextView proNowPriceTv;

        public ItemViewHolder() {
            View view = View.inflate(activity, R.layout.popular_tipic_item_view, null);
            ButterKnife.bind(this, view);
            setContentView(view);
        }
    }

}
