/*
 * Wires an OrderDetailActivity to its layout by looking up each required view by id under a root
 * view and storing it in the matching activity field. Nine of these views also get a debounced
 * click listener that forwards to a handler on the activity. The constructor does every lookup at
 * once and throws if an id is absent or has the wrong type, so the layout must contain every view
 * listed. The clickable views are also kept in this object's own fields, so unbind can detach
 * their listeners after it has nulled the activity's fields. unbind may run only once.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.resources.tabindicator.TabLayoutIndicator;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.icons.IconTextView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set by the constructor and nulled by unbind, which uses that null
     * to reject a second call.
     */
    private OrderDetailActivity target;

    /**
     * Each of these nine fields holds a clicked view as it was found, so unbind can still clear
     * its listener after the matching activity field has been nulled.
     */
    private View urgeSendGoodsBtnView;
    private View cancelOrderBtnView;
    private View payBtnView;
    private View compensationPaidBtnView;
    private View checkLogisticsBtnView;
    private View nowAlsoMachineBtnView;
    private View chatIconItvView;
    private View returnIvView;
    private View orderInfoBloomIbView;

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Searches under the window's decor view, so the activity's content view must already be
        // set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // Views without handlers are looked up, type-checked against the given class and assigned
        // straight to the activity's fields in one call.
        target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.order_name_tv, "field 'orderNameTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.orderDesTv = Utils.findRequiredViewAsType(source, R.id.order_des_tv, "field 'orderDesTv'", TextView.class);
        target.orderTli = Utils.findRequiredViewAsType(source, R.id.order_tli, "field 'orderTli'", TabLayoutIndicator.class);
        target.merchantTv = Utils.findRequiredViewAsType(source, R.id.merchant_tv, "field 'merchantTv'", TextView.class);
        target.brandsTv = Utils.findRequiredViewAsType(source, R.id.brands_tv, "field 'brandsTv'", TextView.class);
        target.specificationTv = Utils.findRequiredViewAsType(source, R.id.specification_tv, "field 'specificationTv'", TextView.class);
        target.tenancyTv = Utils.findRequiredViewAsType(source, R.id.tenancy_tv, "field 'tenancyTv'", TextView.class);
        target.orderContentFl = Utils.findRequiredViewAsType(source, R.id.order_content_fl, "field 'orderContentFl'", FrameLayout.class);
        target.optorLl = Utils.findRequiredViewAsType(source, R.id.optor_ll, "field 'optorLl'", LinearLayout.class);
        // Clickable views take two steps: findRequiredView gets the untyped view and castView
        // checks that it is a Button. The description names both the field and the method, so a
        // failed lookup reports which binding needed the id.
        view = Utils.findRequiredView(source, R.id.cancel_order_btn, "field 'cancelOrderBtn' and method 'onCancelOrderClick'");
        target.cancelOrderBtn = Utils.castView(view, R.id.cancel_order_btn, "field 'cancelOrderBtn'", Button.class);
        cancelOrderBtnView = view;
        // The debouncing listener drops a tap that arrives before it has re-enabled itself on the
        // main thread, so a quick double tap reaches onCancelOrderClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelOrderClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onPayClick'");
        target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", Button.class);
        payBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPayClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.urge_send_goods_btn, "field 'urgeSendGoodsBtn' and method 'onUrgeSendGoodsClick'");
        target.urgeSendGoodsBtn = Utils.castView(view, R.id.urge_send_goods_btn, "field 'urgeSendGoodsBtn'", Button.class);
        urgeSendGoodsBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUrgeSendGoodsClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_logistics_btn, "field 'checkLogisticsBtn' and method 'onViewClicked'");
        target.checkLogisticsBtn = Utils.castView(view, R.id.check_logistics_btn, "field 'checkLogisticsBtn'", Button.class);
        checkLogisticsBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This handler takes no argument, so the activity's onViewClicked cannot tell
                // which view was pressed; only the logistics button is wired to it here.
                target.onViewClicked();
            }
        });
        target.tagLineTwoV = Utils.findRequiredView(source, R.id.tag_line_two_v, "field 'tagLineTwoV'");
        target.tagLineOneV = Utils.findRequiredView(source, R.id.tag_line_one_v, "field 'tagLineOneV'");
        // The chat icon and the return arrow both call the same onClick(v), so that method has to
        // branch on v's id to tell them apart.
        view = Utils.findRequiredView(source, R.id.chat_icon_itv, "field 'chatIconItv' and method 'onClick'");
        target.chatIconItv = Utils.castView(view, R.id.chat_icon_itv, "field 'chatIconItv'", IconTextView.class);
        chatIconItvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.compensation_paid_btn, "field 'compensationPaidBtn' and method 'onCompensationPaidClick'");
        target.compensationPaidBtn = Utils.castView(view, R.id.compensation_paid_btn, "field 'compensationPaidBtn'", Button.class);
        compensationPaidBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCompensationPaidClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_info_bloom_ib, "field 'orderInfoBloomIb' and method 'onOrderInfoBloomClick'");
        // Checked as an ImageButton, so a plain ImageView with this id in the layout makes
        // castView throw.
        target.orderInfoBloomIb = Utils.castView(view, R.id.order_info_bloom_ib, "field 'orderInfoBloomIb'", ImageButton.class);
        orderInfoBloomIbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOrderInfoBloomClick(v);
            }
        });
        target.attrDesLl = Utils.findRequiredViewAsType(source, R.id.attr_des_ll, "field 'attrDesLl'", LinearLayout.class);
        target.attrInfoLl = Utils.findRequiredViewAsType(source, R.id.attr_info_ll, "field 'attrInfoLl'", LinearLayout.class);
        target.statusRl = Utils.findRequiredViewAsType(source, R.id.status_rl, "field 'statusRl'", RelativeLayout.class);
        target.infoBarSplitV = Utils.findRequiredView(source, R.id.info_bar_split_v, "field 'infoBarSplitV'");
        // The second view routed to onClick; see the chat icon above.
        view = Utils.findRequiredView(source, R.id.return_iv, "field 'returnIv' and method 'onClick'");
        target.returnIv = Utils.castView(view, R.id.return_iv, "field 'returnIv'", ImageView.class);
        returnIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.now_also_machine_btn, "field 'nowAlsoMachineBtn' and method 'onNowAlsoMachineClick'");
        target.nowAlsoMachineBtn = Utils.castView(view, R.id.now_also_machine_btn, "field 'nowAlsoMachineBtn'", Button.class);
        nowAlsoMachineBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNowAlsoMachineClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A repeated unbind fails here with a clear message, before it could call
        // setOnClickListener on listener views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the guard above catches any later call even if this one
        // stops partway.
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree; code in the
        // activity that reads them after unbind sees null.
        target.orderNameTv = null;
        target.statusTv = null;
        target.orderDesTv = null;
        target.orderTli = null;
        target.merchantTv = null;
        target.brandsTv = null;
        target.specificationTv = null;
        target.tenancyTv = null;
        target.orderContentFl = null;
        target.optorLl = null;
        target.cancelOrderBtn = null;
        target.payBtn = null;
        target.urgeSendGoodsBtn = null;
        target.checkLogisticsBtn = null;
        target.tagLineTwoV = null;
        target.tagLineOneV = null;
        target.chatIconItv = null;
        target.compensationPaidBtn = null;
        target.orderInfoBloomIb = null;
        target.attrDesLl = null;
        target.attrInfoLl = null;
        target.statusRl = null;
        target.infoBarSplitV = null;
        target.returnIv = null;
        target.nowAlsoMachineBtn = null;

        // Listeners are removed through this object's own copies because the activity fields are
        // already null. This also releases each anonymous listener's captured reference to the
        // activity.
        urgeSendGoodsBtnView.setOnClickListener(null);
        urgeSendGoodsBtnView = null;
        cancelOrderBtnView.setOnClickListener(null);
        cancelOrderBtnView = null;
        payBtnView.setOnClickListener(null);
        payBtnView = null;
        compensationPaidBtnView.setOnClickListener(null);
        compensationPaidBtnView = null;
        checkLogisticsBtnView.setOnClickListener(null);
        checkLogisticsBtnView = null;
        nowAlsoMachineBtnView.setOnClickListener(null);
        nowAlsoMachineBtnView = null;
        chatIconItvView.setOnClickListener(null);
        chatIconItvView = null;
        returnIvView.setOnClickListener(null);
        returnIvView = null;
        orderInfoBloomIbView.setOnClickListener(null);
        orderInfoBloomIbView = null;
    }
}
