// Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served: shares are handed on as
// Android's own share intent; third-party sign-in is not available and never authorises.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/** The entry WeChat returns to; nothing is pending, so it just closes. */
public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
