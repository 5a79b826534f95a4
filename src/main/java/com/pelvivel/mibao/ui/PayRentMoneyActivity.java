/*
 * Shows what a user owes on a rental order and drives the payment for it. onCreate sends a details
 * request, and handlePayDetails fills the screen according to the order's state string; for first
 * and relet payments it also asks bonusPresenter for coupons. The coupon popup and the pay-method
 * popup write shared fields (bonusId, bonusPrice, useBonus, payType, disposablePayment, payPopup).
 * payClickListener later sends those fields in the request that matches the state. Each payment
 * response goes to the SDK for the chosen channel, and a reported success opens PaySuccessActivity
 * with the firstPay flag.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.EnvUtils;
import com.cloud.pay.result.PayHelper;
import com.cloud.pay.result.PayResult;
import com.cloud.pay.request.PayRequest;
import com.cloud.pay.weixin.WeixinPay;
import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.beans.FlagEvent;
import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.core.ObjectJudge;
import com.cloud.core.enums.DateFormatEnum;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.logger.Logger;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.okrx.ResultState;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.DateUtils;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.PathsUtils;
import com.cloud.core.utils.PixelUtils;
import com.cloud.core.utils.ToastUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.cloud.resources.flows.FlowItemsView;
import com.cloud.resources.flows.TagProperties;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.GoodsBonusAdapter;
import com.pelvivel.mibao.api.MibaoApi;
import com.pelvivel.mibao.api.ServiceRequests;
import com.pelvivel.mibao.credit.OrderState;
import com.pelvivel.mibao.beans.BonusListBean;
import com.pelvivel.mibao.beans.PayStatusInfo;
import com.pelvivel.mibao.beans.PayInfo;
import com.pelvivel.mibao.beans.GoodsNameHolder;
import com.pelvivel.mibao.beans.RentOrder2;
import com.pelvivel.mibao.beans.ApiResponse;
import com.pelvivel.mibao.config.MibaoConfigManager;
import com.pelvivel.mibao.config.ServerConfigManager;
import com.pelvivel.mibao.icons.IconTextView;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.widgets.ShadowLayoutView;
import com.jdpaysdk.author.JDPayAuthor;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ButterKnife binds the layout fields in onCreate before any request is sent, so the asynchronous
 * presenter handlers below can assume these views exist.
 */
public class PayRentMoneyActivity extends BaseActivity {
    @BindView(R.id.month_money_tv)
    TextView monthMoneyTv;
    @BindView(R.id.merchant_title_hv)
    HeadView merchantTitleHv;

