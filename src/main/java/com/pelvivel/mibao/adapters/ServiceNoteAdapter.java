/*
 * Shows ItemInfo entries as text rows with an icon at the left. getView sets the item's name and
 * then calls setIconText, which builds a colored IconicsDrawable and attaches it with padding.
 * Unlike the other adapters here, it inflates a new row on every call and does not use
 * convertView.
 */
package com.pelvivel.mibao.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.core.utils.PixelUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.ItemInfo;
import com.pelvivel.mibao.icons.MibaoIcon;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

import java.util.List;

/**
 * @描述 租赁提醒适配器
 */

public class ServiceNoteAdapter extends BaseAdapter {

    private Context context;
    private List<ItemInfo> serviceList;

    public ServiceNoteAdapter(Context context, List<ItemInfo> infos) {
        this.context = context;
        this.serviceList = infos;
    }

    /**
     * Builds an icon of the given color at a size in dp and places it on the left of the text
     * view, with padding from PixelUtils.dip2px(4). The top, right and bottom drawables are set to
     * null.
     */
    private void setIconText(TextView va, IIcon icon, int color, int size) {
        IconicsDrawable iconDrawable = new IconicsDrawable(context).icon(icon).color(color).sizeDp(size);
        va.setCompoundDrawablePadding(PixelUtils.dip2px(context, 4));
        va.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null);
    }

    @Override
    public int getCount() {
        return serviceList.size();
    }

    @Override
    public Object getItem(int position) {
        return serviceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemInfo info = serviceList.get(position);

        // A new holder and row are created on each call, so no tag is set and any view passed in
        // for reuse is left unused.
        ViewHolder holder = new ViewHolder(context);
        View contentView = holder.getContentView();

        // 设置图标和标题
        holder.serviceNoteTv.setText(info.getName());

        // The color is read from resources on every call, and 13 is the icon size in dp.
        setIconText(holder.serviceNoteTv, MibaoIcon.icon_payment, ContextCompat.getColor(context, R.color.color_2395ff), 13);


        return contentView;
    }

    class ViewHolder {

        private final View rootView;

        @BindView(R.id.service_note_tv)
        TextView serviceNoteTv;

        public ViewHolder(Context context) {
            rootView = View.inflate(context, R.layout.service_note_item_layout, null);
            ButterKnife.bind(this, rootView);
        }

        public View getContentView() {
            return rootView;
        }
    }
}
