// Stand-in for the Sophix hotfix SDK (com.taobao.sophix), which is not served; its patch server stand-in
// (manager.SecretStore) always answers that there is no patch.
package com.taobao.sophix.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
