/*
 * Lists a shop's goods as image-and-name cells for an AdapterView, one cell per entry of the list
 * given to the constructor. getView reuses recycled cells through a ViewHolder stored as the
 * view's tag, and fills each cell through bindItemView.
 */
package com.pelvivel.mibao.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.PixelUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.ShopListItem;
import com.pelvivel.mibao.utils.CommonHelper;

import java.util.List;

class MerchantItemChildAdapter extends BaseAdapter {
    /**
     * The list passed in is kept itself, not copied; a null list makes getCount throw.
     */
    private List<ShopListItem.Good> goodsList;
    private Context context;

    public MerchantItemChildAdapter(Context context, List<ShopListItem.Good> goodsList) {
        this.goodsList = goodsList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public Object getItem(int i) {
        return goodsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // A new cell is inflated only when there is nothing to recycle. A recycled view must carry
        // the ViewHolder tag set here.
        if (convertView == null) {
            vh = new ViewHolder(context);
            convertView = vh.getContentView();
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        bindItemView(vh.goodsImg1Iv, goodsList.get(position).getUrl(), vh.shopGoodsName1Tv, goodsList.get(position).getName());

        return convertView;
    }

    private void bindItemView(ImageView imgView, String mwsImgUrl, TextView nameView, String goodsName) {
        // The raw URL is rewritten by CommonHelper.getRawImgUrlFormat and loaded at 70dp by 70dp
        // converted to pixels, with shop_like_place as placeholder.
        String url = CommonHelper.getRawImgUrlFormat(mwsImgUrl);
        ImgRuleType sizeSquare = ImgRuleType.GeometricForWidth;
        GlideProcess.load(imgView.getContext(), sizeSquare, url, R.mipmap.shop_like_place, PixelUtils.dip2px(imgView.getContext(), 70), PixelUtils.dip2px(imgView.getContext(), 70), 0, imgView);
        nameView.setText(goodsName);
    }

    class ViewHolder {
        @BindView(R.id.goods_img1_iv)
        ImageView goodsImg1Iv;
        @BindView(R.id.shop_goods_name1_tv)
        TextView shopGoodsName1Tv;
        @BindView(R.id.goods_img1_ll)
        LinearLayout goodsImg1Ll;
        final private View contentView;

        public ViewHolder(Context context) {
            // ButterKnife fills the annotated fields from the inflated layout. The root is kept so
            // getView can return and tag it.
            contentView = View.inflate(context, R.layout.merchant_item_clhild_layout, null);
            ButterKnife.bind(ViewHolder.this, contentView);
        }

        public View getContentView() {
            return contentView;
        }
    }
}
