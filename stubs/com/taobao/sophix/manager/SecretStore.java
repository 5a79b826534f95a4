// Stand-in for the Sophix hotfix SDK (com.taobao.sophix), which is not served; its patch server stand-in
// (manager.SecretStore) always answers that there is no patch.
package com.taobao.sophix.manager;

import com.taobao.sophix.aidl.IPatchCallback;
import com.taobao.sophix.request.PatchRequest;
import com.taobao.sophix.util.Logger;

/** Secrets and the patch server stand-in: every query is answered 6, no new patch. */
class SecretStore {
    private String appSecret = null;
    private String rsaSecret = null;

    String getAppSecret() {
        return appSecret;
    }

    void setAppSecret(String value) {
        appSecret = value;
    }

    String getRsaSecret() {
        return rsaSecret;
    }

    void setRsaSecret(String value) {
        rsaSecret = value;
    }

    /** A report to the server (e.g. a clean request); the stand-in server only logs it. */
    void addRequest(PatchRequest request, int currentPatchVersion) {
        Logger.debug("SecretStore", "request", request.id, "type", request.type, "code", request.code, "version", currentPatchVersion);
    }

    void queryNewPatch(String requestId, IPatchCallback callback) {
        PatchUtils.notifyStatus(callback, 6, "no new patch.");
    }

    void queryPatchByQR(String qrCode, String requestId, IPatchCallback callback) {
        PatchUtils.notifyStatus(callback, 6, "no new patch.");
    }
}
