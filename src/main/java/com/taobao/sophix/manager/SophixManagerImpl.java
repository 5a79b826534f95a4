/*
 * Runs a hot-patch manager for one app process. Setters collect the application, app version,
 * secrets, listener and options, and most of them must run before initialize. initialize validates
 * them, reads manifest meta-data, wipes stale patches after an app or system update, and loads the
 * stored patch. Server, QR-code and local-file queries run on a background executor and report
 * progress through numeric status codes. Shared preferences hold state that outlives the process:
 * patch type and version, app version, system fingerprint, a continuous-crash count and a
 * clean-on-next-start flag. When the registered application is the stub subclass, initialize swaps
 * in the real application by reflection.
 */
package com.taobao.sophix.manager;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.aidl.IPatchCallback;
import com.taobao.sophix.aidl.PatchLoadStatusCallback;
import com.taobao.sophix.core.dex.keep.KeepClassList;
import com.taobao.sophix.listener.PatchLoadStatusListener;
import com.taobao.sophix.request.PatchRequest;
import com.taobao.sophix.request.RequestParams;
import com.taobao.sophix.util.BackgroundExecutor;
import com.taobao.sophix.util.Logger;
import com.taobao.sophix.util.PreferenceUtils;
import com.taobao.sophix.util.SophixVersionRecord;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class SophixManagerImpl {
    public Application application;
    private Application realApplication;
    private String deviceId, appVersion, idSecret, utdid;
    private boolean hasSophixApplication, isMainProcess;
    /**
     * Volatile so background runnables see the value written at the end of initialize. Once true,
     * setApplication and setLoadStatusListener ignore further calls.
     */
    private volatile boolean initialized;

    /**
     * Time of the last accepted server query. Its starting value of 0 lets the first query through
     * the 3000 ms throttle.
     */
    private long lastQueryTime;
    /**
     * Persisted as its ordinal under hpatch_type and restored through PatchType.fromIndex during
     * initialize.
     */
    private PatchType patchType;
    public PatchLoadStatusCallback loadStatusCallback;
    private SecretStore secretStore = new SecretStore();
    private PatchStorage patchStorage = new PatchStorage();
    /**
     * Built by the first initOptions call only, and null until then.
     */
    private OnCreateViewClosure options;
    private boolean debuggable = false;
    /**
     * Restored from hpatch_version during initialize. loadLocalPatch sets it to -1 to mark a patch
     * loaded from a local path.
     */
    private int patchVersion = 0;
    // base of request ids; each request appends a running counter
    private String requestIdBase = UUID.randomUUID().toString();
    /**
     * Combined with requestIdBase, this gives ids such as base-1 and base-2, unique within the
     * process. It is atomic because ids are drawn on both the calling thread and the background
     * executor.
     */
    private AtomicInteger requestCounter = new AtomicInteger(0);

    public SophixManagerImpl() {
        patchType = PatchType.PATCH_NORMAL;
        isMainProcess = true;
    }

    /**
     * Writes both the field and the preference so the type survives a restart. For example,
     * PATCH_SCAN is stored as 1.
     */
    private void setPatchType(PatchType type) {
        patchType = type;
        PreferenceUtils.put(application, "hpatch_type", type.ordinal());
    }

    private String nextRequestId() {
        return requestIdBase + "-" + requestCounter.incrementAndGet();
    }

    /**
     * On a first start the stored value is the sentinel, so no odex files are cleared and the
     * current fingerprint is only recorded.
     */
    private void checkSystemOta() {
        String fingerprint = PreferenceUtils.get(application, "sophix_system_fingerprint", "INVALID_SYSTEM_FINGERPRINT");
        if (!fingerprint.equals("INVALID_SYSTEM_FINGERPRINT") && !fingerprint.equals(Build.FINGERPRINT)) {
            // stored fingerprint differs from the current one: the system was updated
            Logger.info("SophixManager", "checkSystemOTAHappened", "OTA happened, so clear odex files...");
            patchStorage.clearOdexFiles();
        }
        // Records the new build fingerprint so later starts compare against it and clear odex
        // files only once per system update.
        if (!fingerprint.equals(Build.FINGERPRINT)) {
            PreferenceUtils.put(application, "sophix_system_fingerprint", Build.FINGERPRINT);
        }
    }

    /**
     * In the main process two forced cleans may run before the stored patch loads: one after three
     * or more consecutive crashes, and one when the server set hpatch_clear. cleanPatches then
     * rewrites preferences without happ_crash_num and hpatch_clear, so each forced clean runs
     * once.
     */
    private void scheduleInitialLoad() {
        if (isMainProcess) {
            if (PreferenceUtils.get(application, "happ_crash_num", 0) >= 3) {
                Logger.warn("SophixManager", "initialize", "continuous crash happened more than three times, so clean patch by force");
                // Called before cleanPatches so the report request (code 301, no restart) is
                // queued from the patch directory as it was before cleaning.
                cleanPatchFile(false);
                cleanPatches();
            }
            if (PreferenceUtils.get(application, "hpatch_clear", false)) {
                Logger.warn("SophixManager", "initialize", "force clean patch as server require clear");
                // Code 300 marks that a restart is needed, unlike the crash path above.
                cleanPatchFile(true);
                cleanPatches();
            }
        }

        // 首次加载本地patch
        patchStorage.loadStoredPatch(new PatchRequest(nextRequestId(), 3), patchStorage.getPatchDir(), true, patchVersion, loadStatusCallback);

        // 刷新crash计数
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 3000 ms after the load on the looper of the thread that called initialize.
                // A process that survives that long counts as a clean start, so the crash count is
                // reset.
                if (isMainProcess) {
                    clearCrashFlag();
                }
            }
        }, 3000);
    }

    /**
     * Acts only when prepareCrashHandler raised the flag in this process and no crash was
     * recorded. Removing happ_crash_num returns the count to 0, so only three back-to-back
     * crashing starts trigger the forced clean.
     */
    private void clearCrashFlag() {
        if (ActivityBean.isCrashFlagSet() && !ActivityBean.isCrashed()) {
            ActivityBean.setCrashFlag(false);
            PreferenceUtils.remove(application, "happ_crash_num");
            Logger.debug("SophixManager", "loadLocalPatch", "clear crash flag");
        }
    }

    /**
     * Values already given through setSecrets win, and manifest meta-data fills only the ones that
     * are still null.
     */
    private void checkMetaData() throws PackageManager.NameNotFoundException {
        ApplicationInfo appInfo = application.getPackageManager().getApplicationInfo(
                application.getPackageName(), PackageManager.GET_META_DATA);
        if (idSecret == null) {
            idSecret = appInfo.metaData.getString("com.taobao.android.hotfix.IDSECRET");
        } else {
            Logger.verbose("SophixManager", "idSecret is already set. skip...");
        }
        if (secretStore.getAppSecret() == null) {
            secretStore.setAppSecret(appInfo.metaData.getString("com.taobao.android.hotfix.APPSECRET"));
        } else {
            Logger.verbose("SophixManager", "appSecret is already set. skip...");
        }
        if (secretStore.getRsaSecret() == null) {
            secretStore.setRsaSecret(appInfo.metaData.getString("com.taobao.android.hotfix.RSASECRET"));
        } else {
            Logger.verbose("SophixManager", "rsaSecret is already set. skip...");
        }
        // each missing secret adds its own bit to the error code
        int idSecretEmpty = idSecret == null ? 4 : 0;
        int appSecretEmpty = secretStore.getAppSecret() == null ? 2 : 0;
        int rsaSecretEmpty = secretStore.getRsaSecret() == null ? 1 : 0;
        int allError = idSecretEmpty + appSecretEmpty + rsaSecretEmpty;
        if (allError != 0) {
            throw new RuntimeException("meta of manifest has empty value! " + allError);
        }
    }

    /**
     * On a first start the sentinel default differs from any real appVersion, so cleanPatches runs
     * then too. Its resetPreferences stores happ_version, so later starts clean only when the
     * version string changes.
     */
    private void checkAppVersion() {
        String cachedVersion = PreferenceUtils.get(application, "happ_version", "NO_FOUND_SOPHIX_APP_VERSION");
        if (!cachedVersion.equals(appVersion)) {
            Logger.debug("SophixManager", "app is updated. clean old patch.");
            cleanPatches();
        }
    }

    /**
     * Clears every key and then writes back only five. happ_ishotfix and the system fingerprint are
     * read before the clear; the others come from the fields. The crash count and the clean flag
     * are dropped.
     */
    private void resetPreferences() {
        if (application == null) {
            Logger.warn("SophixManager", "resetSharePreferences", "fail!");
        } else {
            boolean isMan = PreferenceUtils.get(application, "happ_ishotfix", false);
            String fingerprint = PreferenceUtils.get(application, "sophix_system_fingerprint", "INVALID_SYSTEM_FINGERPRINT");
            PreferenceUtils.clear(application);
            PreferenceUtils.put(application, "sophix_system_fingerprint", fingerprint);
            // When this runs from checkAppVersion inside initialize, patchVersion and patchType
            // have not yet been read back, so the constructor values 0 and PATCH_NORMAL are
            // written.
            PreferenceUtils.put(application, "hpatch_version", patchVersion);
            PreferenceUtils.put(application, "happ_version", appVersion);
            PreferenceUtils.put(application, "happ_ishotfix", isMan);
            PreferenceUtils.put(application, "hpatch_type", patchType.ordinal());
        }
    }

    /**
     * Looks up the device-id class by reflection and URL-encodes the id for request parameters.
     * Any throwable, including a missing class or a null id rejected by the encoder, yields false.
     * Callers retry while utdid stays null.
     */
    private boolean initUtdid() {
        boolean result = true;
        try {
            String utdid = (String) application.getClassLoader()
                    .loadClass("com.ta.utdid2.device.UTDevice")
                    .getDeclaredMethod("getUtdid", Context.class)
                    .invoke(null, application.getApplicationContext());
            this.utdid = URLEncoder.encode(utdid, "UTF-8");
        } catch (Throwable throwable) {
            Logger.verbose("SophixManager", "fail to init utdid", throwable);
            result = false;
        }
        return result;
    }

    /**
     * Finds the nested RealApplicationStub of the application class and reads its SophixEntry
     * annotation to get the real application class. It instantiates that class and points
     * LoadedApk.mApplication and ActivityThread.mInitialApplication at it. It then attaches the
     * stub's base context. The real onCreate is deferred to callRealOnCreate.
     */
    private void replaceRealApplication() {
        try {
            Class<?> idClz;
            String appName = application.getClass().getName();
            try {
                idClz = application.getClassLoader().loadClass(appName + "$RealApplicationStub");
            } catch (Exception e) {
                // Second lookup with "_modified_name" removed from the class name, used when the
                // first name does not resolve.
                idClz = application.getClassLoader().loadClass(appName.replace("_modified_name", "") + "$RealApplicationStub");
            }
            SophixEntry sophixEntry = idClz.getAnnotation(SophixEntry.class);
            Class<?> realApplicationClz = sophixEntry.value();
            Application realApplication = (Application) realApplicationClz.newInstance();
            Class contextIml = Class.forName("android.app.ContextImpl");
            Field mLoadedApk = contextIml.getDeclaredField("mPackageInfo");
            mLoadedApk.setAccessible(true);
            Object loadedApk = mLoadedApk.get(application.getBaseContext());
            Field mApplication = loadedApk.getClass().getDeclaredField("mApplication");
            mApplication.setAccessible(true);
            // From here the framework's package record returns the real application instead of the
            // stub.
            mApplication.set(loadedApk, realApplication);
            Field mActivityThreadField = loadedApk.getClass().getDeclaredField("mActivityThread");
            mActivityThreadField.setAccessible(true);
            Object activityThread = mActivityThreadField.get(loadedApk);
            Field mAllApplications = activityThread.getClass().getDeclaredField("mInitialApplication");
            mAllApplications.setAccessible(true);
            mAllApplications.set(activityThread, realApplication);

            Method mAttach = Application.class.getDeclaredMethod("attach", Context.class);
            mAttach.setAccessible(true);
            // attach is a hidden framework method, so the real application shares the stub's base
            // context without going through its own onCreate.
            mAttach.invoke(realApplication, application.getBaseContext());
            this.realApplication = realApplication;
            Logger.debug("SophixManager", "finish replacing application");
        } catch (Exception e) {
            Logger.debug("SophixManager", "replaceRealApplication", e);
            // Any failure ends the process, including a stub without the annotation, where
            // sophixEntry is null.
            killProcessSafely();
        }
    }

    /**
     * Returns null when no device id can be obtained, so callers must check for null before
     * sending a request.
     */
    RequestParams buildRequestParams(int reason) {
        if (utdid == null && !initUtdid()) {
            Logger.error("SophixManager", "getReqParams", "you didn't include utdid in build.gradle!");
            return null;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.idSecret = idSecret;
        requestParams.utdid = utdid;
        requestParams.deviceId = deviceId;
        requestParams.appVersion = appVersion;
        requestParams.reason = reason;
        return requestParams;
    }

    public void enableLogging() {
        Logger.setEnabled(true);
        Logger.setLevel(Logger.Level.V);
    }

    /**
     * Ignored after initialize. Only an instance of SophixApplication enables the application swap
     * later in initialize.
     */
    public void setApplication(Application app) {
        if (!initialized) {
            if (app instanceof SophixApplication) {
                hasSophixApplication = true;
            }
            application = app;
        }
    }

    public void addRequest(PatchRequest request, int currentPatchVersion) {
        secretStore.addRequest(request, currentPatchVersion);
    }

    void loadPatch(final PatchRequest request, String path, final int version, final IPatchCallback callback, boolean isReloadPatch) {
        patchStorage.loadPatch(request, path, version, callback, isReloadPatch);
    }

    /**
     * Before initialize, each call replaces the callback. Afterwards the listener stays fixed.
     */
    public void setLoadStatusListener(PatchLoadStatusListener listener) {
        if (initialized) {
            Logger.error("SophixManager", "can not set listener again...");
        } else {
            loadStatusCallback = new PatchLoadStatusCallback(listener);
        }
    }

    public void addKeepClass(Class<?> clz) {
        KeepClassList.add(clz);
    }

    public void setAppVersion(String version) {
        appVersion = version;
    }

    public void recordVersion(String source, int version) {
        SophixVersionRecord.record(source, version);
    }

    /**
     * initialized is read on the executor thread, so a query posted before initialize completes
     * reports code 2. Otherwise the type is persisted as PATCH_SCAN and code 0 is sent before the
     * query starts.
     */
    public void queryPatchByQR(final String qrCode, final IPatchCallback callback) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (!initialized) {
                    Logger.error("SophixManager", "queryPatchByQR", "didn't initialize hotfix sdk or initialize fail.");
                    PatchUtils.notifyStatus(callback, 2, "didn't initialize hotfix sdk or initialize fail.");
                } else {
                    setPatchType(PatchType.PATCH_SCAN);
                    PatchUtils.notifyStatus(callback, 0, "ready to start.");
                    secretStore.queryPatchByQR(qrCode, nextRequestId(), callback);
                }
            }
        });
    }

    /**
     * Calling this before initialize makes checkMetaData skip the manifest. A null argument leaves
     * that secret to be filled from the manifest.
     */
    public void setSecrets(String idSecret, String appSecret, String rsaSecret) {
        this.idSecret = idSecret;
        secretStore.setRsaSecret(rsaSecret);
        secretStore.setAppSecret(appSecret);
    }

    public void setDebuggable(boolean isDebuggable) {
        if (initialized) {
            Logger.error("SophixManager", "can not set debuggable state again...");
        }
        debuggable = isDebuggable;
        if (debuggable) {
            Logger.setLevel(Logger.Level.D);
        } else {
            Logger.setLevel(Logger.Level.I);
        }
    }

    /**
     * Only the first call takes effect, and later calls leave the earlier options in place.
     */
    void initOptions(boolean en_enableLocal, boolean en_enableFetch, boolean en_directPole,
                     boolean en_enableFastDetect) {
        if (options == null) {
            options = new OnCreateViewClosure();
            options.enableFetch = en_enableFetch;
            options.directPole = en_directPole;
            options.enableFastDetect = en_enableFastDetect;
            options.enableLocal = en_enableLocal;
        }
    }

    /**
     * Synchronized with the block in queryAndLoadNewPatch, so a query cannot observe a half-done
     * initialize. Each early return reports code 2, or 4 for an unsupported device, and leaves
     * initialized false, so a later call can retry.
     */
    public synchronized void initialize() {
        if (initialized) {
            Logger.warn("SophixManager", "initialize", "should not initialize again!");
            return;
        }
        long start = System.currentTimeMillis();
        Logger.info("SophixManager", "Sophix 3.1.6 starting....");
        if (application == null || TextUtils.isEmpty(appVersion)) {
            String errorMsg = "set illegal arguments app: " + application + " appVersion" + appVersion;
            Logger.error("SophixManager", "initialize", errorMsg);
            PatchUtils.notifyStatus(loadStatusCallback, 2, errorMsg);
            return;
        }
        if (!SophixVersionRecord.isDeviceSupported()) {
            Logger.error("SophixManager", "initialize", "current device does't support hotfix.");
            PatchUtils.notifyStatus(loadStatusCallback, 4, "current device does't support hotfix.");
            return;
        }
        try {
            patchStorage.makePatchDir();
        } catch (Exception e) {
            Logger.error("SophixManager", "initialize", "make patch file dir failed", e);
            PatchUtils.notifyStatus(loadStatusCallback, 2, "make patch file dir failed");
            return;
        }
        try {
            checkMetaData();
        } catch (Exception e) {
            Logger.error("SophixManager", "initialize", "meta-data is not set correctly", e);
            PatchUtils.notifyStatus(loadStatusCallback, 2, "meta-data is not set correctly");
            return;
        }
        deviceId =  PatchUtils.getDeviceId();
        isMainProcess = PatchUtils.isMainProcess(application);

        Logger.debug("SophixManager", "initialize",
                "appVersion", appVersion,
                "PatchVersion", "2.0",
                "android sdk", Build.VERSION.SDK_INT
        );
        // Only a warning, but the delayed Handler in scheduleInitialLoad needs a looper on the
        // calling thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Logger.warn("SophixManager", "SophixManagerImpl initialize not in main thread but recommend to best call in main thread");
        }
        PatchSwitch.setPrimarySwitch(false);
        PatchSwitch.setSecondarySwitch(false);
        // Secondary processes skip the version and system-update checks, and also the crash-count
        // handling in scheduleInitialLoad.
        if (isMainProcess) {
            checkAppVersion();
            checkSystemOta();
        }

        // Read after checkAppVersion, so a store wiped by an app update yields the values
        // resetPreferences just wrote.
        patchType = PatchType.fromIndex(PreferenceUtils.get(application, "hpatch_type", PatchType.PATCH_NORMAL.ordinal()));
        patchVersion = PreferenceUtils.get(application, "hpatch_version", 0);
        scheduleInitialLoad();

        // Set before the application swap, so a kill during the swap happens after initialization
        // is recorded in memory.
        initialized = true;

        long end = System.currentTimeMillis();
        Logger.debug("SophixManager", "initialize", "time consumed(ms)", end - start);
        if (isSophixApplication()) {
            replaceRealApplication();
        }
    }

    void setPatchVersion(int version) {
        patchVersion = version;
    }

    public void removeKeepClass(Class<?> clz) {
        KeepClassList.remove(clz);
    }

    public void setPatchFilePath(String filePath) {
        patchStorage.setPatchFilePath(filePath);
    }

    public void loadLocalPatch(final String path, final IPatchCallback callback) {
        // Checked on the caller's thread before anything is queued. Code 21 means local loading is
        // disabled.
        if (!debuggable) {
            PatchUtils.notifyStatus(callback, 21, "debuggable is false! forbid loading local patch for secure reason!");
            return;
        }
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // An empty path returns without any callback.
                if (!TextUtils.isEmpty(path)) {
                    if (!initialized) {
                        PatchUtils.notifyStatus(callback, 2, "didn't initialize hotfix sdk or initialize fail.");
                    } else {
                        setPatchType(PatchType.PATCH_LOCAL);
                        PatchUtils.notifyStatus(callback, 0, "ready to start.");
                        // The null request and version -1 mark a local load. The -1 is then
                        // persisted so it survives a restart.
                        loadPatch(null, path, -1, callback, false);
                        SophixManagerImpl.this.patchVersion = -1;
                        PreferenceUtils.put(application, "hpatch_version", -1);
                    }
                }
            }
        });
    }

    /**
     * Queues a report request only when the patch directory exists. The code is "300" when a
     * restart is needed and "301" otherwise.
     */
    public void cleanPatchFile(boolean needRestart) {
        File patchDir = patchStorage.getPatchDir();
        if (patchDir != null && patchDir.exists()) {
            PatchRequest bReq = new PatchRequest(nextRequestId(),
                    4);
            bReq.code = needRestart ? "300" : "301";
            addRequest(bReq, patchVersion);
        }
    }

    public void queryAndLoadNewPatch() {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The same monitor as initialize, which also serializes the lastQueryTime check
                // below.
                synchronized (SophixManagerImpl.this) {
                    if (!initialized) {
                        Logger.error("SophixManager", "queryAndLoadNewPatch", "didn't initialize hotfix sdk or initialize fail.");
                        PatchUtils.notifyStatus(loadStatusCallback, 2, "didn't initialize hotfix sdk or initialize fail.");
                        return;
                    }

                    if (utdid == null && !initUtdid()) {
                        Logger.error("SophixManager", "queryAndLoadNewPatch", "you should include utdid in build.gradle!");
                        PatchUtils.notifyStatus(loadStatusCallback, 2, "didn't initialize hotfix sdk or initialize fail.");
                        return;
                    }

                    if (!isMainProcess) {
                        Logger.debug("SophixManager", "queryAndLoadNewPatch", "only allow query in main process.");
                        PatchUtils.notifyStatus(loadStatusCallback, 3, "only allow query in main process.");
                    } else {
                        // For example, a query accepted at t=1000 causes one at t=3500 to be
                        // rejected with code 19. One at t=4000 passes, because 4000-1000 = 3000 is
                        // not below 3000.
                        if (System.currentTimeMillis() - lastQueryTime < 3000) {
                            PatchUtils.notifyStatus(loadStatusCallback, 19, "two consecutive request should not short then 3s.");
                        } else {
                            lastQueryTime = System.currentTimeMillis();
                            setPatchType(PatchType.PATCH_NORMAL);
                            PatchUtils.notifyStatus(loadStatusCallback, 0, "ready to start.");
                            secretStore.queryNewPatch(nextRequestId(), loadStatusCallback);
                        }
                    }
                }
            }
        });
    }

    /**
     * Deletes stored patches, then rewrites preferences, dropping the crash count and the clean
     * flag.
     */
    public void cleanPatches() {
        Logger.warn("SophixManager", "cleanPatches");
        patchStorage.cleanPatches(true);
        resetPreferences();
    }

    /**
     * Invokes a static reporter method through reflection. Failures are logged at verbose level
     * and otherwise ignored.
     */
    public void reportAlicloud() {
        try {
            application.getClassLoader()
                    .loadClass("com.ta.utdid2.device.SophixInvoker")
                    .getDeclaredMethod("invokeAlicloudReport", Application.class)
                    .invoke(null, application);
        } catch (Exception e) {
            Logger.verbose("SophixManager", "fail to invoke ams reporter", e);
        }
    }

    public boolean isSophixApplication() {
        return hasSophixApplication;
    }

    public PatchStorage getPatchStorage() {
        return patchStorage;
    }

    public int getPatchVersion() {
        return patchVersion;
    }

    public boolean isMainProcess() {
        return isMainProcess;
    }

    PatchType getPatchType() {
        return patchType;
    }

    boolean isDebuggable() {
        return debuggable;
    }

    void clearPatchedClasses() {
        // When happ_ishotfix is true nothing is added.
        if (PreferenceUtils.get(application, "happ_ishotfix", false)) {
            Logger.debug("SophixManager", "skip clear at hot...");
        } else {
            // Adds this class, re-adds each entry already in KeepClassList, and adds the
            // listener's class when a listener is set.
            addKeepClass(this.getClass());
            for (Class<?> clz : KeepClassList.getAll()) {
                addKeepClass(clz);
            }
            PatchLoadStatusListener listener = loadStatusCallback == null ? null : loadStatusCallback.getListener();
            if (listener != null) {
                addKeepClass(listener.getClass());
            }
        }
    }

    /**
     * Raises the count before a risky start. For example, a stored count of 2 becomes 3, so the
     * next initialize force-cleans unless clearCrashFlag runs first.
     */
    public void prepareCrashHandler() {
        if (!isMainProcess) {
            Logger.verbose("SophixManager", "prepareCrashHandler", "skip");
        } else {
            int continuousCrashNum = PreferenceUtils.get(application, "happ_crash_num", 0);
            PreferenceUtils.put(application, "happ_crash_num", ++continuousCrashNum);
            ActivityBean.setCrashFlag(true);
        }
    }

    public void killProcessSafely() {
        Logger.info("SophixManager", "killProcessSafely");
        // Below three, the crash flag is cleared so this kill does not count as a crash. At three
        // or more the count is kept and the next start cleans.
        if (PreferenceUtils.get(application, "happ_crash_num", 0) < 3) {
            clearCrashFlag();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public OnCreateViewClosure getOptions() {
        return options;
    }

    /**
     * Read by scheduleInitialLoad on the next main-process start and cleared by the
     * resetPreferences that follows the clean.
     */
    void markCleanOnNextStart() {
        Logger.info("SophixManager", "set flags for clean patch next starting");
        PreferenceUtils.put(application, "hpatch_clear", true);
    }

    public void callRealOnCreate() {
        // Runs only after a successful swap, which sets realApplication.
        if (!hasSophixApplication || realApplication == null) {
            Logger.warn("SophixManager", "do not call real App.onCreate");
            return;
        }
        realApplication.onCreate();
    }

    enum PatchType {
        PATCH_NORMAL, PATCH_SCAN, PATCH_LOCAL;

        /**
         * Inverse of ordinal for 0 and 1. Any other index, including a negative one, maps to
         * PATCH_LOCAL.
         */
        public static PatchType fromIndex(int index) {
            PatchType type;
            switch (index) {
                case 0:
                    type = PATCH_NORMAL;
                    break;
                case 1:
                    type = PATCH_SCAN;
                    break;
                default:
                    type = PATCH_LOCAL;
            }
            return type;
        }
    }
}
