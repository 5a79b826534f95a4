/*
 * Uploads in-memory byte arrays and simple form fields as a multipart POST, using OkHttp directly
 * rather than OkGo and its cache. Each ByteRequestItem becomes a file part with a generated name,
 * and each scalar entry of params becomes a text part. The headers map is copied onto the request.
 * The call is enqueued on a fresh client with a 60-second read timeout. OkHttp runs its callbacks
 * on a background thread, so successAction and completeAction are not called on the Android main
 * thread.
 */
package com.cloud.core.okrx.requests;

import android.content.Context;
import android.text.TextUtils;

import com.cloud.core.Action;
import com.cloud.core.Action2;
import com.cloud.core.ObjectJudge;
import com.cloud.core.logger.Logger;
import com.cloud.core.okrx.ByteRequestItem;
import com.cloud.core.okrx.RequestState;
import com.cloud.core.utils.GlobalUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Does not implement BaseRequest, because its call takes plain header and parameter maps plus a
 * list of byte items.
 */
public class OkRxUploadByteRequest {

    private String responseString = "";

    public void call(Context context,
                     String url,
                     HashMap<String, String> headers,
                     HashMap<String, Object> params,
                     List<ByteRequestItem> byteRequestItems,
                     final Action<String> successAction,
                     final Action<RequestState> completeAction,
                     final Action2<String, String> printLogAction,
                     String requestKey) {
        // completeAction is not checked for null here, so callers must pass one.
        try {
            if (context == null || TextUtils.isEmpty(url)) {
                completeAction.call(RequestState.Completed);
                return;
            }
            OkHttpClient okHttpClient = new OkHttpClient();
            MultipartBody.Builder requestBody = new MultipartBody.Builder()
                    //表单类型
                    .setType(MultipartBody.FORM);
            if (!ObjectJudge.isNullOrEmpty(byteRequestItems)) {
                for (ByteRequestItem http : byteRequestItems) {
                    // Items with null bytes are skipped, so an empty or all-null list sends only
                    // the text fields.
                    if (http.getBs() == null) {
                        continue;
                    }
                    RequestBody fileBody = RequestBody.create(MediaType.parse(http.getMediaTypeValue()), http.getBs()); //多种文件类型
                    // Each part gets a new name from GlobalUtils with the .rxtiny suffix; the
                    // server never sees a name chosen by the caller.
                    String fileName = String.format("%s.rxtiny", GlobalUtils.getGuidNoConnect());
                    requestBody.addFormDataPart(http.getFieldName(), fileName, fileBody);
                }
            }
            if (!ObjectJudge.isNullOrEmpty(params)) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    // Values of these types are dropped rather than turned into text. Any other
                    // value, null included, goes through String.valueOf, so 5 becomes "5" and null
                    // becomes "null".
                    if (entry.getValue() instanceof Boolean
                            || entry.getValue() instanceof List
                            || entry.getValue() instanceof File
                            || entry.getValue() instanceof Byte[]) {
                        continue;
                    }
                    String value = String.valueOf(entry.getValue());
                    requestBody.addFormDataPart(entry.getKey(), value);
                }
            }
            Request.Builder builder = new Request.Builder()
                    .url(url)
                    .post(requestBody.build());
            if (!ObjectJudge.isNullOrEmpty(headers)) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // addHeader appends, so each map entry becomes its own header line.
                    builder.addHeader(header.getKey(), header.getValue());
                }
            }
            Request request = builder.tag(context)
                    .build();

            // newBuilder copies the fresh client's settings and changes only the read timeout, to
            // 60000 ms.
            okHttpClient.newBuilder()
                    .readTimeout(60000, TimeUnit.MILLISECONDS)// 设置超时时间 60000毫秒
                    .build()
                    .newCall(request)
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // A network failure reports Error and then Completed, and it does not
                            // call the log callback.
                            if (completeAction == null) {
                                return;
                            }
                            completeAction.call(RequestState.Error);
                            completeAction.call(RequestState.Completed);
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                // A null successAction skips reading the body, yet the finally
                                // block still reports Completed.
                                if (successAction == null
                                        || response == null) {
                                    return;
                                }
                                ResponseBody responseBody = response.body();
                                // string() reads the whole body into memory and closes it, so it
                                // can be read only once.
                                responseString = responseBody.string();
                                successAction.call(responseString);
                            } catch (Exception ex) {
                                // Exceptions from reading the body or from successAction are only
                                // logged; the caller gets Completed from the finally block, never
                                // Error.
                                Logger.L.error(ex);
                            } finally {
                                if (completeAction != null) {
                                    // Every response path reports Completed.
                                    completeAction.call(RequestState.Completed);
                                }
                            }
                        }
                    });
        } catch (Exception ex) {
            // Only this path calls printLogAction, always with an empty text.
            completeAction.call(RequestState.Completed);
            if (printLogAction != null) {
                printLogAction.call(requestKey, "");
            }
            Logger.L.error(ex);

        }
    }
}
