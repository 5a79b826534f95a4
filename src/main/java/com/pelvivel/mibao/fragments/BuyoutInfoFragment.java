/*
 * Shows one order's buyout details: application time, remark, buyout price and buyout fee. The
 * same onEventMainThread fills the views from three sources: the DetailCallback listener when a
 * view is created, a RentOrder posted on EventBus, and a "REFRESH" fragment call that carries
 * DETAIL_INFO. The refreshing flag is reset with each new view and stops the listener pull from
 * replacing data that a refresh has already pushed. The view holder is built in onCreateView,
 * before bus registration in onViewCreated, so bus events reach views that are already bound.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.utils.BundleMap;
import com.cloud.core.enums.DateFormatEnum;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.DateUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.RentOrder;
import com.pelvivel.mibao.callbacks.DetailCallback;
import com.pelvivel.mibao.utils.CommonHelper;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyoutInfoFragment extends BaseFragment {

    private BuyoutViewHolder viewHolder;

    private long buyoutId;

    /** The body {@link BuyoutInfoViewCreator} runs for the analytics aspect: the same view as onCreateView. */
    static View inflateView(BuyoutInfoFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cleared together with the new holder, so the pull in onViewCreated is allowed to fill
        // these fresh, empty views.
        viewHolder = new BuyoutViewHolder();
        refreshing = false;
        return viewHolder.getContentView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RentOrder order) {
        // A null order, including a null returned by the listener, leaves the shown values
        // untouched.
        if (order == null){
            return;
        }

        buyoutId = order.getId();
        // Without buyout info only buyoutId changes, and the four text views keep whatever they
        // showed before.
        if(order.getOrderBuyoutInfoBean() != null) {
            if (!TextUtils.isEmpty(order.getOrderBuyoutInfoBean().getRemark())) {
                viewHolder.buyoutApplyNoteTv.setText(order.getOrderBuyoutInfoBean().getRemark());
            }  else {
                // An empty or null remark shows "-" so that the row is never blank.
                viewHolder.buyoutApplyNoteTv.setText("-");
            }
            viewHolder.buyoutApplyTimeTv.setText(DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, order.getOrderBuyoutInfoBean().getCreateTime()));
            viewHolder.buyoutApplyValuesTv.setText(CommonHelper.toAmount(ConvertUtils.toDouble(order.getOrderBuyoutInfoBean().getPrice())));//设置买断价
            viewHolder.buyoutMoneyNumTv.setText(CommonHelper.toAmount(order.getOrderBuyoutInfoBean().getBuyoutMoney()));//设置买断费
        }
    }

    @Override
    public void onFragmentCall(String tag, BundleMap args) {
        // Ignored until onViewCreated has run, because before that the holder views may not be in
        // place.
        if (Objects.equals(tag,"REFRESH") && viewCreated){
            // Once set, dispatchDetailInfo no longer pulls from the listener while this view lives,
            // so pushed data is not overwritten; a new view is filled from the listener again.
            refreshing = true;
            onEventMainThread((RentOrder) args.getObject("DETAIL_INFO"));
        }
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered only after the holder exists, so bus events reach bound views; onDestroy
        // removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
        // Runs after registration and after viewCreated is set, pulling the current order from the
        // listener for the first fill.
        dispatchDetailInfo();
    }

    class BuyoutViewHolder{
        private final View contentView;

        @BindView(R.id.buyout_apply_time_tv)TextView buyoutApplyTimeTv;
        @BindView(R.id.buyout_apply_note_tv)TextView buyoutApplyNoteTv;
        @BindView(R.id.buyout_apply_values_tv)TextView buyoutApplyValuesTv;
        @BindView(R.id.buyout_money_num_tv)TextView buyoutMoneyNumTv;


        public BuyoutViewHolder() {
            // Needs the fragment to be attached, since getActivity supplies the context; the
            // layout is inflated without a parent view.
            contentView = View.inflate(getActivity(), R.layout.buyout_info_layout,null);
            // Fills the four annotated fields through
            // BuyoutInfoFragment$BuyoutViewHolder_ViewBinding; the returned unbinder is not kept.
            ButterKnife.bind(this, contentView);
        }

        public View getContentView() {
            return contentView;
        }
    }

    private DetailCallback orderDataListener = null;

    /**
     * Must be set before onViewCreated to fill the first view; a listener set later is read only
     * when a new view is created.
     */
    public void setOnOrderDataListener(DetailCallback listener){
        orderDataListener = listener;
    }

    private boolean viewCreated = false;

    private boolean refreshing = false;

    /**
     * Skipped when no listener is set, or when a refresh has already pushed data for this view.
     */
    private void dispatchDetailInfo(){
        if (!refreshing && orderDataListener != null)
            onEventMainThread(orderDataListener.getDetailInfo());
    }

    public static BuyoutInfoFragment newInstance() {
        return newInstance(new BuyoutInfoFragment());
    }

}
