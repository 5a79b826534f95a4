// Stand-in for the Sophix hotfix SDK (com.taobao.sophix), which is not served; its patch server stand-in
// (manager.SecretStore) always answers that there is no patch.
package com.taobao.sophix.aidl;

import com.taobao.sophix.listener.PatchLoadStatusListener;

/** Passes patch status to the app's listener, if it set one. */
public class PatchLoadStatusCallback implements IPatchCallback {
    private final PatchLoadStatusListener listener;

    public PatchLoadStatusCallback(PatchLoadStatusListener listener) {
        this.listener = listener;
    }

    public PatchLoadStatusListener getListener() {
        return listener;
    }

    @Override
    public void onLoad(int mode, int code, String info, int handlePatchVersion) {
        if (listener != null) {
            listener.onLoad(mode, code, info, handlePatchVersion);
        }
    }
}
