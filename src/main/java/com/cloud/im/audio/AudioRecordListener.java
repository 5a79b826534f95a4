package com.cloud.im.audio;

import android.net.Uri;

/**
 * Told when a voice recording starts and when a kept recording is finished.
 */
public interface AudioRecordListener {
    void onStartRecord();

    /**
     * @param duration length in seconds
     */
    void onFinish(Uri audioPath, int duration);
}
