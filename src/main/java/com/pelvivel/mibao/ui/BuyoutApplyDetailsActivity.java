/*
 * Shows the buyout details for one rental order and lets the user either call the merchant or send
 * a buyout request with a description of up to 200 characters. The order id comes in through the
 * ORDER_ID bundle entry, and initViews sends the details request while a loading dialog is shown.
 * The BuyoutApi callback fills the views and keeps the order in detail, which the two click
 * actions need. A submit that succeeds opens the success screen, and every completed request
 * closes the dialog. Each click is also reported to the click-tracking aspect.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.core.ObjectJudge;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.PixelUtils;
import com.cloud.core.utils.ToastUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.cloud.resources.flows.FlowItemsView;
import com.cloud.resources.flows.TagProperties;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.BuyoutApi;
import com.pelvivel.mibao.beans.ApiResponse;
import com.pelvivel.mibao.beans.OrderInfo2;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.KeyboardUtils;
import com.pelvivel.mibao.widgets.InputEditText;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BuyoutApplyDetailsActivity extends BaseActivity {

    //join point of onClick, reported to the click tracking aspect
    private static JoinPoint.StaticPart onClickJoinPoint = null;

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
    @BindView(R.id.goods_detais_item_ll)
    LinearLayout goodsDetaisItemLl;
    @BindView(R.id.goods_values_tv)
    TextView goodsValuesTv;
    @BindView(R.id.payed_rent_tv)
    TextView payedRentTv;
    @BindView(R.id.buyout_money_tv)
    TextView buyoutMoneyTv;
    @BindView(R.id.describe_details_et)
    InputEditText describeDetailsEt;
    @BindView(R.id.font_num_tv)
    TextView fontNumTv;//输入汉字相关
    @BindView(R.id.contact_merchant_tv)
    TextView contactMerchantTv;
    @BindView(R.id.true_buyout_tv)
    TextView trueBuyoutTv;

    /**
     * Null until the details response arrives, and until then both buttons do nothing.
     */
    private OrderInfo2 detail;
    /**
     * Created and shown in initViews, then dismissed by the callback's onRequestCompleted.
     */
    private LoadingDialog loadingDialog;

    static {
        // Runs after the null initializer of onClickJoinPoint, so the built join point is not
        // overwritten.
        initJoinPoints();
    }

    private void initViews() {
        merchantTitleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode typeMode, View v) {
                // Only the return-icon back type leaves the screen, and it also hides the keyboard
                // that the description field may have opened.
                if (typeMode == HeadView.HeadBackTypeMode.returnIcon) {
                    RedirectUtils.finishActivity(getActivity());
                    KeyboardUtils.hideSoftInput(getActivity(), getWindow().getDecorView());
                }
            }
        });

        loadingDialog = new LoadingDialog();
        // The dialog must exist before the request starts, since onRequestCompleted dismisses it
        // without a null check.
        loadingDialog.showDialog(getActivity(),"加载中。。。",null);
        // Reads the same ORDER_ID key that startBuyoutApplyDetailsActivity writes.
        detailsCallback.requestToBuyoutDetails(getActivity(), getLongBundle("ORDER_ID"));

        // Caps the description at 200 characters, and the watcher below counts against the same
        // limit.
        describeDetailsEt.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(200)});
        describeDetailsEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (describeDetailsEt.getText().length() <= 200) {
                    // The counter shows the characters left, so 150 typed characters shows "50字".
                    fontNumTv.setText(String.format("%d%s", 200 - charSequence.length(), "字"));
                } else {
                    // Text longer than 200 is cut back to its first 200 characters and a toast
                    // tells the user about the limit.
                    describeDetailsEt.setText(describeDetailsEt.getText().toString().substring(0, 200));
                    ToastUtils.showLong(getActivity(), "超过字数最高限制");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BuyoutApplyDetailsActivity.java", BuyoutApplyDetailsActivity.class);
        // Describes onClick(View) as a method-execution join point, which onClick sends to the
        // tracking aspect.
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvivel.mibao.ui.BuyoutApplyDetailsActivity", "android.view.View",
                        "view", "", "void"), 160);
    }

    /**
     * Opens this screen for one order, and the id travels in the bundle as ORDER_ID.
     */
    public static void startBuyoutApplyDetailsActivity(Activity _activity, long id) {
        Bundle bundles = new Bundle();
        bundles.putLong("ORDER_ID", id);
        RedirectUtils.startActivity(_activity, BuyoutApplyDetailsActivity.class, bundles);
    }

    @OnClick({R.id.contact_merchant_tv, R.id.true_buyout_tv})
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            // contact_merchant_tv and true_buyout_tv are the only two views bound to this method.
            switch (view.getId()) {
                case R.id.contact_merchant_tv:
                    if (detail != null) {
                        // Dials the contact number that came with the loaded order.
                        RedirectUtils.callTel(getActivity(), detail.getContactNumber());
                    }
                    break;
                case R.id.true_buyout_tv:
                    if (detail != null) {
                        // Sends the order id together with the current description text, even when
                        // that text is empty.
                        detailsCallback.requestTrueBuyoutDetails(getActivity(), detail.getId(), describeDetailsEt.getText().toString());
                    }
                    break;
                default:
                    break;
            }
        } finally {
            // Reports the click even when detail is still null and nothing else happened.
            ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buyout_apply_details);
        // ButterKnife fills the @BindView fields here, and initViews uses them straight after.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Built as the activity is constructed, so it is ready before onCreate calls initViews.
     */
    private BuyoutApi detailsCallback = new BuyoutApi() {
        /**
         * 买断详情反馈
         */
        @Override
        protected void onToBuyoutDetails(OrderInfo2 response) {
            super.onToBuyoutDetails(response);
            if (response != null && response.getData() != null) {
                // detail is read straight after this line, so an empty data payload is skipped above.
                detail = response.getData();
                // The image is loaded at a width of PixelUtils.dip2px(72), with shop_like_place as
                // the placeholder.
                String coverImg = CommonHelper.getRawImgUrlFormat(detail.getImage());
                GlideProcess.load(getActivity(), ImgRuleType.GeometricForWidth, coverImg, R.mipmap.shop_like_place, PixelUtils.dip2px(getActivity(), 72), 0, 0, goodsImgIv);
                goodsNameTv.setText(detail.getGoodsName());
                goodsPriceTv.setText(String.format("%s%s", "价值:", CommonHelper.toAmount(detail.getPrice())));
                goodsValuesTv.setText(CommonHelper.toAmount(detail.getPrice()));
                // The amount still owed is the price minus what has been paid, so a price of 3000
                // with 1200 paid shows 1800, and each amount is formatted with
                // CommonHelper.toAmount.
                buyoutMoneyTv.setText(CommonHelper.toAmount(detail.getPrice() - detail.getPaidAmount()));
                payedRentTv.setText(CommonHelper.toAmount(detail.getPaidAmount()));
                // Each goods standard becomes one tag in the flow view, using its name as the
                // text.
                if (!ObjectJudge.isNullOrEmpty(detail.getStandard())) {
                    for (OrderInfo2.GoodsStandard item : detail.getStandard()) {
                        TagProperties standardProperties = goodsPropertyTv.getDefaultTagProperties();
                        standardProperties.setText(item.getName());
                        goodsPropertyTv.addItem(standardProperties);
                    }
                }
            }
        }

        /**
         * 提交审核成功，跳转到成功页面
         */
        @Override
        protected void onTrueBuyoutDetails(ApiResponse response) {
            // Opens the success screen without reading the response or closing this one.
            RedirectUtils.startActivity(getActivity(), BuyoutApplySuccessActivity.class);
        }

        @Override
        protected void onRequestCompleted() {
            super.onRequestCompleted();
            // Called after each request, so it closes the loading dialog for both the details load
            // and the submit.
            loadingDialog.dismiss();
        }
    };


}
