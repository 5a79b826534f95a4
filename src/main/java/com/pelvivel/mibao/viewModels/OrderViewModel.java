/*
 * Service order bean mapped onto an order list row. Each getter reads the order's state string,
 * together with the paid, express and reminded flags, to choose button visibility and labels.
 * Visibility getters return View.VISIBLE or View.GONE by matching the state against OrderState
 * values. Text getters turn null into an empty string and add Chinese labels. The pay button label
 * is bindable: a state-specific label wins, otherwise the value stored through setPayCountTime is
 * shown.
 */
package com.pelvivel.mibao.viewModels;

import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.enums.DateFormatEnum;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.DateUtils;
import com.cloud.core.utils.PixelUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.ServiceOrder;
import com.pelvivel.mibao.credit.OrderState;
import com.pelvivel.mibao.utils.CommonHelper;

public class OrderViewModel extends ServiceOrder {
    /**
     * Fallback pay label, returned by getPayCountTime for states that have no fixed label.
     */
    private String payCountTime = "支付租金";

    /**
     * Loads at 76 dp width with height 0; the final 2 is passed in raw pixels, not converted from
     * dp.
     */
    @BindingAdapter(value = "merchandiseImage")
    public static void loadImage(ImageView iv, String imageUrl) {
        String imageRectUrl = CommonHelper.getRawImgUrlFormat(imageUrl);
        GlideProcess.load(iv.getContext(), ImgRuleType.GeometricForWidth, imageRectUrl, R.mipmap.shop_like_place, PixelUtils.dip2px(iv.getContext(), 76f), 0, 2, iv);
    }

    /**
     * Visible only for PendingReturn, or for Running when paid; every other state hides it.
     */
    public int getAppointmentAlsoMachineVisibility(){
        return !TextUtils.equals(super.getState(), OrderState.PendingReturn.getValue())
                &&!(TextUtils.equals(super.getState(), OrderState.Running.getValue()) && getPaid())
                ? View.GONE : View.VISIBLE;
    }

    /**
     * Paid Running orders get the early-return label; every other state, including PendingReturn,
     * gets the return-now label.
     */
    public String getAppointmentStr(){
        return TextUtils.equals(super.getState(), OrderState.Running.getValue()) && getPaid()? "提前退还" : "立即还机";
    }

    /**
     * The button row shows for any of the thirteen listed states and hides for every other state.
     */
    public int getBtnLayoutVisibility() {
        return !TextUtils.equals(super.getState(), OrderState.PendingSystemCreaditCheck.getValue())
                && !TextUtils.equals(super.getState(), OrderState.PendingJimiCreditCheck.getValue())
                && !TextUtils.equals(super.getState(),OrderState.PendingArtificialCreditCheck.getValue())
                && !TextUtils.equals(super.getState(),OrderState.PendingPay.getValue())
                && !TextUtils.equals(super.getState(),OrderState.Running.getValue())
                && !TextUtils.equals(super.getState(), OrderState.PendingReturn.getValue())
                && !TextUtils.equals(super.getState(), OrderState.ReturnOverdue.getValue())
                && !TextUtils.equals(super.getState(), OrderState.RunningOverdue.getValue())
                && !TextUtils.equals(super.getState(), OrderState.PendingReceiveGoods.getValue())
                && !TextUtils.equals(super.getState(), OrderState.PendingUserCompensate.getValue())
                && !TextUtils.equals(super.getState(), OrderState.PendingReletPay.getValue())
                && !TextUtils.equals(super.getState(), OrderState.PendingBuyoutPay.getValue())
                && !TextUtils.equals(super.getState(), OrderState.Returning.getValue())
                ? View.GONE : View.VISIBLE;
    }

    /**
     * PendingReceiveGoods and Returning show the logistics label; every other state shows the
     * urge-delivery label.
     */
    public String getCommmonFont() {
        return !TextUtils.equals(super.getState(), OrderState.PendingReceiveGoods.getValue()
        ) && !TextUtils.equals(super.getState(), OrderState.Returning.getValue()
        ) ? "催促发货" : "查看物流";
    }

    /**
     * Null becomes empty; other text is trimmed.
     */
    @Override
    public String getDescription() {
        return super.getDescription() == null ? "" : super.getDescription().trim();
    }

