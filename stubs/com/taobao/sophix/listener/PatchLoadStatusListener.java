// Stand-in for the Sophix hotfix SDK (com.taobao.sophix), which is not served; its patch server stand-in
// (manager.SecretStore) always answers that there is no patch.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
