/*
 * Builds the horizontally scrolling row of limited-time offer goods as a SubAdapter for a
 * sectioned home list. getSubAdapter returns a SubAdapter that starts with an empty list and calls
 * back into one shared listener. onCreateHolder inflates an ItemViewHolder, onBindHolder fills it
 * from an ActivityGoods, onHSViewSpace sets item spacing and onItemClick opens the goods detail
 * screen. The Activity given to the constructor is used for inflation, dp conversion, image
 * loading and navigation.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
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
import com.cloud.resources.sview.SpaceItem;
import com.cloud.resources.vlayout.BaseItemViewHolder;
import com.cloud.resources.vlayout.BaseViewHolder;
import com.cloud.resources.vlayout.OnSubViewListener;
import com.cloud.resources.vlayout.SubAdapter;
import com.cloud.resources.vlayout.VLayoutType;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.ActivityGoods;
import com.pelvivel.mibao.credit.HomeSectionType;
import com.pelvivel.mibao.icons.DelLineTextView;
import com.pelvivel.mibao.icons.TraditionalTextView;
import com.pelvivel.mibao.ui.SelfSupportGoodsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class LimitedTimeOffersAdapter {

    private Activity activity = null;
    private String subKey = "";

    private OnSubViewListener<BaseViewHolder<ItemViewHolder>, ItemViewHolder, ActivityGoods> listener = new OnSubViewListener<BaseViewHolder<ItemViewHolder>, ItemViewHolder, ActivityGoods>() {

        @Override
        public void onBindHolder(String subKey, ItemViewHolder vh, ActivityGoods orderBag) {
            // The img field holds a JSON array of image items, and only the first is shown, at
            // 100dp width converted to pixels with def_bg as placeholder. When parsing yields a
            // null or empty list, no load starts and the image view keeps what it had.
            List<BaseImageItem> imgItems = JsonUtils.parseArray(orderBag.getImg(), BaseImageItem.class);
            if (!ObjectJudge.isNullOrEmpty(imgItems)) {
                BaseImageItem baseImageItem = imgItems.get(0);
                ImgRuleType ruleType = ImgRuleType.GeometricForWidth;
                int width = PixelUtils.dip2px(activity, 100);
                GlideProcess.load(activity, ruleType, baseImageItem.getUrl(), R.drawable.def_bg, width, 0, 0, vh.imgIv);
            }

            // On a null or empty goods name the name text is left as it was.
            if (!TextUtils.isEmpty(orderBag.getGoodsName())) {
                vh.proNameTv.setText(orderBag.getGoodsName());
            }
            //商品标签
            vh.proTagTv.setText(orderBag.getOldLevelStr());
            //现租价
            String nowPriceTxt = ConvertUtils.toAmount("0.00", orderBag.getPromotionRent() / 100D);
            //门市价
            String oldPriceTxt = ConvertUtils.toAmount("0.00", orderBag.getDisplayRent() / 100D);

            //只有存在现特价的时候才显示门市价信息
            if (orderBag.getPromotionRent() > 0) {
                // Both rents are divided by 100 before formatting, so a promotion rent of 1250
                // becomes 12.5 before toAmount applies the "0.00" pattern. The display rent then
                // appears in the old price view with 元/天 appended.
                vh.nowPriceTv.setText(nowPriceTxt);
                vh.oldPriceTv.setVisibility(View.VISIBLE);
                vh.oldPriceTv.setText(String.format("%s元/天", oldPriceTxt));
            } else {
                // With a promotion rent of 0 or less, the display rent moves into the main price
                // view and the old price view is set to GONE, so it takes no space.
                vh.nowPriceTv.setText(oldPriceTxt);
                vh.oldPriceTv.setVisibility(View.GONE);
            }
            vh.nowPriceUnitTv.setText("元/天");
        }

        @Override
        public BaseViewHolder<ItemViewHolder> onCreateHolder(String subKey) {
            ItemViewHolder vh = new ItemViewHolder();

            BaseViewHolder<ItemViewHolder> baseViewHolder = new BaseViewHolder<>(vh.getContentView());

            baseViewHolder.setVH(vh);

            return baseViewHolder;
        }

        @Override
        public void onHSViewSpace(String subKey, SpaceItem spaceItem) {
            Rect rect = spaceItem.getOutRect();

            // Spacing goes on the SpaceItem's outer rect: 8dp left and right and 4dp top and
            // bottom, each converted to pixels for the screen density.
            rect.left = PixelUtils.dip2px(activity, 8);
            rect.right = PixelUtils.dip2px(activity, 8);

            rect.top = PixelUtils.dip2px(activity, 4);
            rect.bottom = PixelUtils.dip2px(activity, 4);
        }

        @Override
        public void onItemClick(String subKey, View v, ActivityGoods item) {
            // Passes the tapped item's goods name, goods id and activity id to the detail screen's
            // start method.
            SelfSupportGoodsDetailsActivity.startSelfSupportGoodsDetailsActivity(activity, item.getGoodsName(), item.getId(), item.getActivityId());
        }
    };

    public LimitedTimeOffersAdapter(Activity activity, String subKey) {
        this.activity = activity;
        this.subKey = subKey;
    }

    public SubAdapter<BaseViewHolder<ItemViewHolder>, ItemViewHolder, ActivityGoods> getSubAdapter() {
        // Each call builds a new SubAdapter that shares the one listener; it starts with an empty
        // list rather than none.
        SubAdapter<BaseViewHolder<ItemViewHolder>, ItemViewHolder, ActivityGoods> subAdapter = new SubAdapter<>();
        //设置初始空集合
        subAdapter.setDataList(new ArrayList<ActivityGoods>());

        subAdapter.setSubKey(subKey);
        subAdapter.setOnSubViewListener(listener);
        subAdapter.setVLayoutType(VLayoutType.LinearHorizontal);

        // The horizontal scroller is fixed at 218dp converted to pixels, with one span.
        subAdapter.sethScrollViewHeight(PixelUtils.dip2px(activity, 218));

        subAdapter.setSpanCount(1);

        // The group position is the ordinal of LimitedTimeOffers in HomeSectionType, so reordering
        // that enum moves this section.
        subAdapter.setGroupPosition(HomeSectionType.LimitedTimeOffers.ordinal());
        subAdapter.setShadowAdapter(this);

        return subAdapter;
    }

    /**
     * Inner, not static, so the constructor can inflate with the outer activity. The inflated root
     * becomes the content view that onCreateHolder wraps in a BaseViewHolder.
     */
    public class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.pro_name_tv)
        TextView proNameTv;
        @BindView(R.id.pro_tag_tv)
        TextView proTagTv;
        @BindView(R.id.now_price_tv)
        TraditionalTextView nowPriceTv;
        @BindView(R.id.now_price_unit_tv)
        TextView nowPriceUnitTv;
        @BindView(R.id.old_price_tv)
        DelLineTextView oldPriceTv;


        public ItemViewHolder() {

            View convertView = View.inflate(activity, R.layout.lto_item_view, null);

            ButterKnife.bind(this, convertView);

            setContentView(convertView);
        }
    }
}
