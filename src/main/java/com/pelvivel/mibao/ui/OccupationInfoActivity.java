/*
 * Collects a user's occupation, company name and company phone, and submits them through
 * AccountRepository. Tapping the occupation label shows a loading dialog and requests the
 * occupation list; onOccupationLoaded marks the current choice and opens an OccupationPopup, whose
 * callback updates the label and occupationCode. The popup callback and the two text watchers
 * apply the same rule to the submit button: enabled only when an occupation other than the
 * placeholder is chosen and both text fields are non-empty. A successful submit closes the page
 * and sends refresh events, and onRequestCompleted dismisses the shared dialog after each request.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.basicfun.themes.OnHeadConfirmClickListener;
import com.cloud.core.ObjectJudge;
import com.cloud.core.beans.BaseBean;
import com.cloud.core.utils.ToastUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.AccountRepository;
import com.pelvivel.mibao.beans.OccupationInfoBean;
import com.pelvivel.mibao.utils.RefreshEvents;
import com.pelvivel.mibao.utils.SimpleTextWatcher;
import com.pelvivel.mibao.viewModels.OccupationItem;
import com.pelvivel.mibao.widgets.InputEditText;
import com.pelvivel.mibao.widgets.OccupationPopup;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:完善个人资料-职业信息页面
 */
public class OccupationInfoActivity extends BaseActivity {
    @BindView(R.id.head_hv)
    HeadView headHv;
    @BindView(R.id.choose_occupation_tv)
    TextView chooseOccupationTv;
    @BindView(R.id.company_name_et)
    InputEditText companyNameEt;
    @BindView(R.id.company_phone_et)
    InputEditText companyPhoneEt;
    @BindView(R.id.now_submit_tv)
    TextView nowSubmitTv;

    /**
     * Code of the chosen occupation, sent by onSubmitTvClicked; it stays empty until the popup
     * reports a choice with a non-empty name.
     */
    private String occupationCode = "";

    /**
     * One dialog serves both the occupation-list load and the submit, and onRequestCompleted
     * dismisses it for either.
     */
    private LoadingDialog loadingDialog = new LoadingDialog();
    private AccountRepository occupationRequest = new AccountRepository() {

        @Override
        protected void onOccupationLoaded(OccupationInfoBean response, String urlKey) {//加载职务
            List<OccupationItem> list = response.getData();
            // A null or empty list shows no popup; the loading dialog is still closed by
            // onRequestCompleted.
            if (!ObjectJudge.isNullOrEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    OccupationItem item = list.get(i);
                    // An item is pre-checked when its name equals the stored occupationCode, and
                    // every item that matches is checked.
                    if (TextUtils.equals(item.getName(), occupationCode)) {
                        item.setCheck(true);
                    }
                }
                OccupationPopup popup = new OccupationPopup(OccupationInfoActivity.this);
                popup.setDataList(list);
                popup.setOccupationSetListener(new OccupationPopup.OccupationSetListener() {
                    @Override
                    public void occupationSet(String name, String code) {
                        // An empty name from the popup is ignored, leaving the label,
                        // occupationCode and button state unchanged.
                        if (!ObjectJudge.isEmptyString(name)) {
                            chooseOccupationTv.setText(name);
                            occupationCode = code;

                            String companyName = companyNameEt.getText().toString();
                            String phone = companyPhoneEt.getText().toString();
                            // The button is enabled with the solid background only if all three
                            // values are present; for example, with name and phone filled but the
                            // placeholder text still passed as name, it stays disabled with the
                            // faded background.
                            if ((!name.equals("请选择职位")) && (!TextUtils.isEmpty(companyName)) && (!TextUtils.isEmpty(phone))) {
                                nowSubmitTv.setEnabled(true);
                                nowSubmitTv.setBackgroundResource(R.drawable.shape_id_card_corner_2395ff_bg);
                            } else {
                                nowSubmitTv.setEnabled(false);
                                nowSubmitTv.setBackgroundResource(R.drawable.shape_id_card_corner_4d2395ff_bg);
                            }
                        }
                    }
                });
                // The keyboard from the two text fields is hidden before the popup is shown.
                hideSoftInput(OccupationInfoActivity.this);
                popup.showPopupWindow();
            }
        }

