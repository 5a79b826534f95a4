/*
 * Shows the user's credit-verification progress in three rows (personal info, zhima, jd) and sends
 * each tap to the matching certification screen. The state comes from one of two places, chosen by
 * the B_REQUEST_USERINFO flag in loadArguments: the launching bundle, or an AccountRepository
 * user-info request. Both paths build a CreditState and hand it to showCreditState.
 * showCreditState stores it in the creditState field, which every click handler reads. A string
 * event on EventBus triggers a fresh user-info request, and each click handler wraps its body in
 * try/finally so the click aspect is told about every tap, including early returns.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.utils.OkRxCachePool;
import com.cloud.core.beans.CmdItem;
import com.cloud.core.enums.DialogButtonsEnum;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.utils.GlobalUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.BaseMessageBox;
import com.cloud.resources.dialog.LoadingDialog;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.AccountRepository;
import com.pelvivel.mibao.api.MibaoApi;
import com.pelvivel.mibao.beans.CertifyResponse;
import com.pelvivel.mibao.beans.CreditInfo;
import com.pelvivel.mibao.credit.CreditStatus;
import com.pelvivel.mibao.icons.IconTextView;
import com.pelvivel.mibao.widgets.themes.OnThemeViewKeyListener;
import com.pelvivel.mibao.widgets.themes.TextThemeView;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineCreditActivity extends BaseActivity implements OnThemeViewKeyListener {
	/**
	 * Records which authorization the user started from the message box, so that a later user-info
	 * response can carry it on; it stays none until a "realname" button is pressed.
	 */
	private enum AuthTarget{
		none, // 无
		realName, // 实名
		zhima, // 芝麻分
		jd; // 京东分
	}

	/**
	 * One dialog is shared by the user-info and zhima requests, and each request's
	 * onRequestCompleted dismisses it.
	 */
	private LoadingDialog loadingDialog = new LoadingDialog();
	/**
	 * Stays null until showCreditState first runs; onPerfectInfoClick, onZhimaAuthClick and
	 * onJdAuthClick check for null, so taps before the first load do nothing.
	 */
	private CreditState creditState = null;
	private AuthTarget authTarget = AuthTarget.none;

	/**
	 * Dismisses the shared loading dialog when the repository reports that the request has
	 * completed.
	 */
	private AccountRepository userInfoRequest = new AccountRepository() {
		@Override
		protected void onRequestCompleted() {
			loadingDialog.dismiss();
		}
	};

	/**
	 * A null response or null data leaves the screen as it was; otherwise the data is copied field
	 * by field into a new CreditState and drawn.
	 */
	private OnSuccessfulListener<CreditInfo> userInfoListener = new OnSuccessfulListener<CreditInfo>() {
		@Override
		public void onSuccessful(CreditInfo response, String errorDesc) {
			if (response != null) {
				CreditInfo creditInfo = response.getData();
				if (creditInfo != null) {
					// This local shadows the field; the field is only updated inside
					// showCreditState.
					CreditState creditState = new CreditState();
					creditState.status = CreditStatus.getCreditStatus(creditInfo.getCreditStatus());
					creditState.realName = creditInfo.getRealName();
					creditState.alipayAuthorized = creditInfo.isAlipayAuthorizationStatus();
					creditState.alipayAuthorizationUrl = creditInfo.getAlipayAuthorizationUrl();
					creditState.zhimaScore = creditInfo.getZhimaScore();
					creditState.jdAuthorized = creditInfo.isJdAuthorizationStatus();
					creditState.jdAuthorizationUrl = creditInfo.getJdAuthorizationUrl();
					creditState.jdScore = creditInfo.getJdScore();
					
					showCreditState(creditState);

					// Carries on an authorization the user started through the message box: once
					// the refreshed state shows zhima is still unauthorized and a URL is present,
					// that URL opens in H5WebViewActivity.
					if (authTarget == AuthTarget.zhima) {
						if  (!creditState.alipayAuthorized && !TextUtils.isEmpty(creditState.alipayAuthorizationUrl))
							H5WebViewActivity.startActivityForUrl(getActivity(), H5WebViewActivity.class, 
								creditState.alipayAuthorizationUrl, "");
					}
				}
			}
		}
	};

	/**
	 * Only the "realname" button does anything; "cancel" falls through to return true. The routing
	 * matches onPerfectInfoClick: NoCredit and UploadIDCard go to CertificationActivity, and every
	 * other status goes to OccupationInfoActivity.
	 */
	private BaseMessageBox messageBox = new BaseMessageBox(){
		@Override
		public boolean onItemClickListener(View v, String cmd, String target, Object data) {  
			if (TextUtils.equals(target, "zhima_auth")) {
				if (TextUtils.equals(cmd, "realname")) {
					authTarget = AuthTarget.zhima;

					if (creditState.status == CreditStatus.NoCredit || creditState.status == CreditStatus.UploadIDCard) {
						Bundle bundle = new Bundle();
						// The status travels as its ordinal, so the receiver can only read it back
						// correctly while the CreditStatus constants keep their order.
						bundle.putInt("CREDIT_STATUS", creditState.status.ordinal());
						RedirectUtils.startActivity(getActivity(), CertificationActivity.class, bundle);
					} else {
						RedirectUtils.startActivity(getActivity(), OccupationInfoActivity.class);
					}
				}
			} else if (TextUtils.equals(target, "jd_auth")) {
				// The jd_auth branch repeats the zhima_auth steps line for line.
				if (TextUtils.equals(cmd, "realname")) {
					authTarget = AuthTarget.zhima;

					if (creditState.status == CreditStatus.NoCredit || creditState.status == CreditStatus.UploadIDCard) {
						Bundle bundle = new Bundle();
						bundle.putInt("CREDIT_STATUS", creditState.status.ordinal());
						RedirectUtils.startActivity(getActivity(), CertificationActivity.class, bundle);
					} else {
						RedirectUtils.startActivity(getActivity(), OccupationInfoActivity.class);
					}
				}
			}
			return true;
		}
	};

	@BindView(R.id.head_ttv)
	TextThemeView headTtv;

	@BindView(R.id.perfect_info_status_tv)
	TextView perfectInfoStatusTv;

	@BindView(R.id.zhima_auth_status_tv)
	TextView zhimaAuthStatusTv;

	@BindView(R.id.jd_auth_status_tv)
	TextView jdAuthStatusTv;

	@BindView(R.id.perfect_info_tv)
	TextView perfectInfoTv;

	@BindView(R.id.zhima_auth_tv)
	TextView zhimaAuthTv;

	@BindView(R.id.jd_auth_tv)
	TextView jdAuthTv;

	@BindView(R.id.zhima_auth_status_itv)
	IconTextView zhimaAuthStatusItv;

	@BindView(R.id.jd_auth_status_itv)
	IconTextView jdAuthStatusItv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_credit_view);

		// Binding must come before setup, because setup and showCreditState write to the bound
		// views.
		ButterKnife.bind(this);
		setup();
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();

		// Paired with the registration in setup; the isRegistered check skips the call when
		// nothing was registered.
		if (EventBus.getDefault().isRegistered(this)) 
			EventBus.getDefault().unregister(this);
	}

	private void setup(){
		// The guard prevents a second registration, which EventBus rejects with an exception.
		if (!EventBus.getDefault().isRegistered(this)) 
			EventBus.getDefault().register(this);

		headTtv.setOnThemeViewKeyListener(this);
		loadArguments();
	}  

	/**
	 * Views are only switched toward the verified look and are never reset, so a later state with
	 * a lower status leaves earlier verified visuals in place.
	 */
	private void showCreditState(CreditState state) {
		creditState = state;
		if (state.status != null) {
			switch(state.status) {
				case NoCredit: // 没有认证
					perfectInfoStatusTv.setText("未认证");
					break;

				case PendingInfo: // 待完善个人信息
					perfectInfoStatusTv.setText("待完善信息");
					break;

				case UploadIDCard: // 需上传身份证照片
					perfectInfoStatusTv.setText("需上传身份证照片");
					break;

				case CreditSuccess: // 认证成功
					// Instead of a status label, shows realName passed through
					// GlobalUtils.getHideText(0, 2, ...), and removes the row's compound
					// drawables.
					perfectInfoStatusTv.setText(GlobalUtils.getHideText(0, 2, state.realName));
					perfectInfoTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
					break;

				// Any other status leaves the label as it is in the layout.
				default:					
			}
		}
		
		// An authorized row drops its compound drawables, hides the text status and shows the icon
		// status instead.
		if (state.alipayAuthorized) {
			zhimaAuthTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			zhimaAuthStatusTv.setVisibility(View.GONE);
			zhimaAuthStatusItv.setVisibility(View.VISIBLE);
		}

		if (state.jdAuthorized) {
			jdAuthTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			jdAuthStatusTv.setVisibility(View.GONE);
			jdAuthStatusItv.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * With the flag set, the screen stays unfilled until userInfoListener draws it. Without the
	 * flag, every value comes from the extras written by the full startMineCreditActivity
	 * overload.
	 */
	private void loadArguments() {
		if (getBooleanBundle(B_REQUEST_USERINFO)) {
			loadingDialog.showDialog(this, R.string.processing_just, null);
			userInfoRequest.requestUserInfo(this, userInfoListener);
		} else {
			CreditState creditState = new CreditState();
			// Turns the ordinal written by startMineCreditActivity back into the enum.
			creditState.status = CreditStatus.getCreditStatus(getIntBundle(CREDIT_STATUS));
			creditState.realName = getStringBundle(REAL_NAME);
			creditState.alipayAuthorized = getBooleanBundle(ALIPAY_AUTHORIZED);
			creditState.alipayAuthorizationUrl = getStringBundle(ALIPAY_AUTHORIZATION_URL);
			creditState.zhimaScore = getStringBundle(ZHIMA_ANALOG_SCORE);
			creditState.jdAuthorized = getBooleanBundle(JD_AUTHORIZED);
			creditState.jdAuthorizationUrl = getStringBundle(JD_AUTHORIZATION_URL);
			creditState.jdScore = getStringBundle(JD_ANALOG_SCORE);

			showCreditState(creditState);
		}
	}

	/**
	 * Dismisses the same shared loading dialog when the zhima request completes.
	 */
	private MibaoApi zhimaAuthRequest = new MibaoApi() {
		@Override
		protected void onRequestCompleted() {
			loadingDialog.dismiss();
		}
	};

	/**
	 * Acts only when the response is non-null and its zhima cert token is empty: it sets a
	 * cache-pool flag under a fixed key to true, then opens the returned cert URL in
	 * H5WebViewActivity.
	 */
	private OnSuccessfulListener<CertifyResponse> zhimaAuthListener = new OnSuccessfulListener<CertifyResponse>() {
		@Override
		public void onSuccessful(CertifyResponse response, String errorDesc) {
			if (response != null && TextUtils.isEmpty(response.getZhimaCertToken())) {
				OkRxCachePool.getInstance().setCachePool("af757e58b0ac4e91ba58b549fa45b048", true);
				H5WebViewActivity.startActivityForUrl(getActivity(), H5WebViewActivity.class, response.getZhimaCertUrl(), "");
			}
		}
	};

	/**
	 * Shows the dialog before sending, so onRequestCompleted always has a dialog to dismiss; the
	 * empty strings and booleans are fixed arguments.
	 */
	private void requestZhimaAuth() {
		loadingDialog.showDialog(this, R.string.processing_just, null);
		zhimaAuthRequest.requestGetZhimaAuthUrl(this, "", "", false, true, "", zhimaAuthListener);
	}

	/**
	 * Does nothing when the status is null or CreditSuccess. NoCredit and UploadIDCard open
	 * CertificationActivity with the status ordinal, and PendingInfo opens OccupationInfoActivity.
	 */
	@OnClick(R.id.perfect_info_rl)
	public void onPerfectInfoClick() {
		// The join point is made before the try block so the finally block always has it.
		JoinPoint joinPoint = Factory.makeJP(perfectInfoJoinPoint, this, this);
		try {
			if (creditState != null && creditState.status != null) {
				if (creditState.status != CreditStatus.CreditSuccess) {
					switch(creditState.status) {
						case NoCredit: // 没有认证
						case UploadIDCard: // 需上传身份证照片
							Bundle bundle = new Bundle();
							bundle.putInt("CREDIT_STATUS", creditState.status.ordinal());
							RedirectUtils.startActivity(getActivity(), CertificationActivity.class, bundle);
							break;

						case PendingInfo: // 待完善个人信息
							RedirectUtils.startActivity(getActivity(), OccupationInfoActivity.class);
							break;

						default:					
					}
				}
			}
		} finally {
			// Runs on every exit from the method, including exceptions, so each tap is reported to
			// the click aspect exactly once.
			ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
		}
	}

	/**
	 * Users without identity info (NoCredit or UploadIDCard) get a prompt and the method returns
	 * early. Otherwise an unauthorized user triggers requestZhimaAuth, and an authorized user's
	 * tap does nothing.
	 */
	@OnClick(R.id.zhima_auth_rl)
	public void onZhimaAuthClick() {
		JoinPoint joinPoint = Factory.makeJP(zhimaAuthJoinPoint, this, this);
		try {
			if (creditState != null) {
				if (creditState.status == CreditStatus.NoCredit || creditState.status == CreditStatus.UploadIDCard) {
					messageBox.setShowTitle(false);
					messageBox.setShowClose(false);
					CmdItem[] items = new CmdItem[] {new CmdItem("cancel", "取消"), new CmdItem("realname", "去实名")};
					messageBox.setButtons(items);
					messageBox.setContent("还未完善个人身份信息,请先实名认证!");
					messageBox.setContentGravity(Gravity.CENTER);
					// This target string is what messageBox.onItemClickListener matches to pick
					// its branch.
					messageBox.setTarget("zhima_auth");
					messageBox.show(this, DialogButtonsEnum.Custom);
					return;
				}

				if (!creditState.alipayAuthorized){
					requestZhimaAuth();
				}
			}
		} finally {
			ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
		}
	} 

	/**
	 * Uses the same prompt as onZhimaAuthClick, with the jd_auth target. Unlike zhima, no request
	 * is sent: the stored jdAuthorizationUrl opens directly, and only if it is non-empty.
	 */
	@OnClick(R.id.jd_auth_rl)
	public void onJdAuthClick() {
		JoinPoint joinPoint = Factory.makeJP(jdAuthJoinPoint, this, this);
		try {
			if (creditState != null) {
				if (creditState.status == CreditStatus.NoCredit || creditState.status == CreditStatus.UploadIDCard) {
					messageBox.setShowTitle(false);
					messageBox.setShowClose(false);
					CmdItem[] items = new CmdItem[] {new CmdItem("cancel", "取消"), new CmdItem("realname", "去实名")};
					messageBox.setButtons(items);
					messageBox.setContent("还未完善个人身份信息,请先实名认证!");
					messageBox.setContentGravity(Gravity.CENTER);
					messageBox.setTarget("jd_auth");
					messageBox.show(this, DialogButtonsEnum.Custom);
					return;
				}

				if (!creditState.jdAuthorized) {
					if(!TextUtils.isEmpty(creditState.jdAuthorizationUrl))
						H5WebViewActivity.startActivityForUrl(getActivity(), H5WebViewActivity.class, 
							creditState.jdAuthorizationUrl, "");
				}
			}
		} finally {
			ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
		}
	}
 
	/**
	 * Header key callback; only the return icon finishes the activity.
	 */
	@Override
	public void onKeyListener(View v, int keyCode) {  
		if (keyCode ==R.id.return_itv)
		   	RedirectUtils.finishActivity(this);
	}

	/**
	 * Defaults are empty strings and false, so missing data renders as unverified; status stays
	 * null unless set.
	 */
	private class CreditState{
		public CreditStatus status = null;
		public String realName = "";
		public boolean alipayAuthorized = false;
		public String alipayAuthorizationUrl = "";
		public String zhimaScore = "";
		public boolean jdAuthorized = false;
		public String jdAuthorizationUrl = "";
		public String jdScore = "";
	}

	/**
	 * Delivered on the main thread because the response path updates views. Only the one fixed
	 * mode string triggers a refresh, and no loading dialog is shown here.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventRefreshMineCredit(String mode) {
		if (TextUtils.equals(mode, "19717f6378fb4b5c8c1dcdbb7750465f")) {
			userInfoRequest.requestUserInfo(this, userInfoListener);
		}
	}

 	/**
 	 * Extra keys shared by both starters and loadArguments; a writer and its reader must use the
 	 * same constant.
 	 */
 	private static final String B_REQUEST_USERINFO = "8fb65ac08abc4a3c91de7ef4c541ffb1";
 	private static final String CREDIT_STATUS = "63fc0b4a39934c59b547fff3af5a6456";
 	private static final String REAL_NAME = "30818c15113b4b06994dd6a4540e6ef6";
 	private static final String ALIPAY_AUTHORIZED = "ca705d8d0f3f41018f531b43c1c5f1f3";
 	private static final String ALIPAY_AUTHORIZATION_URL = "3a6bf7795eae4aaaaee51f46a44f12ce";
 	private static final String ZHIMA_ANALOG_SCORE = "68664c7598a542cf80bcaed3a8355564";
 	private static final String JD_AUTHORIZED = "c7a46c05feb744afa9ccfd3bc17aa7dc";
 	private static final String JD_AUTHORIZATION_URL = "fe95b0ce24c742848c6f2e81c7834428";
 	private static final String JD_ANALOG_SCORE = "c732ad93701f4f30a37e9364ac696ba3";

 	/**
 	 * Sets only the flag, so the activity loads its state through the user-info request.
 	 */
 	public static void startMineCreditActivity(Activity activity) {
 		Bundle bundle = new Bundle();
 		bundle.putBoolean(B_REQUEST_USERINFO, true);
 		RedirectUtils.startActivity(activity, MineCreditActivity.class, bundle);
 	}

 	/**
 	 * creditStatus must be non-null because its ordinal is read. If bRequestUserinfo is true,
 	 * loadArguments ignores the other extras.
 	 */
 	public static void startMineCreditActivity(final Activity activity, boolean bRequestUserinfo, 
 			CreditStatus creditStatus, String realName, boolean alipayAuthorized, 
 			String alipayAuthorizationUrl, String zhimaScore, boolean jdAuthorized,
 			String jdAuthorizationUrl, String jdScore
 	){
 		Bundle bundle = new Bundle(); 
 		bundle.putBoolean(B_REQUEST_USERINFO, bRequestUserinfo);
 		bundle.putInt(CREDIT_STATUS, creditStatus.ordinal());
 		bundle.putString(REAL_NAME, realName);
 		bundle.putBoolean(ALIPAY_AUTHORIZED, alipayAuthorized);
 		bundle.putString(ALIPAY_AUTHORIZATION_URL, alipayAuthorizationUrl);
 		bundle.putString(ZHIMA_ANALOG_SCORE, zhimaScore);
 		bundle.putBoolean(JD_AUTHORIZED, jdAuthorized);
 		bundle.putString(JD_AUTHORIZATION_URL, jdAuthorizationUrl);
 		bundle.putString(JD_ANALOG_SCORE, jdScore);

		RedirectUtils.startActivity(activity, MineCreditActivity.class, bundle);
 	}

	/**
	 * Built once at class load and passed to Factory.makeJP by the three click handlers.
	 */
	private static JoinPoint.StaticPart perfectInfoJoinPoint = null;
	private static JoinPoint.StaticPart zhimaAuthJoinPoint = null;
	private static JoinPoint.StaticPart jdAuthJoinPoint = null;
	
	// 点击事件埋点所用的连接点
	private static void initJoinPoints() {
		// The three static parts are built the same way, differing only in the method name and the
		// trailing int passed to makeSJP.
		Factory factory = new Factory("MineCreditActivity.java", MineCreditActivity.class);

		perfectInfoJoinPoint = factory.makeSJP("method-execution", 
			factory.makeMethodSig("1", "onPerfectInfoClick", "com.pelvivel.mibao.ui.MineCreditActivity", "", "", "", "void"), 255);
		zhimaAuthJoinPoint = factory.makeSJP("method-execution", 
			factory.makeMethodSig("1", "onZhimaAuthClick", "com.pelvivel.mibao.ui.MineCreditActivity", "", "", "", "void"), 273);
		jdAuthJoinPoint = factory.makeSJP("method-execution", 
			factory.makeMethodSig("1", "onJdAuthClick", "com.pelvivel.mibao.ui.MineCreditActivity", "", "", "", "void"), 329);
	}

	static {
        // Runs initJoinPoints before any instance exists, so the join-point fields are set before
        // the first click.
        initJoinPoints();
    }
}
