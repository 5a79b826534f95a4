/*
 * Supplies the AppKeyInfo configuration on demand to ConnectionManager.setInitConfigCallback.
 */
package com.cloud.im.api;

import com.cloud.im.beans.AppKeyInfo;

public interface InitConfigProvider {
    AppKeyInfo getRxInitConfig();
}
