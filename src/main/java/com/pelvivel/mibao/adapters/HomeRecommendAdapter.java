/*
 * Supplies the home page's recommended-articles section as a horizontally scrolling row of cards.
 * getSusAdapter sets up the sub-adapter with an empty list and the listener below. onBindHolder
 * fills each card and stores its FindItem as the image's tag. The click listener set in
 * onCreateHolder reads that tag back and passes it to onItemClick, which opens the article page.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.ObjectJudge;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.PixelUtils;
import com.cloud.resources.sview.SpaceItem;
import com.cloud.resources.vlayout.BaseItemViewHolder;
import com.cloud.resources.vlayout.BaseViewHolder;
import com.cloud.resources.vlayout.OnSubViewListener;
import com.cloud.resources.vlayout.SubAdapter;
import com.cloud.resources.vlayout.VLayoutType;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.FindItem;
import com.pelvivel.mibao.credit.HomeSectionType;
import com.pelvivel.mibao.ui.H5WebViewActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

/**
 * 首页::推荐
 */

public class HomeRecommendAdapter {
    private Activity activity=null;

    public HomeRecommendAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Inflates with the outer activity, so holders exist only through an adapter instance.
     */
    public class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.img_iv)
        RoundedImageView imgIv;
        @BindView(R.id.tag_v)
        View tagV;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.des_tv)
        TextView desTv;
        public ItemViewHolder() {
            View view=View.inflate(activity, R.layout.recommend_column_item_view,null);
            ButterKnife.bind(this,view);
            setContentView(view);
        }
    }

    private OnSubViewListener<BaseViewHolder<ItemViewHolder>, ItemViewHolder, FindItem> subViewListener = new OnSubViewListener<BaseViewHolder<ItemViewHolder>, ItemViewHolder, FindItem>() {
        @Override
        public BaseViewHolder<ItemViewHolder> onCreateHolder(String subKey) {
            ItemViewHolder itemViewHolder=new ItemViewHolder();
            // Only the image is clickable. The tag check ignores clicks that arrive before the
            // holder has been bound to an item.
            itemViewHolder.imgIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(v.getTag() instanceof FindItem){
                        onItemClick(subKey, v, (FindItem)v.getTag());
                    }
                }
            });
            BaseViewHolder<ItemViewHolder> baseViewHolder=new BaseViewHolder<ItemViewHolder>(itemViewHolder.getContentView());
            baseViewHolder.setVH(itemViewHolder);
            return baseViewHolder;
        }

        /**
         * 间隔
         */
        @Override
        public void onHSViewSpace(String subKey, SpaceItem spaceItem) {
            // Gives each card 5dp of horizontal space on both sides and none above or below.
            Rect outRect=spaceItem.getOutRect();
            outRect.left=PixelUtils.dip2px(activity,5);
            outRect.right=PixelUtils.dip2px(activity,5);
            outRect.top=0;
            outRect.bottom=0;
        }

        @Override
        public void onBindHolder(String subKey, ItemViewHolder holder, FindItem item) {
            //主图
            GlideProcess.load(activity,ImgRuleType.GeometricForWidth,item.getImg(),R.drawable.def_bg, PixelUtils.dip2px(activity,280),0,0, holder.imgIv);

            //title
            if(!TextUtils.isEmpty(item.getTitle())){
                holder.titleTv.setText(item.getTitle());
            }

            //des
            holder.desTv.setText(String.format("%s / 阅读人数:%s",item.getLable(), item.getBrowseNum()));

            // The tag is replaced on every bind, so a reused card opens the item it currently
            // shows.
            holder.imgIv.setTag(item);
        }

        @Override
        public void onItemClick(String subKey, View view, FindItem item) {
            // Items with no content do nothing. Otherwise the page opens with the item's content
            // and title, its share-hiding and level-return flags, and an "article/<id>" path; for
            // example, id 42 gives "article/42".
            if(!TextUtils.isEmpty(item.getContent())){
                H5WebViewActivity.startActivityForHtml(activity,H5WebViewActivity.class, item.getContent(),item.getTitle(), ObjectJudge.isTrue(item.getIsHideShare()),String.format("article/%s",item.getId()),ObjectJudge.isTrue(item.getIsLevelReturn()));
            }
        }
    };

    /**
     * Returns a horizontal row 110dp high with one span, starting from an empty list. Its key and
     * group position come from the MibaoRecommend section type.
     */
    public SubAdapter<BaseViewHolder<ItemViewHolder>, ItemViewHolder, FindItem> getSusAdapter(){
        SubAdapter<BaseViewHolder<ItemViewHolder>, ItemViewHolder, FindItem> subAdapter=new SubAdapter<>();
        subAdapter.setDataList(new ArrayList<>());
        subAdapter.setSubKey(HomeSectionType.MibaoRecommend.name());
        subAdapter.setOnSubViewListener(subViewListener);
        subAdapter.setVLayoutType(VLayoutType.LinearHorizontal);
        subAdapter.sethScrollViewHeight(PixelUtils.dip2px(activity,110));
        subAdapter.setSpanCount(1);
        subAdapter.setGroupPosition(HomeSectionType.MibaoRecommend.ordinal());
        return subAdapter;
    }
}