    /**
     * Null becomes empty; other text is trimmed.
     */
    @Override
    public String getGoodsName() {
        return super.getGoodsName() == null ? "" : super.getGoodsName().trim();
    }

    @Override
    public String getOrderNumber() {
        // Trims the number behind the order-number label; a null number still yields the bare
        // label.
        return String.format("订单编号:%s", super.getOrderNumber() == null ? "" : super.getOrderNumber().trim());
    }

    /**
     * Cancel shows only while one of the three credit checks, PendingPay or PendingReletPay is
     * pending.
     */
    public int getPandingCancelVisibility(){
        return !TextUtils.equals(super.getState(),OrderState.PendingSystemCreaditCheck.getValue())
                &&!TextUtils.equals(super.getState(),OrderState.PendingJimiCreditCheck.getValue())
                &&!TextUtils.equals(super.getState(),OrderState.PendingArtificialCreditCheck.getValue())
                &&!TextUtils.equals(super.getState(),OrderState.PendingReletPay.getValue())
                &&!TextUtils.equals(super.getState(),OrderState.PendingPay.getValue())
                ? View.GONE:View.VISIBLE;
    }

    /**
     * Checked in order: PendingUserCompensate gets the compensation label, RunningOverdue or
     * ReturnOverdue the penalty label, and PendingBuyoutPay the buyout label. Any other state
     * falls back to the payCountTime field.
     */
    @Bindable
    public String getPayCountTime() {
        return TextUtils.equals(super.getState(), OrderState.PendingUserCompensate.getValue())
                ? "赔偿支付" : (TextUtils.equals(super.getState(), OrderState.RunningOverdue.getValue())
                || TextUtils.equals(super.getState(), OrderState.ReturnOverdue.getValue()))
                ? "支付违约金" : (TextUtils.equals(super.getState(), OrderState.PendingBuyoutPay.getValue())
                ? "买断支付" : payCountTime);
    }

    /**
     * Visible for PendingPay, unpaid Running, PendingUserCompensate, both overdue states,
     * PendingReletPay and PendingBuyoutPay; a paid Running order hides it.
     */
    public int getPendingPayVisibility() {
        return !TextUtils.equals(super.getState(), OrderState.PendingPay.getValue())
                &&!(TextUtils.equals(super.getState(), OrderState.Running.getValue()) && !super.getPaid())
                &&!TextUtils.equals(super.getState(), OrderState.PendingUserCompensate.getValue())
                && !TextUtils.equals(super.getState(), OrderState.ReturnOverdue.getValue())
                &&!TextUtils.equals(super.getState(), OrderState.PendingReletPay.getValue())
                && !TextUtils.equals(super.getState(), OrderState.PendingBuyoutPay.getValue())
                && !TextUtils.equals(super.getState(), OrderState.RunningOverdue.getValue())
                ? View.GONE : View.VISIBLE;
    }

    @Override
    public String getStateStr() {
        return super.getStateStr() == null ? "" : super.getStateStr().trim();
    }

    public String getTime() {
        // Formats createTime with YYYYMMDDHHMMSS behind the order-time label.
        return String.format("下单时间:%s", DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, super.getCreateTime()));

    }

    /**
     * Visible when an express order pending shipment has already been reminded, when an express
     * order is pending receipt, or when the order is returning with any delivery way.
     */
    public int getUrgedDeliveryVisibility(){
        // Receiving needs the pending-receive state and express delivery.
        boolean deliviery = TextUtils.equals(super.getState(), OrderState.PendingSendGoods.getValue())&&super.isExpressWay();
        boolean receiving = TextUtils.equals(super.getState(), OrderState.PendingReceiveGoods.getValue())&& super.isExpressWay();
        // Returning is not tied to express delivery.
        boolean returing = TextUtils.equals(super.getState(), OrderState.Returning.getValue());

        // A PendingSendGoods order that has not been reminded stays hidden.
        return ((super.getReminded()&&deliviery)
                || receiving
                ||  returing)
                ? View.VISIBLE
                : View.GONE;
    }


    /**
     * The stored label only shows when the state has no fixed label in getPayCountTime; the
     * notification makes bound views read it again.
     */
    public void setPayCountTime(String payCountTime) {
        this.payCountTime = payCountTime;
        // generated binding id of the pay label property
        notifyPropertyChanged(9);
    }
}