        @Override
        protected void onPerfectInfoSaved(BaseBean response, String urlKey) {//完善个人信息
            // The toast, finish, login refresh and EventBus post run in this order. The post sends
            // a fixed string as the event, so subscribers must compare against that exact value.
            ToastUtils.showShort(OccupationInfoActivity.this,"提交成功");
            RedirectUtils.finishActivity(getActivity());
            RefreshEvents.loginRefresh(OccupationInfoActivity.this);
            EventBus.getDefault().post("19717f6378fb4b5c8c1dcdbb7750465f");
        }

        @Override
        protected void onRequestCompleted() {
            // Runs after both the occupation load and the submit, so the shared dialog is
            // dismissed whether or not the request succeeded.
            super.onRequestCompleted();
            loadingDialog.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_occupation_info);
        ButterKnife.bind(this);
        initListeners();
    }

    private void initListeners() {
        headHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode typeMode, View back) {
                // Only the return-icon mode closes the page; other back modes do nothing.
                if (typeMode == HeadView.HeadBackTypeMode.returnIcon) {
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });
        headHv.setOnHeadConfirmClickListener(new OnHeadConfirmClickListener() {
            @Override
            public void onConfirmClick(HeadView.HeadConfirmTypeMode typeMode, View confirm) {
                // The page closes only in Confirm mode, but the login refresh is sent for every
                // confirm mode.
                if (typeMode == HeadView.HeadConfirmTypeMode.Confirm) {
                    RedirectUtils.finishActivity(getActivity());
                }
                RefreshEvents.loginRefresh(OccupationInfoActivity.this);
            }
        });
        companyNameEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s) {
                // s is the new company name; the occupation label and phone are read from their
                // views, so the rule matches the one in the popup callback.
                String occupation = chooseOccupationTv.getText().toString();
                String phone = companyPhoneEt.getText().toString();
                if ((!occupation.equals("请选择职位")) && (!TextUtils.isEmpty(phone)) && (!TextUtils.isEmpty(s))) {
                    nowSubmitTv.setEnabled(true);
                    nowSubmitTv.setBackgroundResource(R.drawable.shape_id_card_corner_2395ff_bg);
                } else {
                    nowSubmitTv.setEnabled(false);
                    nowSubmitTv.setBackgroundResource(R.drawable.shape_id_card_corner_4d2395ff_bg);
                }
            }
        });
        companyPhoneEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s) {
                // Same rule as the company-name watcher, with s as the new phone text.
                String occupation = chooseOccupationTv.getText().toString();
                String companyName = companyNameEt.getText().toString();
                if ((!occupation.equals("请选择职位")) && (!TextUtils.isEmpty(companyName)) && (!TextUtils.isEmpty(s))) {
                    nowSubmitTv.setEnabled(true);
                    nowSubmitTv.setBackgroundResource(R.drawable.shape_id_card_corner_2395ff_bg);
                } else {
                    nowSubmitTv.setEnabled(false);
                    nowSubmitTv.setBackgroundResource(R.drawable.shape_id_card_corner_4d2395ff_bg);
                }
            }
        });
    }

    @OnClick(R.id.choose_occupation_tv)
    public void onChooseOccupationTvClicked() {
        // The dialog stays up until onRequestCompleted, and the popup opens only from
        // onOccupationLoaded.
        loadingDialog.showDialog(this, R.string.loading_just, null);
        occupationRequest.occupationInfo(this);
    }

    @OnClick(R.id.now_submit_tv)
    public void onSubmitTvClicked() {
        // No check is made here; the enabled state of the button is the only guard.
        // occupationCode, not the label text, is sent as the occupation.
        String companyName = companyNameEt.getText().toString();
        chooseOccupationTv.getText().toString();
        String phone = companyPhoneEt.getText().toString();
        loadingDialog.showDialog(this, R.string.uploading_just, null);
        occupationRequest.perfectInfo(this, companyName, occupationCode, phone);
    }

    public static void hideSoftInput(Activity context) {
        // peekDecorView returns null if the window has no decor view yet; in that case nothing is
        // hidden.
        View v = context.getWindow().peekDecorView();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
