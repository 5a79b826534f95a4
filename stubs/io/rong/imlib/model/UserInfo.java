// Stand-in for the RongCloud IM client SDK (io.rong.*), which is not served: it talks to the local stubs/imserver.
package io.rong.imlib.model;

import android.net.Uri;

/** Stand-in for RongCloud's io.rong.imlib.model.UserInfo: the sender's id, name and portrait carried in a message. */
public class UserInfo {
    /**
     * These fields are fixed at construction in this stub. RongCloud's UserInfo also has setters
     * for them.
     */
    private final String userId;
    private final String name;
    private final Uri portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }
}
