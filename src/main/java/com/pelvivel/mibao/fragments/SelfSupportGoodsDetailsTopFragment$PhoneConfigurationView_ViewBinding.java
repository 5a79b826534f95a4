/*
 * Binds a phone configuration holder: twenty-three fields are looked up by id and cast to their
 * declared types. Three of them, minus_num_tv, input_time_et and add_num_tv, also get a debounced
 * click listener that forwards to the holder's onClick. Those three views are kept in their own
 * fields so unbind can detach the listeners after nulling the holder's references.
 */
package com.pelvivel.mibao.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.resources.flows.FlowSkuView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.icons.IconTextView;
import com.pelvivel.mibao.icons.TraditionalTextView;
import com.pelvivel.mibao.utils.MyListView;

public class SelfSupportGoodsDetailsTopFragment$PhoneConfigurationView_ViewBinding implements Unbinder {
    private SelfSupportGoodsDetailsTopFragment.PhoneConfigurationView target;

    /**
     * Kept apart from the holder's fields because unbind nulls those first and still needs these
     * views to remove their listeners.
     */
    private View minusNumView;
    private View inputTimeView;
    private View addNumView;

    public SelfSupportGoodsDetailsTopFragment$PhoneConfigurationView_ViewBinding(
            SelfSupportGoodsDetailsTopFragment.PhoneConfigurationView target, View source) {
        this.target = target;

        // Reused for each of the three clickable views in turn.
        View view;
        target.firstPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.first_pay_money_tv, "field 'firstPayMoneyTv'", TraditionalTextView.class);
        target.firstPayMoneyFontTv = Utils.findRequiredViewAsType(source, R.id.first_pay_money_font_tv, "field 'firstPayMoneyFontTv'", TextView.class);
        target.insuranceMoneyTwoTv = Utils.findRequiredViewAsType(source, R.id.insurance_money_two_tv, "field 'insuranceMoneyTwoTv'", TraditionalTextView.class);
        target.singePayMoneyTv = Utils.findRequiredViewAsType(source, R.id.singe_pay_money_tv, "field 'singePayMoneyTv'", TraditionalTextView.class);
        target.singePayMoneyFontTv = Utils.findRequiredViewAsType(source, R.id.singe_pay_money_font_tv, "field 'singePayMoneyFontTv'", TextView.class);
        target.phoneImgIv = Utils.findRequiredViewAsType(source, R.id.phone_img_iv, "field 'phoneImgIv'", ImageView.class);
        target.conficationSkuRentTv = Utils.findRequiredViewAsType(source, R.id.confication_sku_rent_tv, "field 'conficationSkuRentTv'", TraditionalTextView.class);
        target.conficationSkuRepertoryTv = Utils.findRequiredViewAsType(source, R.id.confication_sku_repertory_tv, "field 'conficationSkuRepertoryTv'", TextView.class);
        target.specialActivityMlv = Utils.findRequiredViewAsType(source, R.id.special_activity_mlv, "field 'specialActivityMlv'", MyListView.class);
        target.openActivityListIv = Utils.findRequiredViewAsType(source, R.id.open_activity_list_iv, "field 'openActivityListIv'", IconTextView.class);
        // Found as a plain View first so the same object can be cast into the field and also given
        // the listener; the message names both field and method for the error case.
        view = Utils.findRequiredView(source, R.id.minus_num_tv, "field 'minusNumTv' and method 'onClick'");
        // castView throws if the found view is not a TextView.
        target.minusNumTv = Utils.castView(view, R.id.minus_num_tv, "field 'minusNumTv'", TextView.class);
        minusNumView = view;
        // The debouncer drops repeat clicks that come before its reset is posted to the main
        // thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // target here is the constructor parameter, captured because this.target is
                // cleared on unbind; all three listeners call the same onClick with the clicked
                // view.
                target.onClick(clicked);
            }
        });
        // The EditText is handled like the buttons, so a tap on the field also goes to onClick.
        view = Utils.findRequiredView(source, R.id.input_time_et, "field 'inputTimeEt' and method 'onClick'");
        target.inputTimeEt = Utils.castView(view, R.id.input_time_et, "field 'inputTimeEt'", EditText.class);
        inputTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Same pattern for the plus control.
        view = Utils.findRequiredView(source, R.id.add_num_tv, "field 'addNumTv' and method 'onClick'");
        target.addNumTv = Utils.castView(view, R.id.add_num_tv, "field 'addNumTv'", TextView.class);
        addNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The remaining views are only looked up and cast; none gets a listener.
        target.conficationFsvView = Utils.findRequiredViewAsType(source, R.id.confication_fsv_view, "field 'conficationFsvView'", FlowSkuView.class);
        target.insuranceRb = Utils.findRequiredViewAsType(source, R.id.insurance_rb, "field 'insuranceRb'", IconTextView.class);
        target.insuranceMoneyTv = Utils.findRequiredViewAsType(source, R.id.insurance_money_tv, "field 'insuranceMoneyTv'", TextView.class);
        target.serviceProtocolTv = Utils.findRequiredViewAsType(source, R.id.service_protocol_tv, "field 'serviceProtocolTv'", TextView.class);
        target.procotolLl = Utils.findRequiredViewAsType(source, R.id.procotol_ll, "field 'procotolLl'", LinearLayout.class);
        target.selectedPhoneConfigurationTv = Utils.findRequiredViewAsType(source, R.id.selected_phone_configuration_tv, "field 'selectedPhoneConfigurationTv'", TextView.class);
        target.trueTv = Utils.findRequiredViewAsType(source, R.id.true_tv, "field 'trueTv'", TextView.class);
        target.showConfigurationRl = Utils.findRequiredViewAsType(source, R.id.show_configuration_rl, "field 'showConfigurationRl'", RelativeLayout.class);
        target.specialActivityLl = Utils.findRequiredViewAsType(source, R.id.special_activity_ll, "field 'specialActivityLl'", LinearLayout.class);
        target.inputTimeRl = Utils.findRequiredViewAsType(source, R.id.input_time_rl, "field 'inputTimeRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SelfSupportGoodsDetailsTopFragment.PhoneConfigurationView target = this.target;
        // A second unbind throws before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only references are dropped here; the views themselves stay in the layout.
        target.firstPayMoneyTv = null;
        target.firstPayMoneyFontTv = null;
        target.insuranceMoneyTwoTv = null;
        target.singePayMoneyTv = null;
        target.singePayMoneyFontTv = null;
        target.phoneImgIv = null;
        target.conficationSkuRentTv = null;
        target.conficationSkuRepertoryTv = null;
        target.specialActivityMlv = null;
        target.openActivityListIv = null;
        target.minusNumTv = null;
        target.inputTimeEt = null;
        target.addNumTv = null;
        target.conficationFsvView = null;
        target.insuranceRb = null;
        target.insuranceMoneyTv = null;
        target.serviceProtocolTv = null;
        target.procotolLl = null;
        target.selectedPhoneConfigurationTv = null;
        target.trueTv = null;
        target.showConfigurationRl = null;
        target.specialActivityLl = null;
        target.inputTimeRl = null;

        // Listeners are removed so the views no longer hold the anonymous listeners, which capture
        // target; the view fields are then cleared as well.
        minusNumView.setOnClickListener(null);
        minusNumView = null;
        inputTimeView.setOnClickListener(null);
        inputTimeView = null;
        addNumView.setOnClickListener(null);
        addNumView = null;
    }
}
