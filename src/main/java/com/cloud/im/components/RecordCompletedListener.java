/*
 * Callback that reports a finished recording together with its duration.
 */
package com.cloud.im.components;

public interface RecordCompletedListener {
    void onRecordCompleted(int duration);
}
