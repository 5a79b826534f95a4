/*
 * Runs the checks a user must pass before an order: real-name status, a zhima certification
 * request, optional liveness detection, and finally opening the order page with data from a cached
 * rent form. orderCertCheck(Activity) asks authService whether the user is verified. If so it
 * requests the zhima URL tagged NoRealAuth; otherwise it opens RealAuthenticationActivity. The
 * four-argument orderCertCheck submits name and ID, then either runs the callback or requests the
 * zhima URL tagged RealAuth, and zhimaAuthListener uses that tag to choose between
 * admittanceResult and the H5 certification page. All these callbacks share currentActivity,
 * userName, certNo and the single loadingDialog, so a new call replaces the activity that an
 * earlier pending response will use.
 */
package com.pelvivel.mibao.helpers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cloud.basicfun.utils.OkRxCachePool;
import com.cloud.core.Action;
import com.cloud.core.Action0;
import com.cloud.core.beans.BaseBean;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.okrx.ResultState;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.ToastUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.CommonApi;
import com.pelvivel.mibao.api.MibaoApi;
import com.pelvivel.mibao.api.ServiceRequests;
import com.pelvivel.mibao.beans.AuthResult;
import com.pelvivel.mibao.beans.BizTokenResult;
import com.pelvivel.mibao.beans.CertifyResponse;
import com.pelvivel.mibao.beans.RentForm;
import com.pelvivel.mibao.ui.H5WebViewActivity;
import com.pelvivel.mibao.ui.InfoEvaluationFailActivity;
import com.pelvivel.mibao.ui.RealAuthenticationActivity;
import com.pelvivel.mibao.ui.TureOrderActivity;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.RefreshEvents;

import org.greenrobot.eventbus.EventBus;

/**
 * 下单前的实名、芝麻及活体认证流程
 */
public class OrderAuthHelper {

    /**
     * The enum names travel as the request's tag string and come back as info in
     * zhimaAuthListener, which is how the listener tells the two flows apart.
     */
    private enum AuthType {
        RealAuth, NoRealAuth
    }

    /**
     * Set only by the orderCertCheck overloads; zhimaAuthListener and authStatusListener read it
     * when responses arrive.
     */
    private Activity currentActivity = null;
    private LoadingDialog loadingDialog = new LoadingDialog();
    private String certNo = "";
    private String userName = "";


    //芝麻认证请求方
    private MibaoApi zhimaAuthRequest = new MibaoApi() {
        @Override
        protected void onRequestCompleted() {
            loadingDialog.dismiss();
        }
    };

    //芝麻认证回调
    private OnSuccessfulListener<CertifyResponse> zhimaAuthListener = new OnSuccessfulListener<CertifyResponse>() {
        @Override
        public void onSuccessful(CertifyResponse admittance, String info) {
            // Tag NoRealAuth with a non-empty token goes to admittanceResult. Any other tag except
            // RealAuth, when a token is present, only shows a toast. Tag RealAuth, or a missing
            // token, falls through to open the certification URL.
            if (!TextUtils.equals(info, AuthType.RealAuth.name()) && null != admittance && !TextUtils.isEmpty(admittance.getZhimaCertToken())) {
                if (TextUtils.equals(info, AuthType.NoRealAuth.name())) {
                    admittanceResult(currentActivity, admittance);
                    return;
                }
                ToastUtils.showLong(currentActivity, String.format("获取芝麻授权失败;admittance=%s;", JsonUtils.toStr(admittance)));
                return;
            }
            if (null == admittance) {
                return;
            }
            //实名认证流程或未拿到芝麻token时,打开芝麻认证页面
            H5WebViewActivity.startActivityForUrl(currentActivity, H5WebViewActivity.class, admittance.getZhimaCertUrl(), "");
        }
    };

    //认证状态请求方
    private ServiceRequests authService = new ServiceRequests() {
        @Override
        protected void onRequestCompleted() {
            loadingDialog.dismiss();
        }
    };

    private OnSuccessfulListener<AuthResult> authStatusListener = new OnSuccessfulListener<AuthResult>() {
        @Override
        public void onSuccessful(AuthResult dto, String into) {
            if (dto.isStatus()) {
                //已经认证了
                loadingDialog.showDialog(currentActivity, R.string.loading_just, null);
                // The dialog is shown again for this second request, and zhimaAuthRequest's
                // onRequestCompleted dismisses it.
                zhimaAuthRequest.requestGetZhimaAuthUrl(currentActivity, dto.getName(), dto.getCertNo(),
                        false, true, AuthType.NoRealAuth.name(), zhimaAuthListener);
                return;
            }
            RedirectUtils.startActivity(currentActivity, RealAuthenticationActivity.class);
        }
    };

    /**
     * 活体检测
     */
    private CommonApi liveCheckService = new CommonApi() {
        @Override
        protected void onRequestCompleted() {
            loadingDialog.dismiss();
        }
    };

    /**
     * 处理芝麻认证准入结果
     */
    public void admittanceResult(final Activity currentActivity, final CertifyResponse admittance) {
        // Codes are compared as strings. "4001" opens the evaluation-failure page with the server
        // message, "400" only shows that message as a toast, and any other code continues to the
        // cached flag check.
        if (TextUtils.equals(admittance.getCode(), "4001")) {
            InfoEvaluationFailActivity.startInfoEvaluationFailActivity(currentActivity, admittance.getMessage(), true);
            return;
        }
        if (TextUtils.equals(admittance.getCode(), "400")) {
            ToastUtils.showShort(currentActivity, admittance.getMessage());
            return;
        }

        Boolean certState = OkRxCachePool.getInstance().getCacheValue(boolean.class, "af757e58b0ac4e91ba58b549fa45b048", true);
        // A cached true posts a fixed event string on the EventBus and stops here; false or null
        // opens the order page with the zhima token.
        if (null != certState && certState) {
            EventBus.getDefault().post("19717f6378fb4b5c8c1dcdbb7750465f");
            return;
        } else {
            startTureOrderActivity(currentActivity, admittance.getZhimaCertToken());
        }
    }

