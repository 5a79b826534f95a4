/*
 * Callback of a liveness check: the collected data on success, nothing on failure.
 */
package com.cloud.faces.live;

/**
 * 活体检测结果侦听.
 */
public interface LivenessListener {
    void onLiveSuccess(LivenessData data);

    void onLiveCheckFail();
}