    @BindView(R.id.pay_rent_name_tv)
    TextView payRentNameTv;
    @BindView(R.id.pay_rent_phone_tv)
    TextView payRentPhoneTv;
    @BindView(R.id.pay_rent_address_tv)
    TextView payRentAddressTv;
    @BindView(R.id.pay_rent_ll)
    LinearLayout payRentLl;
    @BindView(R.id.goods_name_tv)
    TextView goodsNameTv;
    @BindView(R.id.goods_price_tv)
    TextView goodsPriceTv;
    @BindView(R.id.goods_property_tv)
    FlowItemsView goodsPropertyTv;
    @BindView(R.id.goods_img_iv)
    ImageView goodsImgIv;
    @BindView(R.id.rent_money_tv)
    TextView rentMoneyTv;
    @BindView(R.id.bouns_money_tv)
    TextView bounsMoneyTv;
    @BindView(R.id.select_coupons_rl)
    RelativeLayout selectCouponsRl;
    @BindView(R.id.insurance_money_text)
    TextView insuranceMoneyText;
    @BindView(R.id.insurance_money_tv)
    TextView insuranceMoneyTv;
    @BindView(R.id.insurance_layout)
    RelativeLayout insuranceLayout;
    @BindView(R.id.real_pay_money_tv)
    TextView realPayMoneyTv;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.select_coupons_line)
    View selectCouponsLine;
    @BindView(R.id.fine_money_font_tv)
    TextView fineMoneyFontTv;
    @BindView(R.id.fine_money)
    TextView fineMoney;
    @BindView(R.id.fine_money_layout)
    RelativeLayout fineMoneyLayout;
    @BindView(R.id.rent_money_font_tv)
    TextView rentMoneyFontTv;
    @BindView(R.id.payment_days_tv)
    TextView paymentDaysTv;
    @BindView(R.id.pay_status_tv)
    TextView payStatusTv;
    @BindView(R.id.pay_first)
    LinearLayout payFirst;
    @BindView(R.id.pay_first_child_ll)
    LinearLayout payFirstChildLl;
    @BindView(R.id.over_days_tv)
    TextView overDaysTv;
    @BindView(R.id.over_money_tv)
    TextView overMoneyTv;
    @BindView(R.id.accounts_font_tv)
    TextView accountsFontTv;

    @BindView(R.id.service_protocol_tv)
    TextView serviceProtocolTv;
    @BindView(R.id.pay_money_details_tv)
    TextView payMoneyDetailsTv;
    @BindView(R.id.return_money_day_tv)
    TextView returnMoneyDayTv;
    @BindView(R.id.buyout_tip_font_tv)
    TextView buyoutTipFontTv;
    @BindView(R.id.buyout_money_details_view)
    View buyoutMoneyDetailsView;
    @BindView(R.id.buyout_view)
    View buyoutView;
    @BindView(R.id.status_rl)
    RelativeLayout statusRl;
    @BindView(R.id.bouns_style_tv)
    TextView bounsStyleTv;
    @BindView(R.id.pay_running_layout)
    LinearLayout payRunningLayout;

    @BindView(R.id.pay_running_layout1)
    RelativeLayout payRunningLayout1;

    @BindView(R.id.pay_running_overdue_layout2)
    RelativeLayout payRunningOverdueLayout2;
    @BindView(R.id.pay_running_overdue_layout1)
    RelativeLayout payRunningOverdueLayout1;
    @BindView(R.id.pay_month_money_line)
    View payMonthMoneyLine;
    @BindView(R.id.pay_month_money_layout)
    RelativeLayout payMonthMoneyLayout;

    @BindView(R.id.pay_running_text4)
    TextView payRunningText4;
    @BindView(R.id.pay_running_text3)
    TextView payRunningText3;
    @BindView(R.id.pay_running_text2)
    TextView payRunningText2;
    @BindView(R.id.pay_running_text1)
    TextView payRunningText1;
    @BindView(R.id.pay_running_text)
    TextView payRunningText;
    @BindView(R.id.order_des_tv)
    TextView orderDesTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.brands_tv)
    TextView brandsTv;
    @BindView(R.id.merchant_tv)
    TextView merchantTv;
    @BindView(R.id.order_name_tv)
    TextView orderNameTv;
    @BindView(R.id.order_info_bloom_ib)
    ImageButton orderInfoBloomIb;
    @BindView(R.id.specification_tv)
    TextView specificationTv;
    @BindView(R.id.tenancy_tv)
    TextView tenancyTv;
    @BindView(R.id.attr_info_ll)
    LinearLayout attrInfoLl;
    @BindView(R.id.tag_line_one_v)
    View tagLineOneV;
    @BindView(R.id.tag_line_two_v)
    View tagLineTwoV;
    @BindView(R.id.attr_des_ll)
    LinearLayout attrDesLl;
    @BindView(R.id.order_top_ll)
    RelativeLayout orderTopLl;
    @BindView(R.id.goods_detais_item_ll)
    LinearLayout goodsDetaisItemLl;

    /**
     * Whether the coupon last tapped in the coupon popup is selected. Each tap toggles it, the
     * confirm button reads it, and a SELECT_COUPON event may overwrite it.
     */
    private boolean useBonus=true;

    /**
     * Channel string sent to the server and used to pick the SDK: "alipay", "wxpay" or "jdpay".
     * Any other value takes the JD branch. Its default makes showPayDialog highlight the alipay
     * option first.
     */
    private String payType="alipay";
    /**
     * Order loaded by handlePayDetails. The click handlers, popups and event handlers all
     * dereference it, so they depend on the details request having succeeded.
     */
    private RentOrder2 orderDetail;
    /**
     * Coupon amount currently subtracted from the shown totals. It comes from the order's
     * preapplied coupon or the chosen coupon, and it is reset to 0 when a deselected coupon is
     * confirmed.
     */
    private int bonusPrice=0;
    /**
     * Set only in the pending_pay and relet branches. It makes payClickListener call orderPayment
     * instead of the state-specific requests.
     */
    private boolean isOrderPayment;
    /**
     * True after the user picks the one-off card in the pay popup and false after the installment
     * card. Only orderPayment sends it.
     */
    private boolean disposablePayment;
    /**
     * Shown before the details request and before each payment request; onRequestCompleted
     * dismisses it.
     */
    private LoadingDialog loadingDialog=new LoadingDialog();
    /**
     * Coupon id sent with payment requests; 0 means no coupon. It starts as the order's preapplied
     * coupon id, is replaced when a coupon is confirmed, and is cleared when a tap deselects the
     * coupon.
     */
    private long bonusId=0;
    /**
     * Copied from the order in handlePayDetails. It decides both the screen layout and which
     * request payClickListener sends.
     */
    private String orderState;
    private long orderId;
    /**
     * Set only in the pending_pay branch and forwarded to PaySuccessActivity under the key FIRST.
     */
    private boolean firstPay;//判断是不是首付款支付

    /**
     * Holds whichever popup opened last, either the coupon list or the pay method. The success
     * paths dismiss it through this reference, so opening a new popup replaces the reference to
     * the older one.
     */
    private PopupWindow payPopup;

    /**
     * Confirm button of the pay-method popup. It shows the loading dialog and then sends exactly
     * one request. orderPayment is chosen when isOrderPayment is set; otherwise the request
     * depends on orderState: buyout, return-overdue, compensate (two states), and requestPayment
     * for anything else, such as running bills. Only orderPayment carries disposablePayment, and
     * buyoutPayment carries no coupon id.
     */
    private View.OnClickListener payClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadingDialog.showDialog(PayRentMoneyActivity.this,"请稍候",null);
            if(isOrderPayment)
            {
                // bonusId is narrowed from long to int here and in the other coupon-carrying
                // branches.
                orderPresenter.orderPayment(getActivity(),payType,orderDetail.getId(),disposablePayment,(int)bonusId,"");
            }
            else if(TextUtils.equals(orderState,OrderState.PendingBuyoutPay.getValue()))
            {
                orderPresenter.buyoutPayment(getActivity(),payType,orderDetail.getId());
            }
            else if(TextUtils.equals(orderState,OrderState.ReturnOverdue.getValue()))
            {
                orderPresenter.requestReturnOverdue(getActivity(),orderDetail.getId(), (int) bonusId,payType);

            }else if(TextUtils.equals(orderState,OrderState.PendingUserCompensate.getValue())||
                    TextUtils.equals(orderState,OrderState.CompensateOverdue.getValue()))
            {
                orderPresenter.requestCompensatePay(getActivity(),orderDetail.getId(), (int) bonusId,payType);
            }else
                {
                orderPresenter.requestPayment(getActivity(),orderDetail.getId(), (int) bonusId,payType);
            }

        }
    };


    /**
     * Receives the result of the flow started by payWithAlipay. On success it dismisses any open
     * popup and opens the success screen with FIRST set to firstPay. A user close shows a toast,
     * and any other result is ignored.
     */
    private PayHelper payCallback=new PayHelper(getActivity()){
        @Override
        protected void onPayResult(PayResult result, String msg) {

            if(result== PayResult.PAY_SUCCESS)
            {
                Bundle bundle=new Bundle();
                bundle.putBoolean("FIRST",firstPay);
                if(payPopup!=null)
                {
                    payPopup.dismiss();
                }
                RedirectUtils.startActivity(getActivity(), PaySuccessActivity.class,bundle);


            }else if(result==PayResult.PAY_USER_CLOSE)
            {
                ToastUtils.showShort(PayRentMoneyActivity.this,"取消支付");
            }
        }
    };


    /**
     * Handles coupon selections posted under SELECT_COUPON. The position is read from the bundle
     * key POSTION and the check flag from IS_CHECK. The stored index is later used to preselect
     * and read an entry in the coupon list, so it has to be a valid position there. Exceptions are
     * logged and swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FlagEvent<Integer> event) {
        try {
            if (TextUtils.equals(event.getKey(), "SELECT_COUPON")) {

                Bundle bundle=event.getBundle();
                selectedCouponIndex=bundle.getInt("POSTION");
                useBonus=bundle.getBoolean("IS_CHECK");
            }

        } catch (Exception e) {
            Logger.L.error(e);
        }
    }

    /**
     * Handles WEI_XIN_PAY events, which carry the result of the flow started by payWithWeixin.
     * ERR_OK opens the success screen at once. ERR_COMM is not taken as final: the server is asked
     * for the bill's payment status. User cancel shows a toast, and any other code does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWeiXinPayThread(FlagEvent<BaseResp> event) {
        try {
            if (TextUtils.equals(event.getKey(), "WEI_XIN_PAY")) {

                BaseResp baseResp=event.getData();
                if(baseResp.errCode== BaseResp.ErrCode.ERR_OK)
                {
                    if(payPopup!=null)
                    {
                        payPopup.dismiss();
                    }
                    Bundle bundle=new Bundle();
                    bundle.putBoolean("FIRST",firstPay);
                    RedirectUtils.startActivity(getActivity(),PaySuccessActivity.class,bundle);

                }else if(baseResp.errCode== BaseResp.ErrCode.ERR_COMM)
                {
                    if(payPopup!=null)
                    {
                        payPopup.dismiss();
                    }
                    // The status query is keyed by the order id and the current bill stage. If the
                    // running-bill detail is absent, the resulting exception is caught and logged
                    // below, and no query is sent.
                    orderPresenter.requestPaymentStatus(getActivity(), orderDetail.getId(), orderDetail.getOrderBillPaymentDetailBean().getBillStage(), new OnSuccessfulListener<ApiResponse>() {
                        @Override
                        public void onSuccessful(ResultState resultState, ApiResponse data, String msg, Object array) {
                            // Only a Success result state leads to the success screen; any other
                            // state leaves the user on this page without a message.
                            if(resultState==ResultState.Success)
                            {
                                //支付成功
                                Bundle bundle=new Bundle();
                                bundle.putBoolean("FIRST",firstPay);
                                RedirectUtils.startActivity(getActivity(),PaySuccessActivity.class,bundle);
                            }
                        }
                    });

                }else if(baseResp.errCode== BaseResp.ErrCode.ERR_USER_CANCEL)
                {
                    ToastUtils.showShort(PayRentMoneyActivity.this,"取消支付");
                }
            }

        } catch (Exception e) {
            Logger.L.error(e);
        }
    }




    /**
     * Coupons returned by handleGoodsBonus. It stays null until that response arrives, and until
     * it holds at least one entry, taps on the coupon row are ignored.
     */
    private BonusListBean bonusList;

    /**
     * pay_tv opens the pay-method popup. The protocol text opens the agreement page under the
     * configured H5 base URL. The coupon row opens the coupon popup only when a non-empty coupon
     * list has arrived.
     */
    @OnClick({R.id.pay_tv,R.id.select_coupons_rl,R.id.service_protocol_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_tv:
                showPayDialog();
                break;
            case R.id.service_protocol_tv:
                // PathsUtils.combine joins the configured H5 base URL with the agreement route,
                // which passes isHideTitle=1 in its query string.
                H5WebViewActivity.startActivityForUrl(getActivity(), H5WebViewActivity.class, PathsUtils.combine(ServerConfigManager.getInstance().getBasicConfigBean().getH5Url(),"/#/tab/userAgreement?isHideTitle=1"), "", false, "", false, null);

                break;
            case R.id.select_coupons_rl:
                if(bonusList!=null&&bonusList.getData()!=null&&bonusList.getData().size()!=0)
                {
                    showBonusPopup(bonusList);
                }

                break;
            default:
                break;
        }
    }


    /**
     * Coupon request client. Its handler caches the list and writes the coupon label and the
     * payable total.
     */
    private MibaoApi bonusPresenter=new MibaoApi(){


        @Override
        protected void handleGoodsBonus(BonusListBean bean) {
             // The cached list is what the coupon row and the confirm button read later. The total
             // shown here is rent plus accident insurance, minus any preapplied coupon.
             bonusList=bean;
             // With no preapplied coupon, the label shows how many coupons are available and the
             // total is not reduced.
             if(orderDetail.getUserBonusPrice()==0)
             {
                 bounsMoneyTv.setText(String.format("您有%s张可用的优惠券",bonusList.getData().size()));
                 realPayMoneyTv.setText(CommonHelper.toAmount(orderDetail.getRent()+orderDetail.getAccidentInsurance()));
             }else if(orderDetail.getUserBonusPrice()==0&&bonusList.getData().size()==0)
            {
                bounsMoneyTv.setText("暂无现金折扣券");
                realPayMoneyTv.setText(CommonHelper.toAmount(orderDetail.getRent()+orderDetail.getAccidentInsurance()));
            }else
             {
                // Only a preapplied coupon sets bonusPrice here, so the pay popup's one-off and
                // original totals subtract it too.
                bonusPrice=orderDetail.getUserBonusPrice();
                bounsMoneyTv.setText(String.format("现金折扣券%s",CommonHelper.toAmount(orderDetail.getUserBonusPrice())));
                double actionPrice=orderDetail.getRent()+orderDetail.getAccidentInsurance();
                // The subtraction is clamped at zero. For example, rent 300 plus insurance 20 with
                // a 50 coupon shows 270, while a 400 coupon shows 0.
                if(actionPrice>bonusPrice)
                 {
                     realPayMoneyTv.setText(CommonHelper.toAmount(actionPrice-bonusPrice));
                 }
                 else
                 {
                     realPayMoneyTv.setText(CommonHelper.toAmount(0.0));
                 }
                }

        }
    };


    /**
     * Client for order details and all payment requests. Its handlers carry each response from the
     * details screen through to the SDK call, and onRequestCompleted closes the loading dialog
     * after each request.
     */
    private ServiceRequests orderPresenter=new ServiceRequests(){
        @Override
        protected void handlePayDetails(RentOrder2 order) {
            orderDetail=order.getData();
            if(orderDetail==null)
            {
                ToastUtils.showShort(PayRentMoneyActivity.this,"数据错误");
                RedirectUtils.finishActivity(PayRentMoneyActivity.this);
            }else
            {
                // Both fields must be in place before the pay button is usable: payClickListener
                // branches on orderState and sends bonusId.
                orderState=orderDetail.getState();
                bonusId=orderDetail.getUserBonusId();
                goodsNameTv.setText(orderDetail.getGoodsName());//初始化
                goodsPriceTv.setText(String.format("价值：%s",CommonHelper.toAmount(orderDetail.getPrice())));
                // Each specification entry becomes one tag, built from the flow view's default tag
                // properties with the entry's name as text.
                for(GoodsNameHolder holder:orderDetail.getSpecification())
                {
                    TagProperties properties=goodsPropertyTv.getDefaultTagProperties();
                    properties.setText(holder.getName());
                    goodsPropertyTv.addItem(properties);
                }
                // Converts 42 x 59 dp to pixels for the current screen and passes those sizes with
                // the image URL to the loader.
                GlideProcess.load(getActivity(),ImgRuleType.GeometricForWidth, CommonHelper.getRawImgUrlFormat(orderDetail.getImage()),PixelUtils.dip2px(getActivity(),42),PixelUtils.dip2px(getActivity(),59),0,goodsImgIv);
                rentMoneyTv.setText(CommonHelper.toAmount(orderDetail.getRent()));
                // Both overdue states relabel the pay button; the ReturnOverdue branch below sets
                // the same label again.
                if(orderState.equals(OrderState.ReturnOverdue.getValue())||orderState.equals(OrderState.RunningOverdue.getValue()))
                {
                    payTv.setText("支付违约金");
                }
               // First payment, the only branch that sets firstPay. Coupons are requested for the
               // goods with rent plus insurance as the amount, and the address, coupon and
               // insurance rows are shown.
               if(orderState.equals("pending_pay"))
                {
                    isOrderPayment=true;
                    firstPay=true;
                    bonusPresenter.requestGoodsBonus(getActivity(),orderDetail.getGoodsId(),orderDetail.getRent()+orderDetail.getAccidentInsurance());

                    payFirst.setVisibility(View.VISIBLE);
                    payRentNameTv.setText(orderDetail.getContact());
                    payRentPhoneTv.setText(orderDetail.getPhone());
                    payRentAddressTv.setText(orderDetail.getReceiveAddress());
                    selectCouponsRl.setVisibility(View.VISIBLE);
                    selectCouponsLine.setVisibility(View.VISIBLE);
                    insuranceLayout.setVisibility(View.VISIBLE);
                    insuranceMoneyTv.setText(CommonHelper.toAmount(orderDetail.getAccidentInsurance()));
               }
                else if(orderState.equals("running")||TextUtils.equals(orderState,OrderState.RunningOverdue.getValue()))
                {
                   payRunningLayout.setVisibility(View.VISIBLE);
                    paymentDaysTv.setText(orderDetail.getOrderBillPaymentDetailBean().getBillStage());
                   // A bill state of waiting is shown with a fixed label; any other state string
                   // is shown as received.
                   if(TextUtils.equals("waiting",orderDetail.getOrderBillPaymentDetailBean().getStateStr()))
                   {
                       payStatusTv.setText("待支付");
                   }else{
                       payStatusTv.setText(orderDetail.getOrderBillPaymentDetailBean().getStateStr());

                   }

                   monthMoneyTv.setText(CommonHelper.toAmount(order.getData().getRent()));
                   returnMoneyDayTv.setText(DateUtils.getDate(DateFormatEnum.YYYYMMDD,orderDetail.getOrderBillPaymentDetailBean().getPaymentTime()));
                   // The overdue-days row appears only when the delay is non-zero, and the penalty
                   // row only when the delay amount is non-zero.
                   if(orderDetail.getOrderBillPaymentDetailBean().getDelayDay()==0)
                   {
                        payRunningOverdueLayout1.setVisibility(View.GONE);
                   }else
                       {
                           payRunningOverdueLayout1.setVisibility(View.VISIBLE);
                       }

                   overDaysTv.setText(String.format("%s天",orderDetail.getOrderBillPaymentDetailBean().getDelayDay()));

                   if(orderDetail.getOrderBillPaymentDetailBean().getDelayAmount()==0)
                   {
                       payRunningOverdueLayout2.setVisibility(View.GONE);
                   }else
                   {
                       payRunningOverdueLayout2.setVisibility(View.VISIBLE);

                   }
                   overMoneyTv.setText(CommonHelper.toAmount(orderDetail.getOrderBillPaymentDetailBean().getDelayAmount()));
                   // The insurance row is reused as the penalty row: it is relabelled, filled with
                   // the delay amount and hidden when that amount is zero.
                   insuranceLayout.setVisibility(orderDetail.getOrderBillPaymentDetailBean().getDelayAmount()==0?View.GONE:View.VISIBLE);
                   insuranceMoneyText.setText("逾期罚款");
                   insuranceMoneyTv.setText(CommonHelper.toAmount(orderDetail.getOrderBillPaymentDetailBean().getDelayAmount()));
                   realPayMoneyTv.setText(CommonHelper.toAmount(orderDetail.getOrderBillPaymentDetailBean().getDelayAmount()+orderDetail.getRent()));
               }else if(orderState.equals("pending_user_compensate"))
                {
                    payRunningLayout.setVisibility(View.VISIBLE);
                    merchantTitleHv.setSubjectText("赔偿支付");
                    payRunningText.setText("金额明细");
                    payRunningText1.setText("价值");
                    payRunningText2.setText("赔偿金额");
                    payRunningText3.setText("赔偿时间");
                    payRunningLayout1.setVisibility(View.GONE);
                    payMonthMoneyLayout.setVisibility(View.GONE);
                    payMonthMoneyLine.setVisibility(View.GONE);
                    paymentDaysTv.setText(CommonHelper.toAmount(orderDetail.getOrderCompensatePaymentDetailBean().getPrice()));
                    payStatusTv.setText(CommonHelper.toAmount(orderDetail.getOrderCompensatePaymentDetailBean().getCompensateAmount()));
                    long creatTime=orderDetail.getOrderCompensatePaymentDetailBean().getCompensateTime();
                    // A compensation time of 0 is shown as a dash instead of being formatted as a
                    // date.
                    if(creatTime!=0)
                    {
                        monthMoneyTv.setText(DateUtils.getDate(DateFormatEnum.YYYYMMDD,creatTime));
                    }else
                    {
                        monthMoneyTv.setText("-");

                    }
                    payRunningOverdueLayout1.setVisibility(orderDetail.getOrderCompensatePaymentDetailBean().getDelayDay()==0?View.GONE:View.VISIBLE);

                    overDaysTv.setText(String.format("%s天",orderDetail.getOrderCompensatePaymentDetailBean().getDelayDay()));


                    payRunningOverdueLayout2.setVisibility(orderDetail.getOrderCompensatePaymentDetailBean().getDelayAmount()==0?View.GONE:View.VISIBLE);
                    overMoneyTv.setText(CommonHelper.toAmount(orderDetail.getOrderCompensatePaymentDetailBean().getDelayAmount()));
                    // The total is the compensation plus the delay amount; for example, 500 and 25
                    // give 525.
                    realPayMoneyTv.setText(CommonHelper.toAmount(orderDetail.getOrderCompensatePaymentDetailBean().getCompensateAmount()+orderDetail.getOrderCompensatePaymentDetailBean().getDelayAmount()));
                }else if (orderState.equals(OrderState.PendingBuyoutPay.getValue()))
                {
                    payMonthMoneyLayout.setVisibility(View.VISIBLE);
                    payMoneyDetailsTv.setVisibility(View.VISIBLE);
                    buyoutMoneyDetailsView.setVisibility(View.VISIBLE);
                    rentMoneyFontTv.setText("价值");
                    rentMoneyTv.setText(CommonHelper.toAmount(orderDetail.getPrice()));
                    insuranceLayout.setVisibility(View.VISIBLE);
                    insuranceMoneyText.setText("买断金额");
                    fineMoneyFontTv.setText("申请时间");
                    insuranceMoneyTv.setText(CommonHelper.toAmount(orderDetail.getOrderBuyoutPaymentDetailBean().getBuyoutMoney()));
                    fineMoneyLayout.setVisibility(View.VISIBLE);
                    // A creation time of 0 is shown as a dash instead of a formatted date and
                    // time.
                    if(orderDetail.getOrderBuyoutPaymentDetailBean().getCreateTime()==0)
                    {
                        fineMoney.setText("-");

                    }else
                        {
                            fineMoney.setText(DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS,orderDetail.getOrderBuyoutPaymentDetailBean().getCreateTime()));

                        }

                    fineMoney.setTextColor(getResources().getColor(R.color.color_333333));
                    realPayMoneyTv.setText(CommonHelper.toAmount(orderDetail.getOrderBuyoutPaymentDetailBean().getBuyoutMoney()));
                    buyoutView.setVisibility(View.GONE);
                   }else if(orderState.equals(OrderState.ReturnOverdue.getValue()))
                    {
                        orderTopLl.setVisibility(View.VISIBLE);
                        goodsDetaisItemLl.setVisibility(View.GONE);
                        payRunningLayout.setVisibility(View.VISIBLE);
                        payRunningLayout1.setVisibility(View.VISIBLE);
                        // The monthly row is made visible and then hidden two lines later, so it
                        // ends hidden.
                        payMonthMoneyLayout.setVisibility(View.VISIBLE);
                        payMonthMoneyLine.setVisibility(View.VISIBLE);
                        payMonthMoneyLayout.setVisibility(View.GONE);
                        payMonthMoneyLine.setVisibility(View.GONE);
                        merchantTitleHv.setSubjectText("订单详情");
                        payRunningText.setText("逾期信息");
                        payRunningText1.setText("逾期状态");
                        payRunningText2.setText("支付状态");
                        payRunningText3.setText("商品价值");
                        payRunningText4.setText("到期日期");
                        merchantTitleHv.setSubjectText("订单详情");
                        payStatusTv.setText("待支付");
                        payTv.setText("支付违约金");
                        orderNameTv.setText(orderDetail.getGoodsName());
                        statusTv.setText(orderDetail.getOrderReturnPaymentDetailBean().getStateStr());
                        orderDesTv.setText(orderDetail.getDescription());
                        paymentDaysTv.setText(orderDetail.getOrderReturnPaymentDetailBean().getStateStr());
                        monthMoneyTv.setText(CommonHelper.toAmount(orderDetail.getOrderReturnPaymentDetailBean().getPrice()));
                        returnMoneyDayTv.setText(DateUtils.getDate(DateFormatEnum.YYYYMMDD,orderDetail.getOrderReturnPaymentDetailBean().getReturnExpireTime()));
                        overDaysTv.setText(String.format("%s天",orderDetail.getOrderReturnPaymentDetailBean().getDelayDay()));
                        overMoneyTv.setText(CommonHelper.toAmount(orderDetail.getOrderReturnPaymentDetailBean().getDelayAmount()));
                        realPayMoneyTv.setText(CommonHelper.toAmount(orderDetail.getOrderReturnPaymentDetailBean().getDelayAmount()));
                        merchantTv.setText(orderDetail.getMerchantName());
                        brandsTv.setText(orderDetail.getBrandName());
                        // Specification names are joined with slashes and the trailing slash is
                        // cut off, so names A and B give A/B. An empty or null list leaves the
                        // view untouched.
                        List<GoodsNameHolder> goodsNameHolders=orderDetail.getSpecification();
                        if(!ObjectJudge.isNullOrEmpty(goodsNameHolders))
                        {
                            StringBuffer specificationBuffer=new StringBuffer();
                            for(GoodsNameHolder holder:goodsNameHolders){
                                specificationBuffer.append(String.format("%s/",holder.getName()));
                            }
                            if(specificationBuffer.length()>0)
                            {
                                specificationTv.setText(specificationBuffer.substring(0,specificationBuffer.length()-1));

                            }
                        }

                        tenancyTv.setText(CommonHelper.toAmount(ConvertUtils.toDouble(orderDetail.getRent())));
                    }else if(orderState.equals(OrderState.PendingReletPay.getValue()))
                    {
                        isOrderPayment=true;
                        bonusPresenter.requestGoodsBonus(getActivity(),orderDetail.getGoodsId(),orderDetail.getRent()+orderDetail.getAccidentInsurance());
                        payRentNameTv.setText(orderDetail.getContact());
                        payRentPhoneTv.setText(orderDetail.getPhone());
                        payRentAddressTv.setText(orderDetail.getReceiveAddress());
                        selectCouponsRl.setVisibility(View.VISIBLE);
                        selectCouponsLine.setVisibility(View.VISIBLE);
                        insuranceLayout.setVisibility(View.VISIBLE);
                        payFirst.setVisibility(View.VISIBLE);
                        payFirstChildLl.setVisibility(View.GONE);
                        insuranceMoneyTv.setText(CommonHelper.toAmount(orderDetail.getAccidentInsurance()));
                    }
                // Runs after every state branch, so a store order hides that child block in every
                // state, including the first payment.
                if(orderDetail.isStore())
                {
                    payFirstChildLl.setVisibility(View.GONE);
                }
            }
        }

        // Response to orderPayment. Code 4032 starts a bestSign request, and only a 200 reply
        // resends orderPayment with the same channel, payment mode and coupon; any other reply
        // shows its message. Any other code is parsed as PayInfo. A zero-dollar order skips the
        // SDK and opens the success screen; a null parse result does nothing.
        @Override
        protected void handleOrderPayment(ApiResponse response) {
            if(response.getCode().equals("4032"))
            {
                // Reopens the loading dialog for the bestSign round trip and the payment request
                // that may follow it.
                loadingDialog.showDialog(getActivity(),"请稍候",null);
                orderPresenter.bestSign(getActivity(), orderDetail.getId(), new OnSuccessfulListener<ApiResponse>() {
                    @Override
                    public void onSuccessful(ApiResponse data, String msg) {
                        super.onSuccessful(data, msg);
                        if(TextUtils.equals(data.getCode(),"200"))
                        {
                            orderPresenter.orderPayment(getActivity(),payType,orderDetail.getId(),disposablePayment,(int)bonusId,"");
                        }else
                        {
                            ToastUtils.showLong(getActivity(),data.getMessage());
                        }
                    }
                });
            }else
            {
                PayInfo payInfo=JsonUtils.parse(JsonUtils.toStr(response.getData()),PayInfo.class);
                if(payInfo!=null)
                {
                    if(!payInfo.isZeroDollarRent())
                    {
                        if(TextUtils.equals(payType,"alipay"))
                        {
                            // The alipay channel receives the raw data cast to a String, while the
                            // other channels read fields from the parsed PayInfo.
                            payWithAlipay((String) response.getData());
                        }else if(TextUtils.equals(payType,"wxpay"))
                        {
                            payWithWeixin(payInfo);
                        }else
                            {
                                payWithJdPay(payInfo);
                            }

                    }else
                        {
                        Bundle bundle=new Bundle();
                        bundle.putBoolean("FIRST",firstPay);
                        if(payPopup!=null)
                        {
                            payPopup.dismiss();
                        }
                        RedirectUtils.startActivity(getActivity(), PaySuccessActivity.class,bundle);//0元租
                    }
                }

            }
        }

        // Same dispatch as the non-4032 path of handleOrderPayment, with no signing retry.
        @Override
        protected void handleBuyoutPayment(ApiResponse response) {
            super.handleBuyoutPayment(response);
            PayInfo payInfo=JsonUtils.parse(JsonUtils.toStr(response.getData()),PayInfo.class);
            if(payInfo!=null)
            {
                if(!payInfo.isZeroDollarRent())
                {
                    if(TextUtils.equals(payType,"alipay"))
                    {
                        payWithAlipay((String) response.getData());
                    }else if(TextUtils.equals(payType,"wxpay"))
                    {
                        payWithWeixin(payInfo);
                    }else
                    {
                        payWithJdPay(payInfo);
                    }
                }else
                {
                    Bundle bundle=new Bundle();
                    bundle.putBoolean("FIRST",firstPay);
                    if(payPopup!=null)
                    {
                        payPopup.dismiss();
                    }
                    RedirectUtils.startActivity(getActivity(), PaySuccessActivity.class,bundle);//0元租
                }
            }
        }

        // Compensation responses get no zero-dollar check and are passed straight to the chosen
        // channel. A PayInfo that fails to parse is reported as an error toast by payWithWeixin or
        // payWithJdPay.
        @Override
        protected void handleCompensatePay(ApiResponse response) {
            super.handleCompensatePay(response);
            if(TextUtils.equals(payType,"alipay"))
            {
                payWithAlipay((String) response.getData());
            }else if(TextUtils.equals(payType,"wxpay"))
            {
                payWithWeixin(JsonUtils.parse(JsonUtils.toStr(response.getData()),PayInfo.class));
            }else
            {
                payWithJdPay(JsonUtils.parse(JsonUtils.toStr(response.getData()),PayInfo.class));
            }
        }

        // Runs after each request sent through this client and closes the dialog opened before it.
        @Override
        protected void onRequestCompleted() {
            super.onRequestCompleted();
            loadingDialog.dismiss();
        }
    };

    /**
     * Starts JD payment with the server's order id and sign. The outcome returns through
     * onActivityResult. A null PayInfo shows an error toast instead.
     */
    private void payWithJdPay(PayInfo payInfo) {
        if(payInfo==null)
        {
            ToastUtils.showShort(PayRentMoneyActivity.this,"支付信息请求错误");
        }else
            {
                JDPayAuthor jdPay=new JDPayAuthor();
                jdPay.author(PayRentMoneyActivity.this,payInfo.getJdOrderId(),"YOUR_JD_MERCHANT_NO","YOUR_JD_APP_ID",payInfo.getSign(),"");
        }
    }

    /**
     * Position of the coupon highlighted in the coupon popup. It persists between openings, so the
     * list reopens on the same entry, and the confirm button reads the coupon at this position.
     */
    private int selectedCouponIndex;

    /**
     * Copies the server's prepay fields one-to-one into a PayRequest and hands it to WeixinPay.
     * The outcome arrives later as a WEI_XIN_PAY event. The popup is dismissed right after the
     * payment is launched.
     */
    private void payWithWeixin(PayInfo payInfo) {
        if(payInfo==null)
        {
            ToastUtils.showShort(PayRentMoneyActivity.this,"支付信息请求错误");
        }else
        {
            PayRequest payRequest=new PayRequest();
            payRequest.setAppid(payInfo.getAppid());
            payRequest.setNoncestr(payInfo.getNoncestr());
            payRequest.setPackageValue(payInfo.getPackageValue());
            payRequest.setPartnerid(payInfo.getPartnerid());
            payRequest.setSign(payInfo.getSign());
            payRequest.setTimestamp(payInfo.getTimestamp());
            payRequest.setPrepayid(payInfo.getPrepayid());
            WeixinPay weixinPay=new WeixinPay(getActivity(),payInfo.getAppid());
            weixinPay.payOrder(payRequest);
            payPopup.dismiss();

        }
    }

    /**
     * Null or empty params show an error toast. Otherwise PayHelper runs the payment and reports
     * to payCallback.
     */
    private void payWithAlipay(String payParams) {
        if(TextUtils.isEmpty(payParams))
        {
            ToastUtils.showShort(PayRentMoneyActivity.this,"支付信息请求错误");
        }else
        {
            payCallback.payOrder(payParams);
        }

    }


    /**
     * Every tapped position is appended and never removed. Because the current position is
     * appended just before the loop, the loop body runs at least once for it, and each repeat
     * applies the same state.
     */
    List<Integer> selectedPositions=new ArrayList<>();
    /**
     * Opens the coupon list as a bottom popup 485 dp high and dims the window to half opacity
     * until it is dismissed. Taps toggle a coupon and preview the total; the confirm button
     * commits bonusId, the label and the total, then closes the popup. The list must be non-null
     * for anything to show.
     */
    private void showBonusPopup(final BonusListBean bonusList)
    {
        if(bonusList.getData()!=null)
        {
            final GoodsBonusPWView bonusPopup=new GoodsBonusPWView();
            bonusPopup.getContentview().setFocusable(true);
            bonusPopup.getContentview().setFocusableInTouchMode(true);
            payPopup=new PopupWindow(bonusPopup.getContentview(),ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            payPopup.setFocusable(true);
            payPopup.setOutsideTouchable(true);
            payPopup.setHeight(PixelUtils.dip2px(getActivity(),485));
            setBackgroundAlpha(0.5f);
            payPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);

                }
            });

            GoodsBonusAdapter adapter=new GoodsBonusAdapter(getActivity(),bonusList.getData());
            bonusPopup.discountCouponLv.setAdapter(adapter);
            // Scrolls to and checks the previously chosen coupon, so that index must be in range
            // for this list.
            bonusPopup.discountCouponLv.setSelection(selectedCouponIndex);
            bonusPopup.discountCouponLv.setItemChecked(selectedCouponIndex,true);
            // 奇数次点击选中，偶数次点击取消选中
            final int[] clickCount = {0};
            bonusPopup.discountCouponLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                      if(position!=selectedCouponIndex)
                      {
                          clickCount[0]=0;
                      }
                      selectedCouponIndex=position;
                      selectedPositions.add(position);
                      clickCount[0]++;
                      for (int selectedPosition : selectedPositions) {
                          if(selectedCouponIndex==selectedPosition)
                          {

                            // A deselect clears bonusId at once. The label and total are restored
                            // only when the confirm button runs with useBonus false.
                            if(clickCount[0] % 2 == 0){
                                useBonus=false;
                                bonusPopup.discountCouponLv.setItemChecked(selectedCouponIndex,false);
                                bonusId=0;

                            }else
                            {
                                useBonus=true;
                                bonusPopup.discountCouponLv.setItemChecked(selectedCouponIndex,true);

                                // A select previews the label and the reduced total before
                                // confirmation. bonusId is not set until the confirm button is
                                // pressed.
                                bounsMoneyTv.setText(String.format("现金折扣券%s", CommonHelper.toAmount(bonusList.getData().get(position).getPrice())));
                                bonusPrice=bonusList.getData().get(position).getPrice();
                                double actionPrice=orderDetail.getRent()+orderDetail.getAccidentInsurance();
                                if(actionPrice>bonusPrice)
                                {
                                    realPayMoneyTv.setText(CommonHelper.toAmount(actionPrice-bonusPrice));
                                }
                                else
                                {
                                    realPayMoneyTv.setText(CommonHelper.toAmount(0.0));
                                }

                            }
                          }
                      }

                }
            });

            bonusPopup.useDiscountTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Confirming a selection stores the coupon's id, type label and price, then
                    // recomputes rent plus insurance minus the coupon, never below zero. For
                    // example, rent 300, insurance 20 and a 50 coupon show 270.
                    if(useBonus)
                    {
                        bonusId=bonusList.getData().get(selectedCouponIndex).getId();

                        bounsStyleTv.setText(bonusList.getData().get(selectedCouponIndex).getBonusModelTypeStr());
                        bounsMoneyTv.setText(CommonHelper.toAmount(bonusList.getData().get(selectedCouponIndex).getPrice()));
                        bonusPrice=bonusList.getData().get(selectedCouponIndex).getPrice();
                        double actionPrice=orderDetail.getRent()+orderDetail.getAccidentInsurance();
                        if(actionPrice>bonusPrice)
                        {
                            realPayMoneyTv.setText(CommonHelper.toAmount(actionPrice-bonusPrice));
                        }
                        else
                        {
                            realPayMoneyTv.setText(CommonHelper.toAmount(0.0));
                        }


                    }
                    else
                    {
                        //不选中的时候都是走原价
                        bonusPrice=0;
                        // The label falls back to the coupon count or the preapplied coupon text,
                        // while the total is set to the full rent plus insurance in every case.
                        if(orderDetail.getUserBonusPrice()==0)
                        {
                            bounsMoneyTv.setText(String.format("您有%s张可用的优惠券",PayRentMoneyActivity.this.bonusList.getData().size()));
                        }else if(orderDetail.getUserBonusPrice()==0&&PayRentMoneyActivity.this.bonusList.getData().size()==0)
                        {
                            bounsMoneyTv.setText("暂无现金折扣券");
                        }else
                        {
                        bounsMoneyTv.setText(String.format("现金折扣券%s",CommonHelper.toAmount(orderDetail.getUserBonusPrice())));

                        }
                        realPayMoneyTv.setText(CommonHelper.toAmount(orderDetail.getRent()+orderDetail.getAccidentInsurance()));

                    }

                    payPopup.dismiss();

                }
            });
            // Anchored to the bottom of the main pay layout.
            payPopup.showAtLocation(payRentLl, Gravity.BOTTOM, 0,0);
        }
    }

    /**
     * Inflates the coupon popup layout and binds its list and confirm button. A new instance is
     * built each time the popup opens.
     */
    class GoodsBonusPWView {
        private final View contentView;
        @BindView(R.id.discount_coupon_lv)
        ListView discountCouponLv;
        @BindView(R.id.use_discount_tv)
        TextView useDiscountTv;
        public GoodsBonusPWView()
        {
            this.contentView =((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.discount_coupon_layout,null);
            ButterKnife.bind(this,this.contentView);
        }

        public View getContentview() {
            return contentView;
        }
    }


    /**
     * Builds the pay-method popup. The radio group sets payType, the confirm button triggers
     * payClickListener, and the one-off versus installment choice appears only when the order
     * enables one-off payment.
     */
    private void showPayDialog(){


       final PayStypeHolderView payStyleView=new PayStypeHolderView();
       payStyleView.getContentview().setFocusable(true);
       payStyleView.getContentview().setFocusableInTouchMode(true);

       payPopup=new PopupWindow(payStyleView.getContentview(),ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
       payPopup.setFocusable(true);
       payPopup.setOutsideTouchable(true);
       // Dismissing the popup restores the full window alpha that was halved below.
       payPopup.setBackgroundDrawable(new ColorDrawable());
       setBackgroundAlpha(0.5f);
       String payMoney=realPayMoneyTv.getText().toString();
       // The displayed total without its final character is converted to a double and shown
       // without a currency symbol, so realPayMoneyTv must already hold an amount.
       payStyleView.payMoneyTv.setText(CommonHelper.toNoSymbolOriginalAmount(ConvertUtils.toDouble(payMoney.substring(0,payMoney.length()-1))));
       // The highlighted option follows the last chosen payType, so reopening the popup keeps the
       // previous channel.
       if(TextUtils.equals(payType,"alipay"))
       {
           selectAlipayStyle(payStyleView);
       }else if(TextUtils.equals(payType,"wxpay"))
       {
           selectWeixinStyle(payStyleView);
           
       }else
           {
               selectJdStyle(payStyleView);
        }

        if(orderDetail.isDisposablePaymentEnabled()){

            showInstallmentInfo(payStyleView);
        }else{

            payStyleView.showPayStyleLl.setVisibility(View.GONE);
            payStyleView.showPayStyleTv.setVisibility(View.GONE);
        }

       // The background images are swapped along with payType because the radio buttons show their
       // checked look through background images.
       payStyleView.payRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(RadioGroup group, int checkedId) {
               if(checkedId==payStyleView.alipayRb.getId())
               {
                   selectAlipayStyle(payStyleView);
                   payType="alipay";
               }
               else if(checkedId==payStyleView.weixinRb.getId())
               {
                   selectWeixinStyle(payStyleView);
                   payType="wxpay";

               }else if(checkedId==payStyleView.jdRb.getId())
               {
                   selectJdStyle(payStyleView);
                   payType="jdpay";
               }
           }
       });

        payStyleView.trueOrderPayTv.setOnClickListener(payClickListener);

        payPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);

            }
        });

        payPopup.showAtLocation(payRentLl, Gravity.BOTTOM, 0,0);

   }


   /**
    * Fills the one-off versus installment block. The installment amount repeats the current
    * displayed total. The discount value is divided by ten: 95 shows 9.5 and 100 hides the label.
    * The one-off total and the original total both subtract bonusPrice, clamped at zero: one-off
    * 3000, total rent 3600 and a 50 coupon give 2950 and 3550.
    */
   private void showInstallmentInfo(final PayStypeHolderView view){

       view.showPayStyleLl.setVisibility(View.VISIBLE);
       view.showPayStyleTv.setVisibility(View.VISIBLE);

       String payMoney=realPayMoneyTv.getText().toString();
       view.installmentPayMoneyTv.setText(CommonHelper.toNoSymbolOriginalAmount(ConvertUtils.toDouble(payMoney.substring(0,payMoney.length()-1))));
       if(orderDetail.getDisposablePaymentDiscount()/10.0!=10.0){

           view.discountMoneyTv.setText(String.format("%s折",orderDetail.getDisposablePaymentDiscount()/10.0));
       }else{

           view.discountMoneyTv.setVisibility(View.GONE);
       }

       if(orderDetail.getDisposablePaymentTotalAmount()-bonusPrice>0){

           view.allPayMoneyTv.setText(CommonHelper.toNoSymbolAmount(orderDetail.getDisposablePaymentTotalAmount()-bonusPrice));
       }else{

           view.allPayMoneyTv.setText(CommonHelper.toNoSymbolAmount(0.0));
       }

       // setFlags replaces the paint's whole flag set with strike-through instead of adding it to
       // the existing flags.
       view.originalCostTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
       if(orderDetail.getTotalRent()-bonusPrice>0){

           view.originalCostTv.setText(CommonHelper.toAmount(orderDetail.getTotalRent()-bonusPrice));
       }else{

           view.originalCostTv.setText(CommonHelper.toAmount(0.0));
       }
   }
    /**
     * Each of the three select methods gives one option the selected image and the other two the
     * unselected image. They change only visuals; the caller sets payType.
     */
    private void selectAlipayStyle(PayStypeHolderView view) {
       view.alipayRb.setBackgroundResource(R.mipmap.selected_ok);
       view.weixinRb.setBackgroundResource(R.mipmap.check_not_selected);
        view.jdRb.setBackgroundResource(R.mipmap.check_not_selected);
    }

    private void selectWeixinStyle(PayStypeHolderView view) {
        view.weixinRb.setBackgroundResource(R.mipmap.selected_ok);
        view.alipayRb.setBackgroundResource(R.mipmap.check_not_selected);
        view.jdRb.setBackgroundResource(R.mipmap.check_not_selected);
    }
    private void selectJdStyle(PayStypeHolderView view) {
        view.weixinRb.setBackgroundResource(R.mipmap.check_not_selected);
        view.alipayRb.setBackgroundResource(R.mipmap.check_not_selected);
        view.jdRb.setBackgroundResource(R.mipmap.selected_ok);
    }
    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha)
    {
        // Changes the alpha of the whole activity window. Each popup sets 0.5 when it opens and 1
        // when it is dismissed.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }
    /**
     * Inflates and binds the pay-method popup. Its click handler switches between installment and
     * one-off payment, restyles both cards, rewrites payMoneyTv and sets the activity's
     * disposablePayment.
     */
    class PayStypeHolderView{
        private final View contentView;
        @BindView(R.id.pay_money_tv)
        TextView payMoneyTv;
        @BindView(R.id.alipay_rb)
        RadioButton alipayRb;
        @BindView(R.id.weixin_rb)
        RadioButton weixinRb;
        @BindView(R.id.jd_rb)
        RadioButton jdRb;
        @BindView(R.id.pay_rg)
        RadioGroup payRg;
        @BindView(R.id.true_order_pay_tv)
        TextView trueOrderPayTv;
        @BindView(R.id.show_pay_style_ll)
        LinearLayout showPayStyleLl;
        @BindView(R.id.show_pay_style_all_tv)
        TextView showPayStyleAllTv;
        @BindView(R.id.installment_pay_money_tv)
        TextView installmentPayMoneyTv;
        @BindView(R.id.discount_money_tv)
        TextView discountMoneyTv;
        @BindView(R.id.installment_pay_view)
        View installmentPayView;
        @BindView(R.id.installment_pay_itv)
        IconTextView installmentPayItv;
        @BindView(R.id.installment_pay_symbol_tv)
        TextView installmentPaySymbolTv;
        @BindView(R.id.installment_pay_slv)
        ShadowLayoutView installmentPaySlv;
        @BindView(R.id.installment_pay_fl)
        FrameLayout installmentPayFl;
        @BindView(R.id.all_pay_view)
        View allPayView;
        @BindView(R.id.all_pay_itv)
        IconTextView allPayItv;
        @BindView(R.id.all_pay_money_tv)
        TextView allPayMoneyTv;
        @BindView(R.id.all_pay_symbol_tv)
        TextView allPaySymbolTv;
        @BindView(R.id.all_pay_slv)
        ShadowLayoutView allPaySlv;
        @BindView(R.id.all_pay_fl)
        FrameLayout allPayFl;
        @BindView(R.id.show_pay_style_tv)
        TextView showPayStyleTv;
        @BindView(R.id.original_cost_tv)
        TextView originalCostTv;
        @BindView(R.id.textView2)
        TextView textView2;

        public PayStypeHolderView()
        {
            this.contentView =((LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pay_stype_layout,null);
            ButterKnife.bind(this,this.contentView);
        }

        public View getContentview() {
            return contentView;
        }

        @OnClick({R.id.all_pay_fl, R.id.installment_pay_fl})
        public void onClick(View view) {
            switch (view.getId()) {
                // Installment mode highlights the installment card, shows the current displayed
                // total as the amount, and clears disposablePayment.
                case R.id.installment_pay_fl:
                    installmentPayItv.setVisibility(View.VISIBLE);
                    allPayItv.setVisibility(View.GONE);

                    showPayStyleAllTv.setVisibility(View.INVISIBLE);

                    installmentPayMoneyTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_041d29));
                    installmentPaySymbolTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_041d29));

                    allPayMoneyTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_9b9b9b));
                    allPaySymbolTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_9b9b9b));

                    installmentPayView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_3795FF));
                    allPayView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_bfc5c9));

                    installmentPaySlv.setShadowColor(ContextCompat.getColor(getActivity(),R.color.color_2395ff));
                    allPaySlv.setShadowColor(ContextCompat.getColor(getActivity(),R.color.color_f8f8f8));

                    String payMoney=realPayMoneyTv.getText().toString();
                    payMoneyTv.setText(CommonHelper.toNoSymbolOriginalAmount(ConvertUtils.toDouble(payMoney.substring(0,payMoney.length()-1))));

                    disposablePayment=false;

                    break;
                // One-off mode shows the one-off total minus bonusPrice, clamped at zero (3000
                // with a 50 coupon shows 2950), and sets disposablePayment for the next
                // orderPayment.
                case R.id.all_pay_fl:
                    installmentPayItv.setVisibility(View.GONE);
                    allPayItv.setVisibility(View.VISIBLE);

                    showPayStyleAllTv.setVisibility(View.VISIBLE);

                    installmentPayMoneyTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_9b9b9b));
                    installmentPaySymbolTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_9b9b9b));

                    allPayMoneyTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_041d29));
                    allPaySymbolTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_041d29));

                    installmentPayView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_bfc5c9));
                    allPayView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_3795FF));

                    installmentPaySlv.setShadowColor(ContextCompat.getColor(getActivity(),R.color.color_f8f8f8));
                    allPaySlv.setShadowColor(ContextCompat.getColor(getActivity(),R.color.color_2395ff));

                    if(orderDetail.getDisposablePaymentTotalAmount()-bonusPrice>0){

                        payMoneyTv.setText(CommonHelper.toNoSymbolAmount(orderDetail.getDisposablePaymentTotalAmount()-bonusPrice));
                    }else{

                        payMoneyTv.setText(CommonHelper.toNoSymbolAmount(0.0));
                    }

                    disposablePayment=true;

                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Handles JD payment results, which are read only when data is present and the result code is
     * 1024. The jdpay_Result JSON is parsed into PayStatusInfo: success opens the success screen,
     * cancel shows a toast and failure does nothing. Any result without data, whatever its
     * request, shows the payment error toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(data != null) {
            if(1024 == resultCode) {
                String result = data.getStringExtra("jdpay_Result");
                Logger.L.error(result);
                PayStatusInfo mJDPayStatus = JsonUtils.parse(result, PayStatusInfo.class);
                if (TextUtils.equals(mJDPayStatus.getPayStatus(), "JDP_PAY_SUCCESS")) {
                    Bundle bundle=new Bundle();
                    bundle.putBoolean("FIRST",firstPay);
                    if(payPopup!=null)
                    {
                        payPopup.dismiss();
                    }
                    RedirectUtils.startActivity(getActivity(), PaySuccessActivity.class,bundle);

                } else if(TextUtils.equals(mJDPayStatus.getPayStatus(), "JDP_PAY_CANCEL")) {
                    ToastUtils.showShort(PayRentMoneyActivity.this,"取消支付");
                } else if(TextUtils.equals(mJDPayStatus.getPayStatus(), "JDP_PAY_FAIL")) {
                    //支付失败
                }
            }
        } else {
            Toast.makeText(this, "支付信息请求错误", Toast.LENGTH_SHORT).show();
        }
    }


      /**
       * Non-release builds switch the Alipay SDK to its sandbox before super.onCreate. The event
       * bus is registered once for coupon and WeChat events. Views are bound before initViews
       * touches them, and the details request goes out last with the loading dialog showing.
       */
      @Override
      protected void onCreate(Bundle savedInstanceState) {
          if(!MibaoConfigManager.getInstance().getMbConfig().isRelease())
          {
              EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
          }
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_pay_rent_money);
          // This key has to match the one written by startPayRentMoneyActivity.
          orderId=getLongBundle("PayRentMoneyActivity.100");
          if(!EventBus.getDefault().isRegistered(this))
          {
              EventBus.getDefault().register(this);
          }
          ButterKnife.bind(this);
          initViews();
          loadingDialog.showDialog(getActivity(),"加载中。。。",null);
          orderPresenter.requestToPayDetails(getActivity(),orderId);
      }

    /**
     * Sets the back handler, retitles the header for buyout when the launch state asks for it, and
     * highlights part of the protocol notice.
     */
    private void initViews() {
        merchantTitleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode clickType, View view) {
                if(HeadView.HeadBackTypeMode.returnIcon==clickType)
                {
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });
        // Reads the state string passed at launch; the screen body later follows the server's
        // state from handlePayDetails.
        if(TextUtils.equals(OrderState.PendingBuyoutPay.getValue(),getStringBundle("99aead7d8c5a4eb4aaa1c2825336f2c0")))
        {
            merchantTitleHv.setSubjectText("买断支付");

        }

        String protocolText="\u534f\u8bae\u4e2d\u7684\u79df\u8d41\u5f00\u59cb\u65f6\u95f4\u4ece\u7269\u6d41\u516c\u53f8\u7cfb\u7edf\u663e\u793a\u7b7e\u6536\u7684\u6b21\u65e5\u8ba1\u7b97\u79df\u671f\u3002\u6536\u83b7\u540e\u60a8\u53ef\u5728\u201c\u6211\u7684\u8ba2\u5355\u8be6\u60c5\u201d-\u201c\u79df\u8d41\u4fe1\u606f\uff1a\u300a\u7528\u6237\u79df\u8d41\u53ca\u670d\u52a1\u534f\u8bae\u300b\u201d\u67e5\u770b\u6b64\u534f\u8bae\u3002";
        SpannableStringBuilder getCodeSsb=new SpannableStringBuilder(protocolText);
        // The color span runs from 18 characters before the end of the notice to 7 before the end,
        // so changing the text means adjusting both offsets.
        ForegroundColorSpan foregroundSpan=new ForegroundColorSpan(CommonHelper.getColor(R.color.color_2d0000));
        //协议名称高亮
        getCodeSsb.setSpan(foregroundSpan,protocolText.length()-18,protocolText.length()-7, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        serviceProtocolTv.setText(getCodeSsb);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the bus from delivering events to this activity after it is
        // destroyed.
        if(EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);

        }
        super.onDestroy();
    }

    /**
     * Toggles the order attribute rows with an expand or shrink animation and a matching arrow.
     * The button's tag holds the state: 1 means expanded, and any other value counts as collapsed.
     * Exceptions are logged.
     */
    @OnClick(R.id.order_info_bloom_ib)
    public void onOrderInfoBloomClick(View view) {
        try {
            if (ConvertUtils.toInt(view.getTag()) == 1) {
                view.setTag(0);
                Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.shrinkage);
                attrInfoLl.setVisibility(View.GONE);
                attrInfoLl.startAnimation(animation);
                attrDesLl.setVisibility(View.GONE);
                attrDesLl.startAnimation(animation);
                orderInfoBloomIb.setImageResource(R.mipmap.arrow_down_two);
            } else {
                view.setTag(1);
                Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.expand);
                attrInfoLl.setVisibility(View.VISIBLE);
                attrInfoLl.startAnimation(animation);
                attrDesLl.setVisibility(View.VISIBLE);
                attrDesLl.startAnimation(animation);
                orderInfoBloomIb.setImageResource(R.mipmap.arrow_up_two);
            }
        } catch (Exception e) {
            Logger.L.error(e);
        }
    }

    /**
     * Puts the order id and state under the two keys that onCreate and initViews read, then starts
     * this activity.
     */
    public static void startPayRentMoneyActivity(Activity activity, long orderId,String state)
    {
        Bundle bundle=new Bundle();
        bundle.putLong("PayRentMoneyActivity.100",orderId);
        bundle.putString("99aead7d8c5a4eb4aaa1c2825336f2c0",state);
        RedirectUtils.startActivity(activity,PayRentMoneyActivity.class,bundle);
    }

}
