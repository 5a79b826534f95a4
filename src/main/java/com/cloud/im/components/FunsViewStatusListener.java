/*
 * Callback that passes a FunsAction to change the function view's status.
 */
package com.cloud.im.components;

import com.cloud.im.enums.FunsAction;

public interface FunsViewStatusListener {
    void onChangeFunsViewStatus(FunsAction action);
}
