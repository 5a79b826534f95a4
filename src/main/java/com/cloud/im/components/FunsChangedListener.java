/*
 * Callback that tells a listener which input panel type is now selected.
 */
package com.cloud.im.components;

import com.cloud.im.enums.InputPanelType;

public interface FunsChangedListener {
    void onFunsChanged(InputPanelType inputPanelType);
}
