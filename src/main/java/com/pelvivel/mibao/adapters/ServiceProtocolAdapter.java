/*
 * Shows ItemInfo entries as rows with a name, an icon beside the name and a detail text. getView
 * recycles rows through the view tag, redraws the icon with setIconText, then writes the name and
 * the detail. The icon drawable is rebuilt on every bind rather than once per row.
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

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.ItemInfo;
import com.pelvivel.mibao.icons.MibaoIcon;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

import java.util.List;

/**
 * @描述 服务保障适配器
 */

public class ServiceProtocolAdapter extends BaseAdapter {

    private Context context;
    private List<ItemInfo> serviceList;

    public ServiceProtocolAdapter(Context context, List<ItemInfo> infos) {
        this.context = context;
        this.serviceList = infos;
    }

    /**
     * Builds the icon at the given dp size and color and puts it to the left of the text. The
     * padding of 18 is passed as raw pixels without dp conversion, so its visible size depends on
     * screen density.
     */
    private void setIconText(TextView va, IIcon icon, int color, int size) {
        IconicsDrawable iconDrawable = new IconicsDrawable(context).icon(icon).color(color).sizeDp(size);
        va.setCompoundDrawablePadding(18);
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
        // The item is read before the holder is chosen. A null convertView leads to inflation and
        // storing the holder in the tag; otherwise the tag supplies the holder.
        ViewHolder holder = null;
        ItemInfo info = serviceList.get(position);
        if (null == convertView) {
            holder = new ViewHolder(context);
            convertView = holder.getContentView();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set on every bind, so a recycled row always gets a fresh drawable replacing the one it
        // had.
        setIconText(holder.serviceProtocolNameTv, MibaoIcon.ico_payment, ContextCompat.getColor(context, R.color.color_2395ff), 13);

        holder.serviceProtocolNameTv.setText(info.getName());

        // 设置内容
        holder.serviceProtocolContentTv.setText(info.getDetail());
        return convertView;
    }

    class ViewHolder {

        private final View rootView;

        @BindView(R.id.service_protocol_name_tv)
        TextView serviceProtocolNameTv;
        @BindView(R.id.service_protocol_content_tv)
        TextView serviceProtocolContentTv;

        public ViewHolder(Context context) {
            rootView = View.inflate(context, R.layout.service_protocol_item_layout, null);
            ButterKnife.bind(this, rootView);
        }

        public View getContentView() {
            return rootView;
        }
    }
}