    /**
     * 活体检测
     */
    public void liveCheck(final Activity fragment, String certNo, byte[] images, final Action<String> callback) {
        // The dialog is shown before the request; both liveCheckService's onRequestCompleted and
        // the runnable below dismiss it.
        loadingDialog.showDialog(fragment, R.string.processing_just, null);
        liveCheckService.liveCheck(fragment, certNo, images, new OnSuccessfulListener<BizTokenResult>() {
            @Override
            public void onSuccessful(final ResultState state, final BizTokenResult biz, final String message, final Object tag) {
                CommonHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        // Only ResultState.Success hands biz_id_jwt to the callback. Any other
                        // state shows a retry toast, and a null callback makes success silent.
                        if (state == ResultState.Success) {
                            if (null != callback) {
                                callback.call(biz.getBiz_id_jwt());
                            }
                            return;
                        }
                        ToastUtils.showLong(fragment, "活体检测失败,请重试");
                    }
                });
            }
        });
    }

    /**
     * @param currentActivity 当前页面
     */
    public void orderCertCheck(Activity currentActivity) {
        // Saved for authStatusListener and zhimaAuthListener, which run later and read this field
        // rather than the parameter.
        this.currentActivity = currentActivity;
        loadingDialog.showDialog(currentActivity, R.string.processing_just, null);
        authService.isAuthenticated(currentActivity, authStatusListener);
    }

    /**
     * 是否认证过
     */
    public void realCertCheck(Context context) {
        // Does not show the dialog or store the context; the answer reaches subclasses only
        // through onAuthStatusChanged.
        authService.isAuthenticated(context, new OnSuccessfulListener<AuthResult>() {
            @Override
            public void onSuccessful(AuthResult dto, String into) {
                onAuthStatusChanged(dto.isStatus());
            }
        });
    }

    /**
     * An empty hook; override it to react to realCertCheck's result, which is true when the user
     * is verified.
     */
    protected void onAuthStatusChanged(boolean isRenzheng) {
    }

    public void orderCertCheck(Activity currentActivity, String name, String certNo) {
        // A null callback makes the four-argument overload continue into the zhima request after
        // the real-name submission.
        orderCertCheck(currentActivity, name, certNo, null);
    }

    /**
     * 订单实名认证
     */
    public void orderCertCheck(final Activity currentActivity, String name, String certNo, final Action0 callBack) {
        // These are stored in fields because the response listener reads them through
        // OrderAuthHelper.this. A later call made before the response arrives therefore changes
        // what the listener sends.
        this.currentActivity = currentActivity;
        this.userName = name;
        this.certNo = certNo;
        loadingDialog.showDialog(currentActivity, R.string.processing_just, null);
        authService.realNameCert(currentActivity, certNo, name, new OnSuccessfulListener() {
            @Override
            public void onSuccessful(Object o, String extr) {
                // Login data is refreshed before either branch. With a callback, the flow stops
                // after calling it and no zhima request is made.
                RefreshEvents.loginRefresh(currentActivity);
                if (null == callBack) {
                    loadingDialog.showDialog(OrderAuthHelper.this.currentActivity, R.string.loading_just, null);
                    zhimaAuthRequest.requestGetZhimaAuthUrl(OrderAuthHelper.this.currentActivity, OrderAuthHelper.this.userName, OrderAuthHelper.this.certNo,
                            false, true, AuthType.RealAuth.name(), zhimaAuthListener);
                    return;
                }
                callBack.call();
            }
        });

    }

    public void requestJdAuthVerify(final Context context, String name, final Action<BaseBean> action) {
        // Showing the dialog is posted through CommonHelper while the request starts at once;
        // authService's onRequestCompleted dismisses the dialog.
        CommonHelper.post(new Runnable() {
            @Override
            public void run() {
                loadingDialog.showDialog(context, R.string.processing_just, null);
            }
        });
        authService.jdAuthVerify(context, name, new OnSuccessfulListener<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean baseBean, String extr) {
                if (null != action) {
                    action.call(baseBean);
                }
            }
        });
    }

    public void startTureOrderActivity(final Activity activity, String certToken) {
        // The cached rent form gets the certification token and is stored back under the same key,
        // so later readers of the cache see the token.
        RentForm rent = OkRxCachePool.getInstance().getCacheValue(RentForm.class, "0bdfbfa1ca4a434ea04e5b4b20693d91");
        rent.setCertToken(certToken);
        OkRxCachePool.getInstance().setCachePool("0bdfbfa1ca4a434ea04e5b4b20693d91", rent);
        Bundle bundle = new Bundle();
        // The order page receives the goods info as JSON, the real rent price, the selected SKUs,
        // and the month count converted from selectMonth with ConvertUtils.toInt.
        bundle.putString("ORDER_JSON", JsonUtils.toStr(rent.getGoodsInfo()));
        bundle.putDouble("RENT_PRICE", rent.getRealRentMoney());
        bundle.putStringArrayList("SKU_LIST", rent.getSelectSkuList());
        bundle.putInt("MONTH_NUM", ConvertUtils.toInt(rent.getSelectMonth()));
        RedirectUtils.startActivity(activity, TureOrderActivity.class, bundle);

    }

}
