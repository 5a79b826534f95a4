/*
 * Reads a whole asset file into a string through a 4 KB buffer and decodes it as UTF-8; any
 * failure is logged and yields "".
 */
package com.cloud.core.utils;

import android.content.Context;

import com.cloud.core.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class StorageUtils {

    /**
     * 读取 assets 文件的 UTF-8 文本，失败时返回空串
     */
    public static String readAssetsFileContent(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) > 0) out.write(buffer, 0, len);
            // Decoding only after all bytes are collected keeps a multi-byte character that was
            // split across two reads intact.
            return out.toString("UTF-8");
        } catch (Exception e) {
            Logger.L.error(e);
            return "";
        }
    }
}
