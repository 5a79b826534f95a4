// Stand-in for OkGo's com.lzy.okgo.callback.BitmapCallback: the body decoded as a Bitmap.
package com.lzy.okgo.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public abstract class BitmapCallback extends AbsCallback<Bitmap> {
    @Override
    public Bitmap convertResponse(okhttp3.Response response) throws Throwable {
        return response.body() == null ? null : BitmapFactory.decodeStream(response.body().byteStream());
    }
}
