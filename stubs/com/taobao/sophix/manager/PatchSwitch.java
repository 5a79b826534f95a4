// Stand-in for the Sophix hotfix SDK (com.taobao.sophix), which is not served; its patch server stand-in
// (manager.SecretStore) always answers that there is no patch.
package com.taobao.sophix.manager;

/** Whether patched code may be switched in (primary) and patched resources (secondary). */
class PatchSwitch {
    private static volatile boolean primary, secondary;

    static void setPrimarySwitch(boolean value) {
        primary = value;
    }

    static void setSecondarySwitch(boolean value) {
        secondary = value;
    }
}
