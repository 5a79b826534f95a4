/*
 * A screen for refusing a compensation claim on an order runs in one of two modes, chosen by
 * whether a "TITLE" extra was passed. In edit mode the user picks a reason, types a description of
 * up to 200 characters and adds photos; pressing commit starts the photo upload, and the upload
 * listener then sends the refusal through the request object. After a successful refusal, and from
 * the start in read-only mode, the same request object loads the stored refusal details, and
 * showRefuseInfo turns the form into a locked display with a progress track. The needRefresh flag,
 * set only after a refusal succeeds, makes the back icon also fire an order-detail refresh.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.piceditors.ImageEditorView;
import com.cloud.basicfun.piceditors.OnReviewImageListener;
import com.cloud.basicfun.piceditors.OnUploadCompletedListener;
import com.cloud.basicfun.picker.CusPickerUtils;
import com.cloud.basicfun.picker.OptionsItem;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.core.ObjectJudge;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.ToastUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.beans.BaseImageItem;
import com.cloud.resources.dialog.LoadingDialog;
import com.cloud.resources.flowtrack.FlowTrackOneItem;
import com.cloud.resources.flowtrack.VerticalFlowTrackOneView;
import com.cloud.resources.picker.OptionsPickerView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.credit.UploadType;
import com.pelvivel.mibao.beans.UserImageItem;
import com.pelvivel.mibao.beans.CompensateDetail;
import com.pelvivel.mibao.beans.ApiResponse;
import com.pelvivel.mibao.api.ServiceRequests;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.RefreshEvents;
import com.pelvivel.mibao.widgets.InputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RefusedCompensateActivity extends BaseActivity {
    @BindView(R.id.refused_compensate_title_hv)
    HeadView refusedCompensateTitleHv;
    @BindView(R.id.select_reason_font_tv)
    TextView selectReasonFontTv;
    @BindView(R.id.resused_compensate_tv)
    TextView resusedCompensateTv;
    @BindView(R.id.resused_compensate_rl)
    RelativeLayout resusedCompensateRl;
    @BindView(R.id.describe_details_et)
    InputEditText describeDetailsEt;
    @BindView(R.id.font_num_tv)
    TextView fontNumTv;
    @BindView(R.id.add_pic_font_tv)
    TextView addPicFontTv;
    @BindView(R.id.select_img_sev)
    ImageEditorView selectImgSev;
    @BindView(R.id.vertical_cftv)
    VerticalFlowTrackOneView verticalCftv;
    @BindView(R.id.resused_info_ll)
    LinearLayout resusedInfoLl;
    @BindView(R.id.note_font_tv)
    TextView noteFontTv;
    @BindView(R.id.cencel_resused_tv)
    TextView cencelResusedTv;
    @BindView(R.id.resused_commit_tv)
    TextView resusedCommitTv;
    /**
     * Shared by both loads of the refusal details; it is shown before each load and dismissed in
     * onRequestCompleted.
     */
    private LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * Becomes true only after a refusal is accepted, so the back icon refreshes the order detail
     * only when this screen changed something.
     */
    private boolean needRefresh;
    /**
     * Opens the preview screen for the tapped photo. Each URL is wrapped in a UserImageItem so the
     * list can go out as JSON under "IMG_URLS", with "FULL_ADDRESS" true because these are
     * complete URLs.
     */
    private OnReviewImageListener reviewListener = new OnReviewImageListener() {
        @Override
        public void onReview(List<String> images, int position) {
            List<UserImageItem> imageItemList = new ArrayList<UserImageItem>();
            for (String img : images) {
                UserImageItem userImageItem = new UserImageItem();
                userImageItem.setUrl(img);
                imageItemList.add(userImageItem);
            }
            Bundle bundle = new Bundle();
            bundle.putString("IMG_URLS", JsonUtils.toStr(imageItemList));
            bundle.putInt("POSITION", position);
            bundle.putBoolean("FULL_ADDRESS", true);
            RedirectUtils.startActivity(RefusedCompensateActivity.this, PreviewImageActivity.class, bundle);
        }
    };
    /**
     * Called by the image editor with the uploaded URLs. It is the only route to submitCompensate,
     * so a refusal is sent only after the upload has finished.
     */
    private OnUploadCompletedListener uploadListener = new OnUploadCompletedListener() {
        @Override
        public void onUploadCompleted(TreeMap<Integer, String> result) {
            submitCompensate(result);
        }
    };

    /**
     * The TreeMap iterates in ascending key order, so the photos keep that order in the JSON. For
     * example, entries {0→a, 1→b} become [{"url":"a"},{"url":"b"}].
     */
    private void submitCompensate(TreeMap<Integer, String> result) {
        List<Map<String, String>> images = new ArrayList<Map<String, String>>();
        for (Map.Entry<Integer, String> entryImg : result.entrySet()) {
            Map<String, String> imgMap = new HashMap<>();
            imgMap.put("url", entryImg.getValue());
            images.add(imgMap);
        }

        String submitImgsJson = JsonUtils.toStr(images);
        // Nothing is sent, and there is no message, unless the description, the picked reason and
        // the image JSON are all non-empty. The reason text is blank until the picker fills it.
        if (!TextUtils.isEmpty(describeDetailsEt.getText().toString()) &&
                !TextUtils.isEmpty(resusedCompensateTv.getText().toString()) &&
                !TextUtils.isEmpty(submitImgsJson)) {
            // A success response arrives in handleRefuseCompensate on the request object.
            refusePresenter.requestRefuseCompensate(getActivity(), getLongBundle("ORDER_ID"), describeDetailsEt.getText().toString(),
                    submitImgsJson, resusedCompensateTv.getText().toString());
        }
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound views straight away.
     */
    private void initListeners() {
        refusedCompensateTitleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode backTypeMode, View v) {
                // Only the return icon closes the screen; other back types are ignored here.
                if (HeadView.HeadBackTypeMode.returnIcon == backTypeMode) {
                    if (needRefresh) {
                        RefreshEvents.refreshOrderDetail();
                    }
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });
        // The editor needs the activity to start its picker; its results come back through
        // onActivityResult.
        selectImgSev.setActivity(this);

        // With a title the refusal already exists and is only shown; otherwise it is edited
        if (!TextUtils.isEmpty(getStringBundle("TITLE"))) {
            // Read-only mode turns off photo editing and starts loading the saved refusal, which
            // handleRefuseInfo then displays.
            selectImgSev.setOnlyRead(true);
            loadingDialog.showDialog(getActivity(), "加载中。。。", null);
            refusePresenter.requestRefuseInfo(getActivity(), getLongBundle("ORDER_ID"));
        } else {
            selectImgSev.setOnlyRead(false);
            // Upload, completion and preview listeners are wired only in edit mode, so a read-only
            // screen can never submit.
            selectImgSev.setOssAssumeRoleUrl(UploadType.goods.getUrl());
            selectImgSev.setOnUploadCompletedListener(uploadListener);
            selectImgSev.setOnReviewImageListener(reviewListener);
            // The length filter stops input at 200 characters, which is the same limit used by the
            // counter below.
            describeDetailsEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
            describeDetailsEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (describeDetailsEt.getText().length() <= 200) {
                        // Shows how many characters remain. For example, 37 typed characters give
                        // 200 − 37 = 163, followed by the unit character.
                        int num = 200 - s.length();
                        fontNumTv.setText(String.format("%d%s", num, "字"));
                    } else {
                        ToastUtils.showLong(getActivity(), "超过字数最高限制");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }


    /**
     * The picked option's name becomes the reason text that submitCompensate checks and sends.
     */
    private CusPickerUtils compensatePicker = new CusPickerUtils() {
        @Override
        protected void onOptionsSelected(OptionsItem options1Item, View v) {
            resusedCompensateTv.setText(options1Item.getName());
        }

    };
    /**
     * Callbacks from this request object drive the screen after each network call. It is used for
     * both the refusal submit and the detail load.
     */
    private ServiceRequests refusePresenter = new ServiceRequests() {

        // Dismisses the shared loading dialog when a request finishes.
        @Override
        protected void onRequestCompleted() {
            loadingDialog.dismiss();
        }

        @Override
        protected void handleRefuseInfo(CompensateDetail compensateDetail) {
            // A null result leaves the form as it is.
            if (null != compensateDetail) {
                showRefuseInfo(compensateDetail);
            }
        }

        @Override
        protected void handleRefuseCompensate(ApiResponse response) {
            // After a successful refusal, the screen reloads the saved details instead of closing,
            // so it switches to the read-only view, and the flag makes the back icon refresh the
            // order.
            needRefresh = true;
            loadingDialog.showDialog(getActivity(), "加载中。。。", null);
            refusePresenter.requestRefuseInfo(getActivity(), getLongBundle("ORDER_ID"));
        }
    };

    /**
     * Turns the edit form into a display. It changes the labels, shows the info block, hides the
     * note, the buttons and the counter, and blocks input, then fills in the saved reason,
     * description, photos and progress.
     */
    private void showRefuseInfo(CompensateDetail compensateDetail) {
        selectReasonFontTv.setText("您拒绝的理由是");
        addPicFontTv.setText("举证照片");
        resusedInfoLl.setVisibility(View.VISIBLE);
        noteFontTv.setVisibility(View.GONE);
        cencelResusedTv.setVisibility(View.GONE);
        resusedCommitTv.setVisibility(View.GONE);
        fontNumTv.setVisibility(View.GONE);

        // Blocks focus and clicks, so the filled-in values cannot be edited or used to reopen the
        // reason picker.
        describeDetailsEt.setFocusable(false);
        describeDetailsEt.setClickable(false);
        resusedCompensateRl.setClickable(false);
        selectImgSev.setClickable(false);

        resusedCompensateTv.setText(compensateDetail.getData().getRemark());
        describeDetailsEt.setText(compensateDetail.getData().getProofInfo());

        selectImgSev.setAllowDel(false);
        // Each stored photo URL is passed through CommonHelper.getRawImgUrlFormat before it is
        // bound to the editor, which has deletion turned off.
        List<BaseImageItem> rawImages = compensateDetail.getData().getProofImage();
        List<String> images = new ArrayList<>();
        for (BaseImageItem baseImageItem : rawImages) {
            images.add(CommonHelper.getRawImgUrlFormat(baseImageItem.getUrl()));
        }

        selectImgSev.bindImages(images);

        List<FlowTrackOneItem> flowTrackOneItemList = new ArrayList<>();
        // If the progress list is null or empty, an empty list is bound, which clears the track.
        if (!ObjectJudge.isNullOrEmpty(compensateDetail.getData().getCompensateProgress())) {
            List<CompensateDetail.CompensateEntry> entries = compensateDetail.getData().getCompensateProgress();
            for (CompensateDetail.CompensateEntry entry : entries) {
                FlowTrackOneItem item = new FlowTrackOneItem();
                // The time field is left blank and the entry's time goes into the description
                // instead. Only the entry that indexOf finds at position 0 is marked as checked.
                item.setTime("");
                item.setTitle(entry.getContent());
                item.setDes(entry.getTime());
                item.setChk(entries.indexOf(entry) == 0);
                flowTrackOneItemList.add(item);
            }
        }

        verticalCftv.bind(flowTrackOneItemList);
    }

    /**
     * Pass a non-empty title to open the read-only view of an existing refusal. A null or empty
     * title opens the edit form.
     */
    public static void startRefusedCompensateActivity(Activity activity, String title, long orderId) {
        Bundle bundle = new Bundle();
        bundle.putLong("ORDER_ID", orderId);
        bundle.putString("TITLE", title);
        RedirectUtils.startActivity(activity, RefusedCompensateActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the image editor so photos picked from the system picker reach it.
        selectImgSev.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refused_compensate);
        // Binding must come before initListeners, which reads the bound views at once.
        ButterKnife.bind(this);
        initListeners();
    }

    @OnClick({R.id.cencel_resused_tv, R.id.resused_commit_tv, R.id.resused_compensate_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Builds the four fixed reason options each time the row is tapped, then shows the
            // single-column picker.
            case R.id.resused_compensate_rl:
                OptionsPickerView.Builder builder = compensatePicker.getBuilder(getActivity());
                List<OptionsItem> compensateOptions = new ArrayList<>();
                compensateOptions.add(new OptionsItem("赔偿价格超出实际损坏价格"));
                compensateOptions.add(new OptionsItem("并非人为损坏（有相应证明）"));
                compensateOptions.add(new OptionsItem("已与商家协商其他得理方案"));
                compensateOptions.add(new OptionsItem("其他"));
                compensatePicker.setOptionsItems(compensateOptions);
                compensatePicker.show(builder, null);
                break;
            case R.id.cencel_resused_tv:
                RedirectUtils.finishActivity(getActivity());
                break;
            case R.id.resused_commit_tv:
                // Starts the photo check and upload; the refusal itself is sent from the upload
                // listener once it finishes.
                selectImgSev.checkAndUploads();
                break;
        }
    }
}
