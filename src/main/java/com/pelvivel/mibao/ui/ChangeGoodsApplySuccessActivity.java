/*
 * Shows the confirmation after a new-device exchange request has been submitted. The caller passes
 * the message, creation time and service type through startChangeApplySuccessActivity, and
 * initViews reads the same bundle keys back into the text views. The two buttons open either the
 * application list or the main screen, and both close this one.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.core.enums.DateFormatEnum;
import com.cloud.core.utils.DateUtils;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;

/*
* 换取新机申请成功界面
* */
public class ChangeGoodsApplySuccessActivity extends BaseActivity {

    @BindView(R.id.change_success_title_hv)
    HeadView changeSuccessTitleHv;
    @BindView(R.id.font_content_tv)
    TextView fontContentTv;
    @BindView(R.id.apply_time_tv)
    TextView applyTimeTv;
    @BindView(R.id.service_type_tv)
    TextView serviceTypeTv;
    @BindView(R.id.check_order_tv)
    TextView checkOrderTv;
    @BindView(R.id.return_home_tv)
    TextView returnHomeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_goods_apply_success);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        changeSuccessTitleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode backTypeMode, View backView) {
                if (backTypeMode == HeadView.HeadBackTypeMode.returnIcon) {
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });
        // The keys read here must match the ones written in startChangeApplySuccessActivity.
        fontContentTv.setText(getStringBundle("FONT_CONTENT"));
        // The creation time arrives as a long and is shown with the YYYYMMDD date pattern after a
        // fixed label.
        applyTimeTv.setText(String.format("%s%s", "申请时间:",
                DateUtils.getDate(DateFormatEnum.YYYYMMDD, getLongBundle("CREATE_TIME"))));
        serviceTypeTv.setText(getStringBundle("SERVICE_TYPE"));
    }

    /**
     * Opens this screen with all three extras that initViews expects, stored under the matching
     * keys.
     */
    public static void startChangeApplySuccessActivity(Activity activity, String fontContent, long createTime, String serviceType) {
        Bundle bundle = new Bundle();
        bundle.putString("FONT_CONTENT", fontContent);
        bundle.putLong("CREATE_TIME", createTime);
        bundle.putString("SERVICE_TYPE", serviceType);
        RedirectUtils.startActivity(activity, ChangeGoodsApplySuccessActivity.class, bundle);
    }

    @OnClick({R.id.check_order_tv, R.id.return_home_tv})
    public void onViewClicked(View view) {
        // Both buttons finish this screen after starting the next one, so going back from there
        // does not return to this success page.
        switch (view.getId()) {
            case R.id.check_order_tv:
                RedirectUtils.startActivity(getActivity(), SelledApplyListActivity.class);
                RedirectUtils.finishActivity(getActivity());
                break;
            case R.id.return_home_tv:
                RedirectUtils.startActivity(getActivity(), Main.class);
                RedirectUtils.finishActivity(getActivity());
                break;
        }
    }
}
