// Stand-in for the Sophix hotfix SDK (com.taobao.sophix), which is not served; its patch server stand-in
// (manager.SecretStore) always answers that there is no patch.
package com.taobao.sophix.request;

/** One request to the patch server: id, type (3 load stored, 4 clean) and a result code. */
public class PatchRequest {
    public final String id;
    public final int type;
    public String code = "";

    public PatchRequest(String id, int type) {
        this.id = id;
        this.type = type;
    }
}
