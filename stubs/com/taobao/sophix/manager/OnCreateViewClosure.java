// Stand-in for the Sophix hotfix SDK (com.taobao.sophix), which is not served; its patch server stand-in
// (manager.SecretStore) always answers that there is no patch.
package com.taobao.sophix.manager;

/** The SDK's start options. */
public class OnCreateViewClosure {
    public boolean enableLocal;
    public boolean enableFetch;
    public boolean directPole;
    public boolean enableFastDetect;
}
