/*
 * Shows the contact details of a merchant for a repair. The merchant arrives as a JSON string
 * extra and is parsed in onCreate. Its name, receive address, contact and phone fill four text
 * views. Nothing is sent to a server, and the header's back button only closes the screen.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.core.utils.JsonUtils;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.ReturnMerchantInfo;

/**
 * Repair of an order without insurance: the merchant (as JSON) to contact for a paid repair.
 */
public class ApplyRepairInfoActivity extends BaseActivity {

    public static void startApplyRepairInfoActivity(Activity activity, String merchantJson) {
        Bundle bundle = new Bundle();
        // Stored under MERCHANT_JSON, the key onCreate reads back.
        bundle.putString("MERCHANT_JSON", merchantJson);
        RedirectUtils.startActivity(activity, ApplyRepairInfoActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_repair_info);
        HeadView titleHv = (HeadView) findViewById(R.id.repair_info_title_hv);
        titleHv.setSubjectText("申请维修");
        titleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode typeMode, View v) {
                RedirectUtils.finishActivity(getActivity());
            }
        });
        ReturnMerchantInfo merchant = JsonUtils.parse(getStringBundle("MERCHANT_JSON"), ReturnMerchantInfo.class);
        // When the parse yields null, the four labels keep their layout text and the screen still
        // opens.
        if (merchant != null) {
            ((TextView) findViewById(R.id.repair_merchant_name_tv)).setText(merchant.getMerchantName());
            ((TextView) findViewById(R.id.repair_merchant_address_tv)).setText(merchant.getReceiveAddress());
            ((TextView) findViewById(R.id.repair_merchant_contact_tv)).setText(merchant.getContact());
            ((TextView) findViewById(R.id.repair_merchant_phone_tv)).setText(merchant.getPhone());
        }
    }
}
