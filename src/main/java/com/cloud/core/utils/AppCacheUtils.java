/*
 * Measures and empties the app's internal and external cache directories by walking each tree
 * recursively. getCacheSize adds up file lengths, and clearAllCache deletes everything below both
 * roots but keeps the roots themselves.
 */
package com.cloud.core.utils;

import android.content.Context;

import java.io.File;

/**
 * 应用缓存目录(内部与外部 cache)的大小统计与清理
 */
public class AppCacheUtils {

    /**
     * 缓存总字节数
     */
    public long getCacheSize(Context context) {
        // getExternalCacheDir can return null, and sizeOf counts null as 0.
        return sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
    }

    public void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += sizeOf(child);
        return size;
    }

    private void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            deleteChildren(child);
            // Children are emptied first so a directory is empty by the time it is deleted; a
            // delete that fails is ignored.
            child.delete();
        }
    }
}
