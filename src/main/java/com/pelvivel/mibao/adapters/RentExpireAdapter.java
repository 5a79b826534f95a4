/*
 * Lists the expire details of a goods item in a ListView. Each row shows a coloured payment icon,
 * a title and a detail text. getView reuses recycled rows through the tag stored on each row view.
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
import com.pelvivel.mibao.beans.GoodsDetail;
import com.pelvivel.mibao.icons.MibaoIcon;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

import java.util.List;

public class RentExpireAdapter extends BaseAdapter {

    private Context context;
    private List<GoodsDetail.ExpireDetail> items;

    public RentExpireAdapter(Context context, List<GoodsDetail.ExpireDetail> data) {
        this.context = context;
        this.items = data;
    }
    @Override
    public int getCount() {
        // items must not be null; its size is the row count.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable ids, so the position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsDetail.ExpireDetail item = items.get(position);

        ViewHolder holder;
        // A new row inflates and binds a ViewHolder and stores it as the view's tag. A recycled
        // row reads the holder back from that tag.
        if (convertView == null) {
            holder = new ViewHolder(context);
            convertView = holder.getContentView();
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The icon is reapplied on every bind: color_2395ff at 13dp.
        applyIcon(holder.serviceProtocolNameTv, MibaoIcon.ico_payment, ContextCompat.getColor(context,R.color.color_2395ff),13);
        holder.serviceProtocolNameTv.setText(item.getTitle());
        holder.serviceProtocolContentTv.setText(item.getDetail());

        return convertView;
    }

    class ViewHolder{
        @BindView(R.id.service_protocol_name_tv)
        TextView serviceProtocolNameTv;
        @BindView(R.id.service_protocol_content_tv)
        TextView serviceProtocolContentTv;

        private final View contentView;

        public ViewHolder(Context context) {
            contentView = View.inflate(context, R.layout.service_protocol_item_layout, null);
            ButterKnife.bind(this, contentView);
        }

        public View getContentView() {
            return contentView;
        }
    }



    /**
     * Builds the icon drawable at sizeDp and puts it left of the text. The 18 passed to
     * setCompoundDrawablePadding is in pixels, not dp.
     */
    private void applyIcon(TextView textView, IIcon icon, int iconColor, int sizeDp) {
        IconicsDrawable drawable = new IconicsDrawable(context)
                .icon(icon)
                .color(iconColor)
                .sizeDp(sizeDp);
        textView.setCompoundDrawablePadding(18);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

}
