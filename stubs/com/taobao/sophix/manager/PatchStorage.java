// Stand-in for the Sophix hotfix SDK (com.taobao.sophix), which is not served; its patch server stand-in
// (manager.SecretStore) always answers that there is no patch.
package com.taobao.sophix.manager;

import com.taobao.sophix.aidl.IPatchCallback;
import com.taobao.sophix.request.PatchRequest;

import java.io.File;

/** The patch directory. No patch is ever stored (the server has none), and loading one is not supported. */
public class PatchStorage {
    private File patchDir = null;

    void setPatchFilePath(String path) {
        patchDir = new File(path);
    }

    File getPatchDir() {
        return patchDir;
    }

    void makePatchDir() {
        if (patchDir == null || !(patchDir.isDirectory() || patchDir.mkdirs())) {
            throw new IllegalStateException("no patch directory: " + patchDir);
        }
    }

    /** Loads the stored patch if one is there; at start-up nothing is reported when none is. */
    void loadStoredPatch(PatchRequest request, File dir, boolean atStart, int version, IPatchCallback callback) {
        File[] files = dir == null ? null : dir.listFiles(f -> f.getName().endsWith(".patch"));
        if (files != null && files.length > 0) {
            loadPatch(request, files[0].getPath(), version, callback, false);
        }
    }

    void loadPatch(PatchRequest request, String path, int version, IPatchCallback callback, boolean isReloadPatch) {
        PatchUtils.notifyStatus(callback, 7, "loading patch " + path + " is not supported.");
    }

    void clearOdexFiles() {
        deleteMatching(".odex");
    }

    void cleanPatches(boolean all) {
        deleteMatching(all ? "" : ".odex");
    }

    private void deleteMatching(String suffix) {
        File[] files = patchDir == null ? null : patchDir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.getName().endsWith(suffix)) file.delete();
        }
    }
}
