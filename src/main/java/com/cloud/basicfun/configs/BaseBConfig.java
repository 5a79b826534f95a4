package com.cloud.basicfun.configs;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/** Reads the app's JSON config files shipped in assets. */
public class BaseBConfig {

    /** The assets file fileName parsed as cls, or null when it is missing or not valid JSON. */
    public <T> T getAssetsConfigsByName(Context context, String fileName, Class<T> cls) {
        if (context == null) {
            return null;
        }
        // The asset stream is closed on both success and failure.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Decoding as UTF-8 only after all bytes are read keeps a multi-byte character whole
            // even if it spans two buffers.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return JSON.parseObject(out.toString("UTF-8"), cls);
        } catch (Exception ex) {
            return null;
        }
    }
}
