package com.cloud.faces.idcard;

import android.app.Activity;
import android.os.Bundle;

import com.cloud.core.utils.ToastUtils;
import com.megvii.idcardquality.IDCardQualityLicenseManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 身份证扫描: needs a valid licence and Megvii's card quality recogniser, a native library for a
 * device that is not part of this build; without either the screen closes with RESULT_CANCELED.
 * FaceScanManager.closeScanWin closes it.
 */
public class IDCardScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (new IDCardQualityLicenseManager(this).checkCachedLicense() <= 0) {
            close("身份证扫描未授权");
        } else {
            close("身份证识别库不可用");
        }
    }

    private void close(String reason) {
        ToastUtils.showLong(this, reason);
        setResult(RESULT_CANCELED);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent(String event) {
        if ("1c2ed9e7b76c403fa16dafa0e024b9be".equals(event)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
