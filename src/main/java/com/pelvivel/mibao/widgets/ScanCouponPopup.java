/*
 * Shows a popup with a shop name and a whole-unit red-packet amount, plus a close control and a
 * claim control whose tap is passed to a listener. The constructor binds the ButterKnife fields to
 * popupView, which onCreatePopupView must already have inflated. Each dismiss unbinds those fields
 * and initPopupData binds them again, so initPopupData must run before the fields are used after a
 * dismiss.
 */
package com.pelvivel.mibao.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.icons.MibaoIcon;
import com.pelvivel.mibao.utils.CommonHelper;

import razerdp.basepopup.BasePopupWindow;

public class ScanCouponPopup extends BasePopupWindow {


    @BindView(R.id.shop_name_tv)
    TextView shopNameTv;
    @BindView(R.id.shop_details_tv)
    TextView shopDetailsTv;
    @BindView(R.id.red_packet_money_tv)
    TextView redPacketMoneyTv;
    @BindView(R.id.red_packet_stype_tv)
    TextView redPacketStypeTv;
    @BindView(R.id.close_red_packrt_tv)
    TextView closeRedPackrtTv;
    @BindView(R.id.popup_anim_ll)
    LinearLayout popupAnimLl;
    private View popupView;
    private Unbinder unbinder;

    public interface ScanCouponClickListener {
        void scanCouponClick();
    }

    private ScanCouponClickListener clickListener;

    public ScanCouponPopup(Context context) {
        super(context);
        bindViews();
    }


    private void bindViews() {
        unbinder = ButterKnife.bind(this, popupView);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The dismiss listener unbinds the views; initPopupData binds them again when needed.
                if (unbinder != null) {
                    unbinder.unbind();
                    unbinder = null;
                }
            }
        });
    }


    @Override
    protected Animation a() {
        return a(true);
    }

    @Override
    protected Animation b() {
        return a(false);
    }

    @Override
    public View getClickToDismissView() {
        // The same close view also has an @OnClick handler, onCloseRedPackrtTvClicked, that calls
        // dismiss().
        return popupView.findViewById(R.id.close_red_packrt_tv);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_scan_coupon, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anim_ll);
    }

    public void initPopupData(String shopName, int amountPaid) {
        // After a dismiss the unbinder is null and the fields are cleared, so bind again before
        // writing to them; the first call after construction reuses the constructor's binding.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, popupView);
        }
        shopNameTv.setText(shopName);
        // Integer division drops the remainder: 1999 shows as "19" and 99 as "0".
        redPacketMoneyTv.setText(String.valueOf(amountPaid / 100));
        Drawable drawable = CommonHelper.getFontDrawable(getContext(), MibaoIcon.ico_error_red, ContextCompat.getColor(getContext(), R.color.white_color), 20);
        // The white icon goes in the top slot, above the close label's text.
        closeRedPackrtTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }


    //关闭红包弹窗
    @OnClick(R.id.close_red_packrt_tv)
    public void onCloseRedPackrtTvClicked() {
        dismiss();
    }

    //去领红包
    @OnClick(R.id.red_packet_stype_tv)
    public void onGetRedPacketTvClicked() {
        // With no listener set the tap is ignored, and the popup stays open either way.
        if (clickListener != null) {
            clickListener.scanCouponClick();
        }
    }

    /**
     * Replaces any earlier listener; passing null makes the claim tap do nothing.
     */
    public void setOnTakeScanCouponClickListener(ScanCouponClickListener listener) {
        this.clickListener = listener;
    }
}
