/*
 * Renders each product category as a row: a title, a "more" link and up to four goods slots.
 * onBindViewHolder hides or blanks every slot first, then fills and reveals one slot per item.
 * Tapping a slot opens that item's detail page by id. Tapping "more" opens the full list for the
 * category. The divider is shown on every row except the last.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.ObjectJudge;
import com.cloud.core.databinding.BaseRecycleAdapter;
import com.cloud.core.databinding.BindingViewHolder;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.PixelUtils;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.GoodsCategory;
import com.pelvivel.mibao.beans.GoodsItem;
import com.pelvivel.mibao.databinding.ItemProductShowBinding;
import com.pelvivel.mibao.icons.MibaoIcon;
import com.pelvivel.mibao.ui.ProductListMoreActivity;
import com.pelvivel.mibao.ui.SelfSupportGoodsDetailsActivity;
import com.pelvivel.mibao.utils.CommonHelper;

import java.util.List;

public class ProductShowAdapter extends BaseRecycleAdapter<GoodsCategory,ItemProductShowBinding> {

    private Activity activity;
    public ProductShowAdapter(Context context, List<GoodsCategory> list) {
        super(context, list, R.layout.item_product_show, 6);
        // The context must be an Activity or this cast throws ClassCastException; the stored
        // Activity drives icon colours, image loads and navigation.
        activity = (Activity) context;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemProductShowBinding> holder, final int position) {
        super.onBindViewHolder(holder, position);
        ItemProductShowBinding binding = holder.getBinding();
        final GoodsCategory goodsCategory = getDatalist().get(position);
        binding.name.setText(goodsCategory.getType());
        // Puts a size-10 "more" icon, tinted with color_555555, to the right of the "more" text.
        binding.more.setCompoundDrawablesWithIntrinsicBounds(null,null, CommonHelper.getFontDrawable(activity,MibaoIcon.ico_More, ContextCompat.getColor(activity,R.color.color_555555),10),null);
        // This pass only clears slots; the fill loop below makes the used ones visible again.
        View[] layouts = new View[]{binding.layout1,binding.layout2,binding.layout3,binding.layout4};
        for (int i = 0; i < layouts.length; i++) {
            // A null or empty item list leaves all four slots GONE, including slot 1.
            if (ObjectJudge.isNullOrEmpty(goodsCategory.getItemBeanLis())) {
                layouts[i].setVisibility(View.GONE);
            }else {
                // With exactly one item, slots 2 to 4 collapse fully and the single product takes
                // the row.
                if (goodsCategory.getItemBeanLis().size() == 1){
                    if (i > 0) {
                        layouts[i].setVisibility(View.GONE);
                    }
                }else {
                    // With two or more items, unused slots become INVISIBLE so they keep their
                    // space. With three items, slots 1 to 3 are filled and shown, and slot 4 stays
                    // an empty gap.
                    if (i > 0) {
                        layouts[i].setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
        ImageView[] ivs =new ImageView[]{binding.iv1,binding.iv2,binding.iv3,binding.iv4};
        TextView[] tv1s = new TextView[]{binding.money1,binding.money2,binding.money3, binding.money4};
        TextView[] tv2s = new TextView[]{binding.title1,binding.title2,binding.title3, binding.title4};
        TextView[] tv3s = new TextView[]{binding.moneyTv1,binding.moneyTv2,binding.moneyTv3,binding.moneyTv4};
        TextView[] tv4s = new TextView[]{binding.oldTv1,binding.oldTv2,binding.oldTv3,binding.oldTv4};
        // only the first four items have a slot
        for (int i = 0; goodsCategory.getItemBeanLis() != null && i < goodsCategory.getItemBeanLis().size() && i != 4; i++) {
            final GoodsItem goodsItem = goodsCategory.getItemBeanLis().get(i);
            // Loads the raw image URL into a 96dp by 96dp rounded image, with shop_like_place as
            // the placeholder.
            GlideProcess.load(activity, ImgRuleType.GeometricRoundedCornersForWidth, CommonHelper.getRawImgUrlFormat(goodsItem.getImgUrl()),R.mipmap.shop_like_place, PixelUtils.dip2px(activity,96),PixelUtils.dip2px(activity,96),0,ivs[i]);
            tv2s[i].setText(goodsItem.getName());
            tv4s[i].setText(goodsItem.getOldLevelStr());
            tv1s[i].setText(goodsItem.getDisplayRentStr());
            tv3s[i].setText(goodsItem.getLeaseTypeStr());
            // Every filled slot is shown again, including slot 1, which an earlier binding of this
            // holder may have set to GONE.
            layouts[i].setVisibility(View.VISIBLE);
            // Each slot captures its own goodsItem, so a tap sends that item's id as GOODS_ID to
            // the detail screen.
            layouts[i].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("GOODS_ID",goodsItem.getId());
                    RedirectUtils.startActivity(activity, SelfSupportGoodsDetailsActivity.class,bundle);
                }
            });
        }
        holder.getBinding().more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The category's type id is passed as a string, together with its display name.
                ProductListMoreActivity.startProductListMoreActivity(activity, String.valueOf(goodsCategory.getTypeId()),goodsCategory.getType());
            }
        });
        // Only the last position, size - 1, hides its divider line.
        binding.line.setVisibility(getDatalist().size() - 1 == position?View.GONE:View.VISIBLE);
    }
}
