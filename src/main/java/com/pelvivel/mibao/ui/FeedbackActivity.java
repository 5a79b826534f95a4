/*
 * Sends the user's feedback text to the server. onSubmitClick trims the text and toasts if it is
 * empty; otherwise it shows a loading dialog and calls submitFeedbackInfo. The API's completion
 * hook dismisses the dialog. Its result hook opens the confirmation screen with the same text and
 * closes this one.
 */
package com.pelvivel.mibao.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cloud.basicfun.BaseActivity;
import com.cloud.core.beans.BaseBean;
import com.cloud.core.utils.ToastUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.CommonApi;

/**
 * 意见反馈: sends the typed text; once the server takes it, CommitFeedBackActivity shows what was
 * sent and this screen closes.
 */
public class FeedbackActivity extends BaseActivity {
    private EditText feedbackContentEt;

    private LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * Holds the text that was submitted, so the result callback passes on exactly what was sent
     * even if the field changed meanwhile.
     */
    private String content;

    private CommonApi commonApi = new CommonApi() {
        @Override
        protected void onFeedbackResult(BaseBean data) {
            CommitFeedBackActivity.startCommitFeedBackActivity(getActivity(), content);
            RedirectUtils.finishActivity(getActivity());
        }

        @Override
        protected void onRequestCompleted() {
            loadingDialog.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        feedbackContentEt = (EditText) findViewById(R.id.feedback_content_et);
        findViewById(R.id.submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitClick();
            }
        });
    }

    private void onSubmitClick() {
        // Stored in the field before the empty check; the result hook reads it later.
        content = feedbackContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showLong(this, "请输入反馈内容");
            return;
        }
        loadingDialog.showDialog(this, R.string.submiting_just, null);
        commonApi.submitFeedbackInfo(this, content);
    }
}
