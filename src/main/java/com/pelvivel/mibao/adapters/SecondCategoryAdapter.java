/*
 * Shows second-level goods categories as rows of an image and a name. getView reuses recycled rows
 * through the view tag and sets the name. It then turns the category image into a URL with
 * CommonHelper and hands that URL to GlideProcess with fixed sizes. The adapter reads the list it
 * was given directly, so the caller owns it.
 */
package com.pelvivel.mibao.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.PixelUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.SecondGoodsCategoryBean;
import com.pelvivel.mibao.utils.CommonHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * @描述 二级分类列表适配器
 */

public class SecondCategoryAdapter extends BaseAdapter {

    private Context context;

    private List<SecondGoodsCategoryBean.CategoryItem> categories;

    public SecondCategoryAdapter(Context context, List<SecondGoodsCategoryBean.CategoryItem> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A null convertView means there is nothing to recycle, so a row is inflated and its
        // holder is stored in the tag. Otherwise the tag holds the holder from that earlier
        // inflation.
        ViewHolder holder = null;
        if (null == convertView) {
            holder = new ViewHolder(context);
            convertView = holder.getContentView();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.secondCategoryNameTv.setText(categories.get(position).getName());

        // 设置二级产品分类图片的url
        String categoryUrl = CommonHelper.getRawImgUrlFormat(categories.get(position).getImage());

        // Width and height both come from 56 through PixelUtils.dip2px. The third size value comes
        // from 28, half of that side. The image is requested again on every bind.
        GlideProcess.load(context, ImgRuleType.GeometricCircleForWidth, categoryUrl, R.mipmap.shop_like_place,
                PixelUtils.dip2px(context, 56), PixelUtils.dip2px(context, 56), PixelUtils.dip2px(context, 28), holder.secondCategoryIv);

        return convertView;
    }

    class ViewHolder {
        private final View rootView;

        @BindView(R.id.second_category_iv)
        RoundedImageView secondCategoryIv;
        @BindView(R.id.second_category_name_tv)
        TextView secondCategoryNameTv;

        public ViewHolder(Context context) {
            rootView = View.inflate(context, R.layout.second_category_item_layout, null);
            ButterKnife.bind(this, rootView);
        }

        public View getContentView() {
            return rootView;
        }
    }
}
