package com.pelvivel.mibao.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;

/**
 * The result page the success screens share: a title, a message, a button to see what was done and
 * one to the home page; either closes the page.
 */
public abstract class ResultNoticeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The three hooks are called from this class's onCreate, before a subclass's own onCreate
     * continues past super.onCreate. Values they return must not depend on fields set later.
     */
    protected abstract String getNoticeTitle();

    protected abstract String getNoticeContent();

    /** Opens where the user sees what was done. */
    protected abstract void onCheckClicked();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_notice);
        HeadView titleHv = (HeadView) findViewById(R.id.result_title_hv);
        titleHv.setSubjectText(getNoticeTitle());
        ((TextView) findViewById(R.id.result_content_tv)).setText(getNoticeContent());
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
        // Only the two buttons registered above reach here, so anything but check_order_tv is the
        // home button.
        if (view.getId() == R.id.check_order_tv) {
            onCheckClicked();
        } else {
            RedirectUtils.startActivity(getActivity(), Main.class);
        }
        // The page closes after either button, once the next page has been started.
        RedirectUtils.finishActivity(getActivity());
    }
}
