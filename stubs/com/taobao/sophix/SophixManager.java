// Stand-in for the Sophix hotfix SDK (com.taobao.sophix), which is not served; its patch server stand-in
// (manager.SecretStore) always answers that there is no patch.
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;
import com.taobao.sophix.manager.SophixManagerImpl;

import java.io.File;

/** The SDK entry; settings are passed to SophixManagerImpl and take effect in initialize(). */
public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();
    private SophixManagerImpl impl = new SophixManagerImpl();
    private Application application;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    /** The SDK's state belongs to one application: the process's, or each test's under Robolectric. */
    public SophixManager setContext(Application application) {
        if (this.application != application) {
            this.application = application;
            impl = new SophixManagerImpl();
        }
        impl.setApplication(application);
        impl.setPatchFilePath(new File(application.getFilesDir(), "hpatch").getPath());
        return this;
    }

    public SophixManager setAppVersion(String version) {
        impl.setAppVersion(version);
        return this;
    }

    /** Patches would be decrypted with it; none are ever served. */
    public SophixManager setAesKey(String aesKey) {
        return this;
    }

    public SophixManager setEnableDebug(boolean debug) {
        impl.setDebuggable(debug);
        return this;
    }

    public SophixManager setSecretMetaData(String idSecret, String appSecret, String rsaSecret) {
        impl.setSecrets(idSecret, appSecret, rsaSecret);
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        impl.setLoadStatusListener(listener);
        return this;
    }

    public void initialize() {
        impl.initialize();
    }

    public void queryAndLoadNewPatch() {
        impl.queryAndLoadNewPatch();
    }

    public void killProcessSafely() {
        impl.killProcessSafely();
    }

    public void callRealOnCreate() {
        impl.callRealOnCreate();
    }
}
