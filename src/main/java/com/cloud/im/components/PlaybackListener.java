/*
 * Start and stop notifications for playback; RxVoiceMessageView uses them to run its animation.
 */
package com.cloud.im.components;

public interface PlaybackListener {
    void onStartPlay();
    void onStopPlay();
}
