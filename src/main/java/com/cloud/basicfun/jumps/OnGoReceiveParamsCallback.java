package com.cloud.basicfun.jumps;

/** Lets the app adjust a resolved jump before it is opened. */
public interface OnGoReceiveParamsCallback {
    /**
     * Called only for items that passed the page-name and version checks. Returning null opens
     * nothing.
     */
    GoConfigItem onGoReceiveParams(GoConfigItem goConfigItem);
}
