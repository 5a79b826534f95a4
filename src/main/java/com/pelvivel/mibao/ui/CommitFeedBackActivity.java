/*
 * Shows a feedback result page: it displays the text passed to the start method under COMMIT_INFO
 * in the content view, and the header's return icon closes the screen.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;

public class CommitFeedBackActivity extends BaseActivity {
    @BindView(R.id.commit_feedback_title_hv)
    HeadView commitFeedbackTitleHv;
    @BindView(R.id.commit_feedback_content_tv)
    TextView commitFeedbackContentTv;

    /**
     * The extra key here must match the one initViews reads back.
     */
    public static void startCommitFeedBackActivity(Activity activity, String info){
        Bundle bundle = new Bundle();
        bundle.putString("COMMIT_INFO", info);
        RedirectUtils.startActivity(activity, CommitFeedBackActivity.class, bundle);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commit_feed_back);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, because initViews uses the bound header and text view
        // fields.
        initViews();
    }

    private void initViews(){
        commitFeedbackTitleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode headBackTypeMode, View view) {
                // Other header back modes are ignored; only the return icon finishes the activity.
                if (headBackTypeMode == HeadView.HeadBackTypeMode.returnIcon){
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });

        String info = getStringBundle("COMMIT_INFO");
        commitFeedbackContentTv.setText(info);
    }
}
