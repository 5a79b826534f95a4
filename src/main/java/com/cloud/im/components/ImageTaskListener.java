/*
 * Callback that hands an image message, its item view and a portrait URL to a loader.
 */
package com.cloud.im.components;

import com.cloud.im.beans.ImageMessage2;

public interface ImageTaskListener {
    void onImageTaskCall(RxChatItemView view, ImageMessage2 msgContent, String portraitUrl);
}
