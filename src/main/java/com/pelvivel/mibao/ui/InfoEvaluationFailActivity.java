/*
 * Shows a failure message passed in the launch bundle, with buttons to go home or go back.
 * startInfoEvaluationFailActivity writes the two bundle keys that initView later reads. When the
 * button flag is false, the screen hides its header and buttons, shows a toast and closes itself
 * at once.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.core.CountdownExecutor;
import com.cloud.core.utils.ToastUtils;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;

public class InfoEvaluationFailActivity extends BaseActivity {

    @BindView(R.id.evaluation_fail_title_hv)
    HeadView evaluationFailTitleHv;
    @BindView(R.id.evaluate_info_tv)
    TextView evaluateInfoTv;
    @BindView(R.id.go_home_tv)
    TextView goHomeTv;
    @BindView(R.id.return_goods_details_tv)
    TextView returnGoodsDetailsTv;
    @BindView(R.id.btn_ll)
    LinearLayout btnLl;

    private void initView() {
        evaluationFailTitleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode headBackTypeMode, View backView) {
                if (HeadView.HeadBackTypeMode.returnIcon == headBackTypeMode) {
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });
        // The flag comes from startInfoEvaluationFailActivity; H5WebViewActivity passes true.
        if (getBooleanBundle("IS_VISIBLE_BTN")) {
            btnLl.setVisibility(View.VISIBLE);
            evaluationFailTitleHv.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showLong(getActivity(),"认证失败，即将返回~");
            evaluationFailTitleHv.setVisibility(View.GONE);
            btnLl.setVisibility(View.GONE);
            // Closing is only requested here, and the rest of initView still runs, so the message
            // text below is set in both branches.
            RedirectUtils.finishActivity(getActivity());
        }
        evaluateInfoTv.setText(getStringBundle("FAILS_CONTENT"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_info_evaluation_fail);

        ButterKnife.bind(this);

        this.initView();
    }

    /**
     * Does nothing on each tick; when the countdown ends it stops itself and closes the activity.
     */
    CountdownExecutor<String> countdownExecutor = new CountdownExecutor<String>() {
        @Override
        protected void onDoingExecutor(int countDown, String data) {

        }

        @Override
        protected void onPostExecutor(String data) {
            countdownExecutor.stop();
            RedirectUtils.finishActivity(getActivity());
        }
    };

    /**
     * Packs the failure text and button flag under the keys initView reads, then starts this
     * activity from the given one.
     */
    public static void startInfoEvaluationFailActivity(Activity activity, String failsStr, boolean isVisibleBtn) {
        Bundle bundle = new Bundle();
        bundle.putString("FAILS_CONTENT", failsStr);
        bundle.putBoolean("IS_VISIBLE_BTN", isVisibleBtn);
        RedirectUtils.startActivity(activity, InfoEvaluationFailActivity.class, bundle);
    }

    @OnClick({R.id.go_home_tv, R.id.return_goods_details_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_home_tv:
                // Opens Main without closing this screen, while the return button only closes it.
                RedirectUtils.startActivity(getActivity(), Main.class);
                break;
            case R.id.return_goods_details_tv:
                RedirectUtils.finishActivity(getActivity());
                break;
        }
    }
}
