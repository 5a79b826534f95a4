/*
 * Runs the identity check screen. The user photographs the front and back of an ID card with the
 * scanner, and each captured image is uploaded. The server's parsed result fills the panel for the
 * matching side. Once both panels are visible, confirm is enabled, and confirming submits the
 * recognised name and number. On success it posts an event, opens OccupationInfoActivity and
 * closes itself. The scanner needs the activity's result and permission callbacks forwarded to it.
 * One loading dialog is shared by upload and submit, and each request's completion hook dismisses
 * it.
 */
package com.pelvivel.mibao.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.ToastUtils;
import com.cloud.faces.CardSide;
import com.cloud.faces.FaceScanManager;
import com.cloud.faces.idcard.IdCardListener;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.cache.UserInfo2;
import com.pelvivel.mibao.api.AccountRepository;
import com.pelvivel.mibao.api.ServiceRequests;
import com.pelvivel.mibao.beans.IdCardInfo;
import com.pelvivel.mibao.beans.StringResponse;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/*
 * 实名认证
 * */
public class CertificationActivity extends BaseActivity {
    @BindView(R.id.head_hv)
    HeadView headHv;
    @BindView(R.id.id_card_shot_tip)
    TextView idCardShotTip;
    @BindView(R.id.cert_title_tv)
    TextView certTitleTv;
    @BindView(R.id.card_front_iv)
    ImageView cardFrontIv;
    @BindView(R.id.shot_front_tv)
    TextView shotFrontTv;
    @BindView(R.id.shot_front_ll)
    LinearLayout shotFrontLl;
    @BindView(R.id.card_back_iv)
    ImageView cardBackIv;
    @BindView(R.id.shot_back_tv)
    TextView shotBackTv;
    @BindView(R.id.shot_back_ll)
    LinearLayout shotBackLl;
    @BindView(R.id.shot_tip_tv)
    TextView shotTipTv;
    @BindView(R.id.card_name_tv)
    TextView cardNameTv;
    @BindView(R.id.card_number_tv)
    TextView cardNumberTv;
    @BindView(R.id.front_tip_tv)
    TextView frontTipTv;
    @BindView(R.id.id_card_front_rl)
    RelativeLayout idCardFrontRl;
    @BindView(R.id.card_address_tv)
    TextView cardAddressTv;
    @BindView(R.id.card_limit_tv)
    TextView cardLimitTv;
    @BindView(R.id.back_tip_tv)
    TextView backTipTv;
    @BindView(R.id.id_card_back_rl)
    RelativeLayout idCardBackRl;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;

    /**
     * Single scanner reused for both card sides. It also receives the forwarded activity result
     * and permission callbacks.
     */
    private FaceScanManager idCardScanner = new FaceScanManager();
    private LoadingDialog loadingDialog = new LoadingDialog();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * The upload request closes the loading dialog in its completion hook, not in the success
     * listener.
     */
    private AccountRepository uploadCallback = new AccountRepository() {
        @Override
        protected void onRequestCompleted() {
            super.onRequestCompleted();
            loadingDialog.dismiss();
        }
    };

    private ServiceRequests submitCallback = new ServiceRequests() {
        @Override
        protected void onRequestCompleted() {
            super.onRequestCompleted();
            loadingDialog.dismiss();
        }
    };

    private void initViews() {
        // A CREDIT_STATUS of 0, which is also the default when the extra is absent, shows the
        // plain identity check wording. Any other value shows the complete-info wording with the
        // cached user's masked name.
        if (getIntBundle("CREDIT_STATUS", 0) == 0) {
            certTitleTv.setText("实名认证");
            idCardShotTip.setText("请拍摄您的身份证证件的正反面");
        } else {
            certTitleTv.setText("完善信息");
            UserInfo2 userInfo2 = UserCacheManager.getDefault().getCacheUserInfo(getActivity());
            String realName2 = userInfo2.getRealName();
            StringBuffer sb = new StringBuffer(realName2);
            // Replaces only the first character with an asterisk. For example, a two-character
            // name AB becomes *B.
            sb.replace(0, 1, "*");
            String realName = sb.toString();
            String tip = "请拍摄" + realName + "身份证证件的正反面";

            SpannableString spannableString = new SpannableString(tip);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#f5533a"));
            // The name starts at index 3, right after the three-character prefix. For *B the span
            // covers indices 3 to 5, so only the masked name is coloured.
            spannableString.setSpan(span, 3, 3 + realName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            idCardShotTip.setText(spannableString);
        }

        headHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode headBackTypeMode, View backView) {
                // Only the return icon closes the screen. Other back modes are ignored here.
                if (headBackTypeMode == HeadView.HeadBackTypeMode.returnIcon) {
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });

        idCardScanner.setOnIdCardInfoListener(new IdCardListener() {
            @Override
            public void onIdCardInfo(com.cloud.faces.idcard.IdCardInfo idCardInfo) {
                // Both shoot buttons are re-enabled because the scan that disabled one of them has
                // ended.
                idCardScanner.closeScanWin();  // 关闭扫描页面
                shotFrontLl.setEnabled(true);
                shotBackLl.setEnabled(true);
                // 图片路径要进行上传
                File idCardPic = new File(idCardInfo.getImageFilePath());
                if (idCardPic != null) {
                    loadingDialog.showDialog(CertificationActivity.this, R.string.uploading_just, null);
                    uploadCallback.uploadIdCardImage(CertificationActivity.this, idCardPic, uploadSuccessListener);
                }

            }
        });
    }

