package com.cloud.im.animator;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Item animator without the cross-fade of changed items, so a refreshed row does not flash.
 */
public class NoAlphaItemAnimator extends DefaultItemAnimator {
    public NoAlphaItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
