/*
 * Presents a compensation payment screen with goods details, amounts and a choice between two
 * payment methods. onCreate inflates the layout and binds the views. It then makes the header's
 * back icon finish the activity and makes the radio group swap the background images of the two
 * buttons. Clicks on the pay text view reach onViewClicked.
 */
package com.pelvivel.mibao.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.flows.FlowItemsView;
import com.pelvivel.mibao.R;

public class CompensatePayActivity extends BaseActivity {

    /**
     * Header whose return icon closes the screen.
     */
    @BindView(R.id.merchant_title_hv)
    HeadView merchantTitleHv;
    @BindView(R.id.goods_img_iv)
    ImageView goodsImgIv;
    @BindView(R.id.goods_name_tv)
    TextView goodsNameTv;
    @BindView(R.id.goods_price_tv)
    TextView goodsPriceTv;
    @BindView(R.id.goods_property_tv)
    FlowItemsView goodsPropertyTv;
    @BindView(R.id.compensate_money_tv)
    TextView compensateMoneyTv;
    @BindView(R.id.pay_status_tv)
    TextView payStatusTv;
    @BindView(R.id.compensate_time_tv)
    TextView compensateTimeTv;
    @BindView(R.id.over_money_tv)
    TextView overMoneyTv;
    @BindView(R.id.over_days_tv)
    TextView overDaysTv;
    @BindView(R.id.rent_money_tv)
    TextView rentMoneyTv;
    @BindView(R.id.alipay_rb)
    RadioButton alipayRb;
    @BindView(R.id.weixin_rb)
    RadioButton weixinRb;
    @BindView(R.id.pay_rg)
    RadioGroup payRg;
    @BindView(R.id.pay_compensate_tv)
    TextView payCompensateTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compensate_pay);
        ButterKnife.bind(this);
        // Listeners are attached only after bind, because they use the bound fields.
        initListeners();
    }

    private void initListeners(){
        merchantTitleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode headBackTypeMode, View view) {
                // Other back modes leave the screen open.
                if (headBackTypeMode == HeadView.HeadBackTypeMode.returnIcon){
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });

        // Each change gives the checked button the selected_ok image and the other button
        // check_not_selected, so only one appears selected; an id that matches neither button,
        // such as -1 when the group is cleared, changes nothing.
        payRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == alipayRb.getId()){
                    alipayRb.setBackgroundResource(R.mipmap.selected_ok);
                    weixinRb.setBackgroundResource(R.mipmap.check_not_selected);
                }else if (checkedId == weixinRb.getId()){
                    weixinRb.setBackgroundResource(R.mipmap.selected_ok);
                    alipayRb.setBackgroundResource(R.mipmap.check_not_selected);
                }
            }
        });
    }

    @OnClick(R.id.pay_compensate_tv)
    public void onViewClicked() {
    }
}
