/*
 * Binds a SelfSupportGoodsDetailsActivity to its layout in one pass in the constructor. Every view
 * is required, so a missing id or wrong type throws there. Three of the four clickable views share
 * a single debounced listener object, and every handler receives the pressed view. The four
 * clickable views are kept in this object so that unbind can remove their listeners after nulling
 * the activity's fields.
 */
package com.pelvivel.mibao.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.cloud.resources.hvlayout.HeaderTabsViewLayout;
import com.cloud.resources.tabindicator.TabLayoutIndicator;
import com.pelvivel.mibao.R;

/**
 * Binds the goods detail screen's views to the fields of a SelfSupportGoodsDetailsActivity: share,
 * customer service and collect go to onViewClicked, the order button to onStartOrderClick;
 * unbind reverses it once.
 */
public class SelfSupportGoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind nulls it and uses that to refuse a second call.
     */
    private SelfSupportGoodsDetailsActivity target;

    /**
     * This object's own references to the clickable views, needed because unbind nulls the
     * activity's copies first.
     */
    private View shareTvView;
    private View contactServiceTvView;
    private View collectTvView;
    private View startOrderTvView;

    public SelfSupportGoodsDetailsActivity_ViewBinding(SelfSupportGoodsDetailsActivity target) {
        // Looks up views under the decor view, so call this only after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public SelfSupportGoodsDetailsActivity_ViewBinding(final SelfSupportGoodsDetailsActivity target, View source) {
        this.target = target;

        target.merchantTitleHv = Utils.findRequiredViewAsType(source, R.id.merchant_title_hv, "field 'merchantTitleHv'", HeadView.class);
        target.selfSupportDetailsContainer = Utils.findRequiredViewAsType(source, R.id.self_support_details_container, "field 'selfSupportDetailsContainer'", FrameLayout.class);
        target.selfSupportDetailsHvl = Utils.findRequiredViewAsType(source, R.id.self_support_details_hvl, "field 'selfSupportDetailsHvl'", HeaderTabsViewLayout.class);
        target.selfSupportDetailsLl = Utils.findRequiredViewAsType(source, R.id.self_support_details_ll, "field 'selfSupportDetailsLl'", RelativeLayout.class);
        target.aboutGoodsVp = Utils.findRequiredViewAsType(source, R.id.about_goods_vp, "field 'aboutGoodsVp'", ViewPager.class);
        target.goodsDetailTli = Utils.findRequiredViewAsType(source, R.id.goods_detail_tli, "field 'goodsDetailTli'", TabLayoutIndicator.class);
        // One listener object serves share, customer service and collect, so onViewClicked has to
        // branch on v's id.
        DebouncingOnClickListener viewClicked = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        };
        View view;
        // view is assigned inside the castView call so that the same untyped view can be stored
        // and given a listener below. A failed lookup, or a view that is not a TextView, throws
        // before its listener is set.
        target.shareTv = Utils.castView(view = Utils.findRequiredView(source, R.id.share_tv, "field 'shareTv' and method 'onViewClicked'"), R.id.share_tv, "field 'shareTv'", TextView.class);
        shareTvView = view;
        view.setOnClickListener(viewClicked);
        target.contactServiceTv = Utils.castView(view = Utils.findRequiredView(source, R.id.contact_service_tv, "field 'contactServiceTv' and method 'onViewClicked'"), R.id.contact_service_tv, "field 'contactServiceTv'", TextView.class);
        contactServiceTvView = view;
        view.setOnClickListener(viewClicked);
        target.collectTv = Utils.castView(view = Utils.findRequiredView(source, R.id.collect_tv, "field 'collectTv' and method 'onViewClicked'"), R.id.collect_tv, "field 'collectTv'", TextView.class);
        collectTvView = view;
        view.setOnClickListener(viewClicked);
        // The order button gets its own listener and handler, separate from the shared one.
        target.startOrderTv = Utils.castView(view = Utils.findRequiredView(source, R.id.start_order_tv, "field 'startOrderTv' and method 'onStartOrderClick'"), R.id.start_order_tv, "field 'startOrderTv'", TextView.class);
        startOrderTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStartOrderClick(v);
            }
        });
        // Bound after the listeners; if this lookup throws, the four listeners above are already
        // attached.
        target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelfSupportGoodsDetailsActivity target = this.target;
        // Guards against a second unbind, which would otherwise reach listener views that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, the activity's view fields read null.
        target.merchantTitleHv = null;
        target.selfSupportDetailsContainer = null;
        target.selfSupportDetailsHvl = null;
        target.selfSupportDetailsLl = null;
        target.aboutGoodsVp = null;
        target.goodsDetailTli = null;
        target.shareTv = null;
        target.contactServiceTv = null;
        target.collectTv = null;
        target.startOrderTv = null;
        target.bottomLl = null;

        // Clearing the listeners releases the activity that both listener objects captured.
        shareTvView.setOnClickListener(null);
        shareTvView = null;
        contactServiceTvView.setOnClickListener(null);
        contactServiceTvView = null;
        collectTvView.setOnClickListener(null);
        collectTvView = null;
        startOrderTvView.setOnClickListener(null);
        startOrderTvView = null;
    }
}
