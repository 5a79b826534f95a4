// Stand-in for the Sophix hotfix SDK (com.taobao.sophix), which is not served; its patch server stand-in
// (manager.SecretStore) always answers that there is no patch.
package com.taobao.sophix.manager;

/** Crash bookkeeping for one run: the flag marks a start in progress; crashed marks an uncaught exception. */
class ActivityBean {
    private static volatile boolean crashFlag = false;
    private static volatile boolean crashed = false;
    private static boolean handlerInstalled = false;

    static synchronized void setCrashFlag(boolean value) {
        crashFlag = value;
        if (value && !handlerInstalled) {
            handlerInstalled = true;
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                crashed = true;
                if (previous != null) previous.uncaughtException(thread, e);
            });
        }
    }

    static boolean isCrashFlagSet() {
        return crashFlag;
    }

    static boolean isCrashed() {
        return crashed;
    }
}
