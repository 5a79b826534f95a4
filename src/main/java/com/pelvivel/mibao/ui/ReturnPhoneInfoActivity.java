/*
 * Collects the courier company and tracking number for a returned item and submits them. The
 * company list is fetched in onCreate and cached in companyList. The picker shows names built from
 * that list in the same order, so the selected index maps straight back to a company id.
 * Submitting checks both inputs and then calls requestGoodsBack. Its success hook opens the
 * success screen with the response data, sends a refresh event (order detail when "SKIP_KEY" is
 * non-empty, otherwise the list entry at "POSITION") and finishes this screen.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.utils.ToastUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.cloud.resources.picker.OptionsPickerView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.ServiceRequests;
import com.pelvivel.mibao.beans.ApiResponse;
import com.pelvivel.mibao.beans.NamedItem;
import com.pelvivel.mibao.beans.NamedItemListResponse;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.RefreshEvents;
import com.pelvivel.mibao.widgets.InputEditText;

import java.util.ArrayList;
import java.util.List;

public class ReturnPhoneInfoActivity extends BaseActivity {

    @BindView(R.id.return_phone_title_hv)
    HeadView returnPhoneTitleHv;
    @BindView(R.id.cencel_return_info_tv)
    TextView cencelReturnInfoTv;
    @BindView(R.id.return_info_commit_tv)
    TextView returnInfoCommitTv;
    @BindView(R.id.exaddress_no_et)
    InputEditText exaddressNoEt;
    @BindView(R.id.return_select_company)
    TextView returnSelectCompany;
    private OptionsPickerView companyPicker;
    /**
     * Stays null until a load returns non-null data; a tap on the company label treats null as the
     * signal to fetch again instead of opening the picker.
     */
    private List<NamedItem> companyList;
    /**
     * -1 means nothing has been picked yet; the picker's first-level index replaces it.
     */
    private int selectedPosition = -1;
    private LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * This instance also performs the company list fetch, so its onRequestCompleted hook serves
     * both calls.
     */
    private ServiceRequests returnRequest = new ServiceRequests() {
        @Override
        protected void handleGoodsBack(ApiResponse apiResponse) {
            Bundle bundle = new Bundle();
            // The response data must be a String; it is passed to the success screen under
            // "RETURN_INFO".
            bundle.putString("RETURN_INFO", (String) apiResponse.getData());
            RedirectUtils.startActivity(getActivity(), ExaddressageCommitSuceessActivity.class, bundle);
            // A non-empty SKIP_KEY extra refreshes the order detail; otherwise the order list
            // entry at POSITION is refreshed.
            if (!TextUtils.isEmpty(getStringBundle("SKIP_KEY"))) {
                RefreshEvents.refreshOrderDetail();
            } else {
                RefreshEvents.refreshOrderList(getIntBundle("POSITION"));
            }
            RedirectUtils.finishActivity(getActivity());
        }

        @Override
        protected void onRequestCompleted() {
            // Runs the base hook first, then closes the dialog that loadCompanyList opened.
            super.onRequestCompleted();
            loadingDialog.dismiss();
        }
    };

    private void initViews() {
        returnPhoneTitleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode headBackTypeMode, View view) {
                if (headBackTypeMode == HeadView.HeadBackTypeMode.returnIcon) {
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });

        //选择快递公司
        companyPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                selectedPosition = options1;
                returnSelectCompany.setText(companyList.get(selectedPosition).getName());
            }
        }).build();
        //选择快递公司
        returnSelectCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the earlier load gave no data, a tap retries the fetch rather than showing an
                // empty picker.
                if (companyList == null) {
                    loadCompanyList();
                } else {
                    // Hides the soft keyboard, which the tracking-number field may have opened,
                    // before showing the picker.
                    CommonHelper.closeSoftKeybord(returnSelectCompany, getActivity());
                    companyPicker.show();
                }
            }
        });
    }

    /**
     * Shows the dialog and fetches the companies; when the data is non-null it caches them and
     * loads their names into the picker in list order. Null data leaves companyList null, so the
     * next tap fetches again.
     */
    private void loadCompanyList() {
        loadingDialog.showDialog(this, "请稍候", null);
        returnRequest.logisticsCompanyList(this, new OnSuccessfulListener<NamedItemListResponse>() {
            @Override
            public void onSuccessful(NamedItemListResponse namedItemListResponse, String s, Object o) {
                if (namedItemListResponse.getData() != null) {
                    companyList = namedItemListResponse.getData();
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < companyList.size(); i++) {
                        list.add(companyList.get(i).getName());
                    }

                    companyPicker.setPicker(list);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_phone_info);
        ButterKnife.bind(this);
        initViews();
        // Loads the list at start so the picker is usually ready on the first tap; initViews must
        // run first because the callback uses companyPicker.
        loadCompanyList();
    }

    /**
     * ORDER_ID is put as an int to match getIntBundle in onViewClicked; POSITION and SKIP_KEY
     * decide which refresh event fires after a successful submit.
     */
    public static void startActivity(Activity activity, int id, int position, String skipKey) {
        Bundle bundle = new Bundle();
        bundle.putInt("ORDER_ID", id);
        bundle.putInt("POSITION", position);
        bundle.putString("SKIP_KEY", skipKey);
        RedirectUtils.startActivity(activity, ReturnPhoneInfoActivity.class, bundle);
    }

    @OnClick({R.id.return_info_commit_tv, R.id.cencel_return_info_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_info_commit_tv:
                // The company check reads the label text, which onOptionsSelect sets, rather than
                // checking selectedPosition.
                String line = returnSelectCompany.getText().toString();
                String exaddressNo = exaddressNoEt.getText().toString();
                if (TextUtils.isEmpty(line)) {
                    ToastUtils.showShort(getActivity(), "请选择快递公司");
                    return;
                }
                if (TextUtils.isEmpty(exaddressNo)) {
                    ToastUtils.showShort(getActivity(), "请填写快递单号");
                    return;
                }
                int orderId = getIntBundle("ORDER_ID");
                // Sends the chosen company's id as a string, together with the order id and the
                // tracking number; the success case is handled in handleGoodsBack.
                returnRequest.requestGoodsBack(getActivity(), orderId, String.valueOf(companyList.get(selectedPosition).getId()), exaddressNo);
                break;
            case R.id.cencel_return_info_tv:
                RedirectUtils.finishActivity(getActivity());
                break;
        }
    }
}
