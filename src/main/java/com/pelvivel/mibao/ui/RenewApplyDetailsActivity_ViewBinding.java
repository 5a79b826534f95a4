/*
 * Binds a RenewApplyDetailsActivity to its layout by looking up twenty-one views by id and
 * assigning them to the activity's fields. Three of them get debounced click listeners that all
 * call the activity's onViewClicked with the pressed view: the renewal-time field, the
 * contact-merchant text and the confirm-renewal text. Every lookup is required, so the layout must
 * hold each id with the listed type or the constructor throws. The three clickable views are also
 * kept here so that unbind, which may run only once, can detach their listeners after nulling the
 * activity's fields.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.cloud.resources.flows.FlowItemsView;
import com.pelvivel.mibao.R;

public class RenewApplyDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null after unbind, which is how a repeated unbind is detected.
     */
    private RenewApplyDetailsActivity target;

    /**
     * Copies of the three clickable views, kept because unbind nulls the activity's fields before
     * it clears the listeners.
     */
    private View contactMerchantTvView;
    private View inputRenewTimeEtView;
    private View trueRenewTvView;

    public RenewApplyDetailsActivity_ViewBinding(RenewApplyDetailsActivity target) {
        // Looks under the decor view, so this needs the activity's content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    public RenewApplyDetailsActivity_ViewBinding(final RenewApplyDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The class argument decides the checked type; here the title view must be a HeadView or
        // the lookup throws.
        target.renewApplyDetailsTitleHv = Utils.findRequiredViewAsType(source, R.id.renew_apply_details_title_hv, "field 'renewApplyDetailsTitleHv'", HeadView.class);
        target.goodsImgIv = Utils.findRequiredViewAsType(source, R.id.goods_img_iv, "field 'goodsImgIv'", ImageView.class);
        target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
        target.newRentMoneyTv = Utils.findRequiredViewAsType(source, R.id.new_rent_money_tv, "field 'newRentMoneyTv'", TextView.class);
        target.newPayRentTv = Utils.findRequiredViewAsType(source, R.id.new_pay_rent_tv, "field 'newPayRentTv'", TextView.class);
        target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goodsPriceTv'", TextView.class);
        target.goodsDetaisItemLl = Utils.findRequiredViewAsType(source, R.id.goods_detais_item_ll, "field 'goodsDetaisItemLl'", LinearLayout.class);
        target.inputTipFontTv = Utils.findRequiredViewAsType(source, R.id.input_tip_font_tv, "field 'inputTipFontTv'", TextView.class);
        // The EditText itself gets a click listener, so taps on it reach onViewClicked too. All
        // three handlers share that method, so it must branch on v's id.
        view = Utils.findRequiredView(source, R.id.input_renew_time_et, "field 'inputRenewTimeEt' and method 'onViewClicked'");
        target.inputRenewTimeEt = Utils.castView(view, R.id.input_renew_time_et, "field 'inputRenewTimeEt'", EditText.class);
        inputRenewTimeEtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        // The class argument, not the field name, decides the checked type: both of these must be
        // FlowItemsView in the layout.
        target.goodsPropertyTv = Utils.findRequiredViewAsType(source, R.id.goods_property_tv, "field 'goodsPropertyTv'", FlowItemsView.class);
        target.selectDataPropertyTv = Utils.findRequiredViewAsType(source, R.id.select_data_property_tv, "field 'selectDataPropertyTv'", FlowItemsView.class);
        target.inputDayLl = Utils.findRequiredViewAsType(source, R.id.input_day_ll, "field 'inputDayLl'", LinearLayout.class);
        target.newRentDayTv = Utils.findRequiredViewAsType(source, R.id.new_rent_day_tv, "field 'newRentDayTv'", TextView.class);
        target.renewDayTv = Utils.findRequiredViewAsType(source, R.id.renew_day_tv, "field 'renewDayTv'", TextView.class);
        target.insuranceMoneyTv = Utils.findRequiredViewAsType(source, R.id.insurance_money_tv, "field 'insuranceMoneyTv'", TextView.class);
        target.firstPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.first_pay_money_tv, "field 'firstPayMoneyTv'", TextView.class);
        // The same handler as the time field; passing v is what lets onViewClicked tell the three
        // views apart.
        view = Utils.findRequiredView(source, R.id.contact_merchant_tv, "field 'contactMerchantTv' and method 'onViewClicked'");
        target.contactMerchantTv = Utils.castView(view, R.id.contact_merchant_tv, "field 'contactMerchantTv'", TextView.class);
        contactMerchantTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The third and last view sent to onViewClicked; each of the three has its own listener
        // object that makes the same call.
        view = Utils.findRequiredView(source, R.id.true_renew_tv, "field 'trueRenewTv' and method 'onViewClicked'");
        target.trueRenewTv = Utils.castView(view, R.id.true_renew_tv, "field 'trueRenewTv'", TextView.class);
        trueRenewTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.renewApplyDetailsRl = Utils.findRequiredViewAsType(source, R.id.renew_apply_details_rl, "field 'renewApplyDetailsRl'", RelativeLayout.class);
        target.firstPayMoneyDesTv = Utils.findRequiredViewAsType(source, R.id.first_pay_money_des_tv, "field 'firstPayMoneyDesTv'", TextView.class);
    }

    @Override
    public void unbind() {
        RenewApplyDetailsActivity target = this.target;
        // Rejects a second unbind before it could call setOnClickListener on listener views that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind hits the guard above.
        this.target = null;

        // Drops the activity's references to all twenty-one bound views; its code must not read
        // them after this.
        target.renewApplyDetailsTitleHv = null;
        target.goodsImgIv = null;
        target.goodsNameTv = null;
        target.newRentMoneyTv = null;
        target.newPayRentTv = null;
        target.goodsPriceTv = null;
        target.goodsDetaisItemLl = null;
        target.inputTipFontTv = null;
        target.inputRenewTimeEt = null;
        target.linearLayout = null;
        target.goodsPropertyTv = null;
        target.selectDataPropertyTv = null;
        target.inputDayLl = null;
        target.newRentDayTv = null;
        target.renewDayTv = null;
        target.insuranceMoneyTv = null;
        target.firstPayMoneyTv = null;
        target.contactMerchantTv = null;
        target.trueRenewTv = null;
        target.renewApplyDetailsRl = null;
        target.firstPayMoneyDesTv = null;

        // Listeners are removed through this object's copies, which also frees the anonymous
        // listeners' captured reference to the activity.
        contactMerchantTvView.setOnClickListener(null);
        contactMerchantTvView = null;
        inputRenewTimeEtView.setOnClickListener(null);
        inputRenewTimeEtView = null;
        trueRenewTvView.setOnClickListener(null);
        trueRenewTvView = null;
    }
}
