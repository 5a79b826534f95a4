/*
 * Receives a click on the banner item at the given position.
 */
package com.cloud.basicfun.shuffling;

/**
 * 标题：无限轮播的操作事件
 */
public interface OnShufflingBanner {

    public void onShufflingClick(int position);
}
