/*
 * Notified on every click of RxVoiceIconTextView, whether or not the mode toggled.
 */
package com.cloud.im.components;

public interface VoiceIconSwitchListener {
  void onVoiceIconSwitch();
}
