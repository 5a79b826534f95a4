// Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served: shares are handed on as
// Android's own share intent; third-party sign-in is not available and never authorises.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

/** An image by url, file or drawable resource. */
public class UMImage {
    final String url;
    final File file;
    final int resId;

    public UMImage(Context context, String url) {
        this(url, null, 0);
    }

    public UMImage(Context context, File file) {
        this(null, file, 0);
    }

    public UMImage(Context context, int resId) {
        this(null, null, resId);
    }

    private UMImage(String url, File file, int resId) {
        this.url = url;
        this.file = file;
        this.resId = resId;
    }
}
