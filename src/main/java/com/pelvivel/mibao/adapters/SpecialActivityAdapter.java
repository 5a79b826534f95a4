/*
 * Lists rent tiers as one-line texts giving the rent per day once a rental reaches a day count.
 * The list starts unset and is supplied later through setCustomRentList; until then getCount
 * reports zero and getItem returns null. getView recycles rows via the view tag and formats each
 * tier's day count and amount into one line.
 */
package com.pelvivel.mibao.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.core.ObjectJudge;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.RentTier;
import com.pelvivel.mibao.utils.CommonHelper;

import java.util.List;

/**
 * @描述 商品详情特别活动适配器
 */

public class SpecialActivityAdapter extends BaseAdapter {

    private Context context;
    private List<RentTier> rents;

    public SpecialActivityAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, so the list view does not ask getView for rows
        // while rents is unset.
        return ObjectJudge.isNullOrEmpty(rents) ? 0 : rents.size();
    }

    @Override
    public Object getItem(int position) {
        return ObjectJudge.isNullOrEmpty(rents) ? null : rents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RentTier rentTier = rents.get(position);

        ViewHolder holder = null;
        if (null == convertView) {
            holder = new ViewHolder(context);
            convertView = holder.getContentView();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getDay must give an integer type for %d, or String.format throws. E.g. a day count of 30
        // yields 租期满30天 followed by the amount from CommonHelper.toAmount.
        holder.specialActivityTv
                .setText(String.format("租期满%d天，租金%s/天", rentTier.getDay(), CommonHelper.toAmount(rentTier.getRent())));
        return convertView;
    }

    /**
     * Only the reference is stored. Nothing here notifies the list, so rows change only after
     * notifyDataSetChanged is called.
     */
    public void setCustomRentList(List<RentTier> customRents) {
        this.rents = customRents;
    }

    class ViewHolder {
        private final View rootView;

        @BindView(R.id.special_activity_tv)
        TextView specialActivityTv;

        public ViewHolder(Context context) {
            rootView = View.inflate(context, R.layout.special_activity_item_layout, null);
            ButterKnife.bind(this, rootView);
        }

        public View getContentView() {
            return rootView;
        }

    }
}
