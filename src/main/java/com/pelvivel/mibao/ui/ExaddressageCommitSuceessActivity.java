package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.cloud.resources.RedirectUtils;

/**
 * Shown after express (return) information was submitted: the message passed as CONTENT, or the
 * server reply passed as RETURN_INFO, then the rental orders or the home page.
 */
public class ExaddressageCommitSuceessActivity extends ResultNoticeActivity {

    /**
     * Passes the content and the title; an empty title falls back in getNoticeTitle.
     */
    public static void startExaddressageCommitActivity(Activity activity, String content, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("CONTENT", content);
        bundle.putString("TITLE", title);
        RedirectUtils.startActivity(activity, ExaddressageCommitSuceessActivity.class, bundle);
    }

    @Override
    protected String getNoticeTitle() {
        // A missing or empty TITLE shows 提交成功.
        return TextUtils.isEmpty(getStringBundle("TITLE")) ? "提交成功" : getStringBundle("TITLE");
    }

    @Override
    protected String getNoticeContent() {
        // CONTENT wins. RETURN_INFO is read only when CONTENT is empty;
        // startExaddressageCommitActivity never sets it.
        return TextUtils.isEmpty(getStringBundle("CONTENT")) ? getStringBundle("RETURN_INFO") : getStringBundle("CONTENT");
    }

    @Override
    protected void onCheckClicked() {
        MineTenancyActivity.startActivity(getActivity(), 0);
    }
}
