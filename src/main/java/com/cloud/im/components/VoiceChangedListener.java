/*
 * Receives the new input mode when RxVoiceIconTextView toggles between text and voice.
 */
package com.cloud.im.components;

import com.cloud.im.enums.InputMode;

public interface VoiceChangedListener {
  void onVoiceChanged(InputMode mode);
}
