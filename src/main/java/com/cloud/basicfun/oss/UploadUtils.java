/*
 * Sends each file as a multipart POST and reports each result, with its index, on the activity's
 * UI thread. One instance counts a batch: setCount fixes the total and clears the tally, and each
 * upload that reaches finish adds one. Success or failure is decided from the HTTP status and the
 * JSON code, and the completion hook fires when the tally meets the total. Callbacks come in the
 * order the responses arrive, not the order of the indexes.
 */
package com.cloud.basicfun.oss;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads files to the app backend: multipart POST (part "file") to the upload url, answered as
 * {"code":"200","data":{"url":"...","objectKey":"..."}}. Each result comes back on the main thread
 * to onUploadSuccess / onUploadFailure with the file's index; after setCount files have finished,
 * onUploadCompleted runs once.
 */
public abstract class UploadUtils {

    /**
     * Shared by every instance and every upload.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Batch total; onUploadCompleted fires only when finished equals it exactly.
     */
    private int count = 0;
    /**
     * Only changed in setCount and on the UI thread, so concurrent responses can't lose an
     * increment.
     */
    private int finished = 0;

    protected abstract void onUploadSuccess(int curIndex, String saveUrl, String saveObjectKey, Object obj);

    /**
     * Does nothing unless overridden; it is also used when the body has no url.
     */
    protected void onUploadFailure(int curIndex, Object obj) {
    }

    /**
     * Does nothing unless overridden.
     */
    protected void onUploadCompleted() {
    }

    /** How many uploads make up the batch. */
    public void setCount(int count) {
        // Call this before the batch's first upload, since it clears the tally, and calling it
        // midway drops the uploads already counted.
        this.count = count;
        this.finished = 0;
    }

    public void upload(final Activity activity, String fileName, File file, String uploadUrl, final Object obj, final int index) {
        // A call rejected here never reaches finish and is not counted, so count should include
        // only accepted uploads.
        if (activity == null || file == null || TextUtils.isEmpty(uploadUrl)) {
            return;
        }
        // An empty fileName sends the file's own name.
        String name = TextUtils.isEmpty(fileName) ? file.getName() : fileName;
        // The file is streamed as an application/octet-stream part named "file".
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", name, RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        client.newCall(new Request.Builder().url(uploadUrl).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject data = null;
                try {
                    // A body that fails to parse or read is caught and leaves data null, which
                    // reports as a failure.
                    JSONObject json = JSON.parseObject(response.body() == null ? "" : response.body().string());
                    if (response.isSuccessful() && json != null && TextUtils.equals(json.getString("code"), "200")) {
                        data = json.getJSONObject("data");
                    }
                } catch (Exception ignored) {
                } finally {
                    // The response is closed in finally, so it is released even after a parse
                    // error.
                    response.close();
                }
                finish(data);
            }

            private void finish(final JSONObject data) {
                activity.runOnUiThread(() -> {
                    // Success needs a non-empty url; objectKey is passed as found and may be null.
                    if (data != null && !TextUtils.isEmpty(data.getString("url"))) {
                        onUploadSuccess(index, data.getString("url"), data.getString("objectKey"), obj);
                    } else {
                        onUploadFailure(index, obj);
                    }
                    // Both outcomes count: with count 3, onUploadCompleted runs after the third
                    // finish, whatever that upload's result.
                    if (++finished == count) {
                        onUploadCompleted();
                    }
                });
            }
        });
    }
}
