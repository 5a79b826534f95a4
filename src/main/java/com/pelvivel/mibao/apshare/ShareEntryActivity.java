/*
 * Subclasses the share SDK's callback activity without changing its behaviour.
 */
package com.pelvivel.mibao.apshare;

import com.umeng.socialize.media.ShareCallbackActivity;

public class ShareEntryActivity extends ShareCallbackActivity {

}
