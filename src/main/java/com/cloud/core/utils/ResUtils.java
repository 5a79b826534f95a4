/*
 * folderType's value is the resource type passed to getIdentifier, and lookups are made only in
 * this app's own package.
 */
package com.cloud.core.utils;

import android.content.Context;

import com.cloud.core.enums.ResFolderType;

public class ResUtils {

    /**
     * 按名称取本应用资源id，不存在时为0
     */
    public static int getResource(Context context, String name, ResFolderType folderType) {
        return context.getResources().getIdentifier(name, folderType.getValue(), context.getPackageName());
    }
}