    /**
     * Parses the upload response into IdCardInfo and updates the panel for the side the server
     * reports. An empty data string leaves the screen unchanged.
     */
    private OnSuccessfulListener<StringResponse> uploadSuccessListener=new OnSuccessfulListener<StringResponse>() {
        @Override
        public void onSuccessful(StringResponse response, String msg) {
            String data = response.getData();
            if (!ObjectJudge.isEmptyString(data)){
                IdCardInfo cardInfo = JsonUtils.parse(data, IdCardInfo.class);
                // Any side value other than front is handled as the back.
                if (cardInfo.getSide().equals("front")){  //正面返回
                    idCardFrontRl.setVisibility(View.VISIBLE);
                    shotTipTv.setVisibility(View.GONE);

                    cardNameTv.setText(cardInfo.getName());
                    cardNumberTv.setText(cardInfo.getId_card_number());
                    GlideProcess.load(CertificationActivity.this,ImgRuleType.None,cardInfo.getFront_img(),
                            R.drawable.id_card_front,0,0,0,cardFrontIv);

                    // After a successful side the button reads re-shoot. The user can repeat that
                    // side, and the panel is then overwritten.
                    shotFrontTv.setText("重新拍摄");
                    shotFrontTv.setBackgroundResource(R.drawable.shape_id_card_corner_555555_bg);
                }else {
                    idCardBackRl.setVisibility(View.VISIBLE);
                    cardAddressTv.setText(cardInfo.getIssued_by());
                    cardLimitTv.setText(cardInfo.getValid_date());
                    GlideProcess.load(CertificationActivity.this,ImgRuleType.None,cardInfo.getBack_img(),
                            R.drawable.id_card_reverse,0,0,0,cardBackIv);

                    shotBackTv.setText("重新拍摄");
                    shotBackTv.setBackgroundResource(R.drawable.shape_id_card_corner_555555_bg);
                }

                // Confirm is enabled only when both panels are visible. That happens after one
                // successful front upload and one successful back upload, in either order.
                if (idCardFrontRl.getVisibility() == View.VISIBLE && idCardBackRl.getVisibility() == View.VISIBLE) {
                    confirmTv.setBackgroundResource(R.drawable.shape_id_card_corner_2395ff_bg);
                    confirmTv.setEnabled(true);
                } else {
                    confirmTv.setBackgroundResource(R.drawable.shape_id_card_corner_4d2395ff_bg);
                    confirmTv.setEnabled(false);
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded so the scanner can pick up the result of the capture screen it started.
        idCardScanner.onActivityResult(getActivity(), requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarded so the scanner can continue once the permission request it made is answered.
        idCardScanner.onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
    }

    @OnClick(R.id.shot_front_ll)
    public void onShotFrontLlClicked() {
        //拍摄身份证正面
        shotFrontLl.setEnabled(false);
        idCardScanner.startIdCardScan(this, CardSide.IdCardFront, false, false);
    }

    @OnClick(R.id.shot_back_ll)
    public void onShotBackLlClicked() {
        //点击拍摄身份证反面
        shotBackLl.setEnabled(false);
        idCardScanner.startIdCardScan(this, CardSide.IdCardBack, false, false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen without a card callback would otherwise leave a shoot button
        // disabled.
        if (!shotFrontLl.isEnabled()) {
            shotFrontLl.setEnabled(true);
        }
        if (!shotBackLl.isEnabled()) {
            shotBackLl.setEnabled(true);
        }
    }

    @OnClick(R.id.confirm_tv)
    public void onConfirmTvClicked() {
        //提交实名认证信息
        loadingDialog.showDialog(this, R.string.uploading_just, null);
        // Name and number are read back from the panel text, so they are whatever the last front
        // upload returned.
        submitCallback.realNameCert(this, cardNumberTv.getText().toString(), cardNameTv.getText().toString(), new OnSuccessfulListener() {
            @Override
            public void onSuccessful(Object result, String msg) {
                ToastUtils.showShort(CertificationActivity.this,"认证成功!");
                // Posts a fixed string on the default EventBus. Subscribers match on the same
                // string, so changing it on one side only breaks the link.
                EventBus.getDefault().post("19717f6378fb4b5c8c1dcdbb7750465f");
                RedirectUtils.startActivity(CertificationActivity.this, OccupationInfoActivity.class);
                // Finishes this screen after starting the next one, so back navigation skips the
                // completed check.
                RedirectUtils.finishActivity(getActivity());
            }
        });
    }
}
