/*
 * Turns each MineFragment.StatusTip into a marquee row for the MarqueeFactory base. Every item
 * gets a freshly inflated item_marquee_ongoing_order layout that shows the tip's status and tip
 * text.
 */
package com.pelvivel.mibao.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.fragments.MineFragment;
import com.gongwen.marqueen.MarqueeFactory;

public class OngoingOrderAdapter extends MarqueeFactory<RelativeLayout, MineFragment.StatusTip> {

    /**
     * Created once from the constructor's context and reused for every item.
     */
    private LayoutInflater inflater;

    public OngoingOrderAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected RelativeLayout generateMarqueeItemView(MineFragment.StatusTip statusTip) {
        // Inflated without a parent, so the root's XML layout params are not applied here.
        RelativeLayout inflate = (RelativeLayout) inflater.inflate(R.layout.item_marquee_ongoing_order, null);
        TextView orderStatusTv = (TextView) inflate.findViewById(R.id.order_status_tv);
        TextView orderInfoTv = (TextView) inflate.findViewById(R.id.order_info_tv);
        ImageView orderProductIv = (ImageView) inflate.findViewById(R.id.order_product_iv);
        orderStatusTv.setText((statusTip.getStatus()));
        orderInfoTv.setText(statusTip.getTip());
        return inflate;
    }
}
