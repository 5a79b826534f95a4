// Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served: shares are handed on as
// Android's own share intent; third-party sign-in is not available and never authorises.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
