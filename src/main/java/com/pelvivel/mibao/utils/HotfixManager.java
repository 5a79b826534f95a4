/*
 * Sets up the Sophix hotfix SDK for the app and reacts to patch load results. initialize picks
 * Official or Testing credentials depending on whether the config is a release build. It then
 * configures SophixManager with the version, keys and a load-status listener, and starts it.
 * onFront and onBackground keep the foreground flag that decides whether the listener may show the
 * update prompt. queryAndLoadNewPatch relies on initialize having configured the SDK first.
 */
package com.pelvivel.mibao.utils;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.view.Gravity;

import com.cloud.core.enums.DialogButtonsEnum;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.AppInfoUtils;
import com.cloud.resources.dialog.BaseMessageBox;
import com.cloud.so.encryption.CloudUtils;
import com.cloud.so.enums.AppType;
import com.cloud.so.enums.EnvType;
import com.pelvivel.mibao.beans.AppConfig;
import com.pelvivel.mibao.config.MibaoConfigManager;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

/// 热修复信息管理类.
public class HotfixManager {
    private static HotfixManager instance = null;

    public static HotfixManager getInstance() {
        // Created lazily on the first getInstance call, without locking.
        if (instance == null)
            instance = new HotfixManager();
        return instance;
    }

    /**
     * Prompt shown when a loaded patch brings new features.
     */
    private BaseMessageBox messageBox = new BaseMessageBox();
    /**
     * Whether the app is in the foreground.
     */
    private boolean foreground = false;

    //#region Public Methods

    /**
     * Initializes the application hotfix SDK with the specified context.
     * @param context 当前应用程序对象.
     */
    public void initialize(final Application context) {
        // Any failure while reading config or configuring the SDK is caught and logged below,
        // which leaves the SDK uninitialized without crashing the app.
        try {
            PackageInfo packageInfo = AppInfoUtils.getPackageInfo(context);
            AppConfig appConfig = MibaoConfigManager.getInstance().getMbConfig();
            int appType = AppType.Mibao.getValue();
            // Release builds use the Official environment and all other builds use Testing; the
            // app id, secret and RSA value are all fetched for this same appType and environment.
            int authEnvType = appConfig.isRelease() ? EnvType.Official.getValue() : EnvType.Testing.getValue();
            String hotfixAppId = CloudUtils.getHotfixAppId(appType, authEnvType);
            String hotfixAppSecret = CloudUtils.getHotfixAppSecret(appType, authEnvType);
            authEnvType = !appConfig.isRelease() ? EnvType.Testing.getValue() : EnvType.Official.getValue();
            String hotfixRsa = CloudUtils.getHotfixRSA(appType, authEnvType);
            // Every setting is chained before initialize(), so the context, version name, AES key,
            // debug flag, credentials and listener are in place when the SDK starts. Debug output
            // is enabled only for non-release builds.
            SophixManager.getInstance().setContext(context)
                    .setAppVersion(packageInfo.versionName)
                    .setAesKey(CloudUtils.getAeskey())
                    .setEnableDebug(!appConfig.isRelease())
                    .setSecretMetaData(hotfixAppId, hotfixAppSecret, hotfixRsa)
                    .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                        @Override
                        public void onLoad(int mode, int code, String info, int handlePatchVersion) {
                            // Only code 12 sets needToUpdate; 19, 18, 1 and any other code leave
                            // it false, so no prompt appears.
                            boolean needToUpdate = false;
                            switch (code) {
                                case 19:
                                case 18:
                                case 1:
                                    break;
                                case 12:
                                    needToUpdate = true;
                                    break;
                            }
                            // The prompt appears only while foreground is true, which onFront sets
                            // and onBackground clears.
                            if (needToUpdate && foreground) {
                                // The shared messageBox is reconfigured before each show: this
                                // content, no title, no close button, left-aligned text and Yes/No
                                // buttons.
                                messageBox.setContent("亲,橙果APP有新功能了.\n快来更新哦!");
                                messageBox.setShowTitle(false);
                                messageBox.setShowClose(false);
                                messageBox.setContentGravity(Gravity.LEFT);
                                messageBox.show(context, DialogButtonsEnum.YesNo);
                            }
                        }
                    }).initialize();
        } catch (Exception e) {
            Logger.L.error(e);
        }
    }

    /**
     * Called when [background].
     */
    public void onBackground() {
        // Clears the foreground flag before handing off to SophixManager, so a load result
        // arriving afterward shows no prompt.
        foreground = false;
        SophixManager.getInstance().killProcessSafely();
    }

    /**
     * Called when [front].
     */
    public void onFront() {
        // Allows the patch listener to show its update prompt again.
        foreground = true;
    }

    /**
     * Queries the and load new patch.
     */
    public void queryAndLoadNewPatch() {
        // Requires initialize to have configured SophixManager first.
        SophixManager.getInstance().queryAndLoadNewPatch();
    }

    //#endregion
}
