package com.pelvivel.mibao.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * WXEntryActivity
 * 说明：微信接收接口
 */
public class WXEntryActivity extends WXCallbackActivity {


}
