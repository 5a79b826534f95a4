package com.pelvivel.mibao.ui;

import android.os.Bundle;

import com.cloud.resources.RedirectUtils;

/**
 * Shown after a renewal application: opens the applied tab of the renewal list or the home page.
 */
public class RenewApplySuccessActivity extends ResultNoticeActivity {

    @Override
    protected String getNoticeTitle() {
        return "申请成功";
    }

    @Override
    protected String getNoticeContent() {
        return "续租申请已提交，请等待商家审核";
    }

    @Override
    protected void onCheckClicked() {
        Bundle bundle = new Bundle();
        // Position 1 is the "已申请" tab; the key keeps the "POSTION" spelling RenewApplyListActivity
        // reads.
        bundle.putInt("POSTION", 1);
        RedirectUtils.startActivity(getActivity(), RenewApplyListActivity.class, bundle);
    }
}
