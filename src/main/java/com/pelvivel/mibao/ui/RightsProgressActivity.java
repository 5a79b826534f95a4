/*
 * Shows the rights-progress layout; the only behaviour set up is the header back button, which
 * finishes the screen when the return icon is pressed.
 */
package com.pelvivel.mibao.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.flowtrack.VerticalFlowTrackOneView;
import com.pelvivel.mibao.R;

/**
 * 维权进度
 */

public class RightsProgressActivity extends BaseActivity {

    @BindView(R.id.merchant_title_hv)
    HeadView merchantTitleHv;
    @BindView(R.id.rights_cftv)
    VerticalFlowTrackOneView rightsCftv;

    /**
     * Back types other than returnIcon are ignored.
     */
    private void initViews() {
        merchantTitleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode headBackTypeMode, View view) {
                if (headBackTypeMode == HeadView.HeadBackTypeMode.returnIcon) {
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });
    }

    /**
     * setContentView must come before ButterKnife.bind, and binding before initViews, which reads
     * merchantTitleHv.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rights_progress);
        ButterKnife.bind(this);
        initViews();
    }
}
