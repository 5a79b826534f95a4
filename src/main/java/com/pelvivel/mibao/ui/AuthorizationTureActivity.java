/*
 * Collects the user's agreement to an authorization-and-payment protocol, then places a rental
 * order and, once the server accepts it, passes the returned order string to the payment helper.
 * Order inputs come from two places: launch extras packed by the static starter, and a RentForm
 * cached in OkRxCachePool. A tap on the confirm text or the dialog's 授权 button runs submitOrder,
 * which needs the agreement ticked, shows a loading dialog and calls requestOrder. The MibaoApi
 * callback then routes on the response code and closes the loading dialog. Back presses, from the
 * system key or the header icon, open the confirm dialog instead of leaving.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.basicfun.utils.OkRxCachePool;
import com.cloud.core.beans.CmdItem;
import com.cloud.core.enums.DialogButtonsEnum;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.ToastUtils;
import com.cloud.pay.result.PayHelper;
import com.cloud.pay.result.PayResult;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.MibaoApi;
import com.pelvivel.mibao.beans.ApiResponse;
import com.pelvivel.mibao.beans.ContactItem;
import com.pelvivel.mibao.beans.GoodsDetail;
import com.pelvivel.mibao.beans.RentForm;
import com.pelvivel.mibao.beans.ScanInfo;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.widgets.ServiceMessageBox;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthorizationTureActivity extends BaseActivity {

    @BindView(R.id.merchant_title_hv)
    HeadView merchantTitleHv;
    @BindView(R.id.goods_name_tv)
    TextView goodsNameTv;
    @BindView(R.id.goods_price_tv)
    TextView goodsPriceTv;
    @BindView(R.id.auth_ll)
    LinearLayout authLl;
    @BindView(R.id.auth_select_iv)
    CheckBox authSelectIv;
    @BindView(R.id.auth_procotol_tv)
    TextView authProcotolTv;
    @BindView(R.id.auth_ll2)
    LinearLayout authLl2;
    @BindView(R.id.auth_ture_tv)
    TextView authTureTv;
    /**
     * Mirrors the agreement checkbox through its change listener; submitOrder sends no order while
     * it is false.
     */
    private boolean agreed;
    /**
     * Set by submitOrder before each request and read in handleOrderGoods to choose between
     * starting payment and opening the success screen.
     */
    private boolean needPayOrder = true;
    /**
     * Shown by submitOrder before a request and dismissed in the API's onRequestCompleted.
     */
    private LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * These values come from the launch extras in loadOrderInfo and go unchanged into
     * requestOrderGoods.
     */
    private boolean isAnonymous;
    private long contactId, userBonusId;
    private String userName;

    private ServiceMessageBox confirmDialog = new ServiceMessageBox() {
        @Override
        public boolean onItemClickListener(View v, String key, String btnText, Object tag) {
            super.onItemClickListener(v, key, btnText, tag);

            try {
                // The "confirm" key (the 授权 button) submits again with payment; any other key,
                // such as "cancel", finishes the activity.
                if (TextUtils.equals(key, "confirm"))
                    submitOrder(true);
                else
                    RedirectUtils.finishActivity(AuthorizationTureActivity.this.getActivity());

                // Runs after either branch, also when submitOrder returns early because the
                // agreement is not ticked.
                dismiss();
            } catch (Exception ex) {
                // An exception in either branch is logged, and the dismiss above is then skipped.
                Logger.L.error(ex);
            }

            return true;
        }
    };

    /**
     * 下单结果
     */
    private MibaoApi orderRequest = new MibaoApi() {
        // Routes the order response by its code: "4031" opens RealAuthenticationActivity, "200"
        // continues the order, and any other code shows the server message as a long toast.
        @Override
        protected void handleOrderGoods(ApiResponse res) {
            if (TextUtils.equals(res.getCode(), "4031")) {
                RedirectUtils.startActivity(AuthorizationTureActivity.this.getActivity(), RealAuthenticationActivity.class);
            } else if (TextUtils.equals(res.getCode(), "200")) {
                if (needPayOrder) {
                    confirmDialog.dismiss();
                    // With payment requested, the response data is cast to String and used as the
                    // order string; the confirm dialog is closed first so it does not stay over
                    // the payment flow.
                    startPay((String) (res.getData()));
                } else {
                    RedirectUtils.startActivity(AuthorizationTureActivity.this.getActivity(), OrderSuccessActivity.class);
                }
            } else {
                ToastUtils.showLong(AuthorizationTureActivity.this.getActivity(), res.getMessage());
            }
        }

        @Override
        protected void onRequestCompleted() {
            super.onRequestCompleted();
            // Closes the loading dialog that submitOrder opened before the request.
            loadingDialog.dismiss();
        }
    };

    private PayHelper payHelper = new PayHelper(getActivity()) {
        @Override
        protected void onPayResult(PayResult result, String errorInfo) {
            // Only PAY_USER_CLOSE stays on this screen with a 取消支付 toast; PAY_SUCCESS and every
            // other result open OrderSuccessActivity.
            if (result == PayResult.PAY_SUCCESS)
                RedirectUtils.startActivity(AuthorizationTureActivity.this.getActivity(), OrderSuccessActivity.class);
            else if (result == PayResult.PAY_USER_CLOSE)
                ToastUtils.showShort(AuthorizationTureActivity.this, "取消支付");
            else
                RedirectUtils.startActivity(AuthorizationTureActivity.this.getActivity(), OrderSuccessActivity.class);
        }
    };


    /**
     * 启动授权确认方法
     *
     * @param activity
     */
    public static void startAuthorizationTureActivity(Activity activity,
                                                      boolean isAnonymous,
                                                      long contactId,
                                                      long userBonusId,
                                                      String userName,
                                                      String userMobile,
                                                      boolean isInsurance,
                                                      String faceIdCodeBizID,
                                                      String contactName0,
                                                      String contactPhone0,
                                                      String relationStr0,
                                                      String phoneInfoStr,
                                                      double checkAuthorizeMoney,
                                                      String remark) {
        // Packs the order inputs as extras; each key must match the string that loadOrderInfo or
        // requestOrder reads back. FREEZE_MONEY is shown as the price line, and PHONE_INFO_STR
        // must hold a JSON array that requestOrder parses into ContactItem objects.
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_ANONYMOUS", isAnonymous);
        bundle.putLong("CONTACT_ID", contactId);//联系人ID
        bundle.putLong("USER_BONUS_ID", userBonusId);//红包ID
        bundle.putString("USER_NAME", userName);//实名认证姓名
        bundle.putString("USER_PHONE", userMobile);//实名认证手机号
        bundle.putString("CONTACT_PHONE", contactPhone0);
        bundle.putString("CONTACT_NAME", contactName0);
        bundle.putString("CONTACT_RELATIONSTR", relationStr0);
        bundle.putString("PHONE_INFO_STR", phoneInfoStr);

        bundle.putString("FACEID_BIZID_JWT", faceIdCodeBizID);//FaceID信息
        bundle.putDouble("FREEZE_MONEY", checkAuthorizeMoney);//押金金额 freeze_money
        // The insurance flag stored under this key is sent to the order request alongside the
        // RentForm's own insurance choice.
        bundle.putBoolean("dcb142fcd7134da29246d7062bc15dc7", isInsurance);
        bundle.putString("REMARK", remark);//remark 下单备注
        RedirectUtils.startActivity(activity, AuthorizationTureActivity.class, bundle);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default finish: the system back key only opens the confirm dialog, whose
        // cancel button is what closes the screen.
        showConfirmDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authorization_ture);

        // Registered so onEventClose can finish this screen while it is alive; onDestroy removes
        // the registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        ButterKnife.bind(this);

        // Must follow ButterKnife.bind, because loadOrderInfo writes to the bound views and sets
        // listeners on them.
        loadOrderInfo();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @OnClick({R.id.auth_procotol_tv, R.id.auth_ture_tv})
    public void onViewClicked(View view) {
        // Only the confirm text submits; a click on the protocol text falls to default and does
        // nothing. The agreement checkbox must be ticked before submitting.
        switch (view.getId()) {
            case R.id.auth_ture_tv:
                submitOrder(true);

                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClose(String key) {
        // Every String posted on the default EventBus reaches this subscriber on the main thread;
        // only this one key finishes the activity.
        if (TextUtils.equals(key, "966939a9f81841558a4e0e52d6388590"))
            RedirectUtils.finishActivity(this);
    }

    private void loadOrderInfo() {
        try {
            // All steps share one try block: an exception at any point is logged and every later
            // step, including the back and checkbox listeners, is skipped.
            getBundle();
            isAnonymous = getBooleanBundle("IS_ANONYMOUS");
            contactId = getLongBundle("CONTACT_ID");
            userBonusId = getLongBundle("USER_BONUS_ID");
            userName = getStringBundle("USER_NAME");
            // Read under the same cache key that submitOrder uses, so both see the same goods and
            // selections.
            GoodsDetail goodsDetail = OkRxCachePool.getInstance().getCacheValue(RentForm.class, "0bdfbfa1ca4a434ea04e5b4b20693d91").getGoodsInfo();
            goodsNameTv.setText(goodsDetail.getName());
            // The price line shows the freeze amount from the launch extras, formatted by
            // CommonHelper.toAmount.
            goodsPriceTv.setText(CommonHelper.toAmount(getDoubleBundle("FREEZE_MONEY")));
            merchantTitleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
                @Override
                public void onBackClick(HeadView.HeadBackTypeMode typeMode, View v) {
                    // Only the return-icon back type opens the confirm dialog; other head back
                    // types do nothing here.
                    if (typeMode == HeadView.HeadBackTypeMode.returnIcon) {
                        showConfirmDialog();
                    }
                }
            });

            authSelectIv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Keeps agreed equal to the checkbox state and swaps its background between
                    // the selected and not-selected images.
                    agreed = isChecked;
                    if (agreed)
                        authSelectIv.setBackgroundResource(R.mipmap.selected_ok);
                    else
                        authSelectIv.setBackgroundResource(R.mipmap.check_not_selected);
                }
            });
            SpannableStringBuilder builder = new SpannableStringBuilder("同意《授权冻结&支付服务协议》");
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(CommonHelper.getColor(R.color.color_69AFFF));
            // The span runs from index 3 to 15 of the 15-character text, so 同意《 keeps the default
            // colour and 授权冻结&支付服务协议》 takes color_69AFFF; SPAN_INCLUSIVE_INCLUSIVE extends the
            // colour to text inserted at either edge.
            builder.setSpan(blackSpan, 3, "同意《授权冻结&支付服务协议》".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            authProcotolTv.setText(builder);

        } catch (Exception ex) {
            Logger.L.error(ex);
        }
    }

    //提交订单 判断跳转支付订单确认还是确认页面
    private void submitOrder(boolean needPay) {
        // both the confirm text and the back dialog's 授权 submit; neither without the agreement
        if (!agreed) {
            // Without agreement only a 请先同意协议 toast appears; no request is sent and needPayOrder
            // keeps its old value.
            ToastUtils.showShort(this, "请先同意协议");
            return;
        }
        needPayOrder = needPay; //needPay为true 跳支付宝；false 确认页面
        // The loading dialog opens before the cache is read; the MibaoApi onRequestCompleted
        // callback dismisses it.
        loadingDialog.showDialog(this, "请稍候", null);

        RentForm rentForm = OkRxCachePool.getInstance().getCacheValue(RentForm.class, "0bdfbfa1ca4a434ea04e5b4b20693d91");
        GoodsDetail goodsDetail = rentForm.getGoodsInfo();
        boolean isInsurance = rentForm.isSelectInsurance();
        // The six SKU slots start as empty strings and are filled in order from the selected SKU
        // list; with two selections, sku[0] and sku[1] carry them and the other four go out empty.
        String[] sku = new String[]{"", "", "", "", "", ""};//most 6
        for (int i = 0; i < rentForm.getSelectSkuList().size(); i++) {
            sku[i] = rentForm.getSelectSkuList().get(i);
        }
        // For lease type "MONTHLY" the selected month count is multiplied by 30, so 3 becomes a
        // lease term of 90; any other lease type sends the selected value unchanged.
        if (TextUtils.equals(goodsDetail.getLeaseType(), "MONTHLY")) {
            requestOrder(goodsDetail.getId(), sku[0], sku[1], sku[2], sku[3], sku[4], sku[5], goodsDetail.getActivityId(), rentForm.getSelectMonth() * 30, needPay, isInsurance);
        } else {
            requestOrder(goodsDetail.getId(), sku[0], sku[1], sku[2], sku[3], sku[4], sku[5], goodsDetail.getActivityId(), rentForm.getSelectMonth(), needPay, isInsurance);
        }
    }


    //下单
    private void requestOrder(int goodsId, String skuId, String skuId2, String skuId3, String skuId4, String skuId5, String skuId6, long goodsActivityId, int leaseTerm, boolean needPay, boolean isInsurance) {

        // With no shop scan cached the order is not a scan order (an empty ScanInfo).
        ScanInfo info = OkRxCachePool.getInstance().getCacheValue(ScanInfo.class, "9deb25b92c2f467ba4ec45d1a5c4a774", true);
        // The remark, face, contact and phone extras are read here at send time from the launch
        // bundle rather than kept in fields; PHONE_INFO_STR is parsed with JsonUtils into a
        // ContactItem list.
        String remark = getStringBundle("REMARK");
        // userName is read from the USER_NAME extra in loadOrderInfo.
        orderRequest.requestOrderGoods(getActivity(), goodsId, isAnonymous, contactId, userName, userBonusId, skuId, skuId2, skuId3, skuId4, skuId5, skuId6, goodsActivityId, leaseTerm, needPay, info.isScan(),
                getBooleanBundle("dcb142fcd7134da29246d7062bc15dc7"), getStringBundle("FACEID_BIZID_JWT"), getStringBundle("CONTACT_NAME"), getStringBundle("CONTACT_PHONE"), getStringBundle("CONTACT_RELATIONSTR"), JsonUtils.parseArray(getStringBundle("PHONE_INFO_STR"), ContactItem.class), isInsurance, remark);
    }


    //支付 调起支付宝
    private void startPay(String orderInfo) {
        // A null or empty order string shows 支付信息请求错误 instead of starting payment.
        if (TextUtils.isEmpty(orderInfo))
            ToastUtils.showShort(this, "支付信息请求错误");
        else
            payHelper.payOrder(orderInfo);
    }

    private void showConfirmDialog() {
        confirmDialog.setContent("正在前往支付宝进行花呗额度冻结，如果没有自动跳转，请点击授权按钮");
        // The keys "cancel" and "confirm" are the ones confirmDialog's click handler compares
        // against, so renaming either here changes what the buttons do.
        confirmDialog.setButtons(new CmdItem("cancel", "取消"),
                new CmdItem("confirm", "授权"));

        confirmDialog.show(getActivity(), DialogButtonsEnum.Custom);
    }

}
