package com.cloud.basicfun.behavior;

/** Lifecycle step reported to the statistics. */
public enum LifeCycleStatus {
    /**
     * Resume is sent after super.onResume and Pause after super.onPause.
     */
    Resume,
    Pause
}
