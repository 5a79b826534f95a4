// Stand-in for the Sophix hotfix SDK (com.taobao.sophix), which is not served; its patch server stand-in
// (manager.SecretStore) always answers that there is no patch.
package com.taobao.sophix.request;

public class RequestParams {
    public String idSecret;
    public String utdid;
    public String deviceId;
    public String appVersion;
    public int reason;
}
