package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;

/**
 * Shown after express (return) information was submitted: the message passed as CONTENT, or the\n * server reply passed as RETURN_INFO, then the rental orders or the home page.
 */
public class ExaddressageCommitSuceessActivity extends BaseActivity implements View.OnClickListener {

    public static void startExaddressageCommitActivity(Activity activity, String content, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("CONTENT", content);
        bundle.putString("TITLE", title);
        RedirectUtils.startActivity(activity, ExaddressageCommitSuceessActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_notice);
        HeadView titleHv = (HeadView) findViewById(R.id.result_title_hv);
        titleHv.setSubjectText(TextUtils.isEmpty(getStringBundle("TITLE")) ? "提交成功" : getStringBundle("TITLE"));
        ((TextView) findViewById(R.id.result_content_tv)).setText(TextUtils.isEmpty(getStringBundle("CONTENT")) ? getStringBundle("RETURN_INFO") : getStringBundle("CONTENT"));
        titleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode mode, View headBackView) {
                RedirectUtils.finishActivity(getActivity());
            }
        });
        findViewById(R.id.check_order_tv).setOnClickListener(this);
        findViewById(R.id.return_home_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.check_order_tv) {
            MineTenancyActivity.startActivity(getActivity(), 0);
        } else {
            RedirectUtils.startActivity(getActivity(), Main.class);
        }
        RedirectUtils.finishActivity(getActivity());
    }
}
