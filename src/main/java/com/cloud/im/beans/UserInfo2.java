/*
 * Holds a user's id, name and portrait URI. Only the portrait getter guards against null,
 * returning Uri.EMPTY; id and name are returned as stored and may be null after a setter.
 */
package com.cloud.im.beans;

import android.net.Uri;

/**
 * 用户信息
 */

public class UserInfo2 {
    private String userId = "";
    private String userName = "";
    private Uri portraitUri = Uri.EMPTY;

    public Uri getPortraitUri() {
        if (portraitUri == null)
            portraitUri = Uri.EMPTY;
        return portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setPortraitUri(Uri portraitUri) {
        this.portraitUri = portraitUri;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
