/*
 * Receives the page's file-chooser requests: one callback takes a single-Uri result holder, the
 * other a Uri-array holder.
 */
package com.cloud.basicfun.h5;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;

/** ***************************************************
 * @see 文件选择器监听
 *************************************************** */
public interface OnFileChooserCall {

    void onFileChooser(ValueCallback<Uri> uploadMsg);

    void onFileChooserSdk5(ValueCallback<Uri[]> uploadMsg);
}
