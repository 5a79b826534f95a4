package com.cloud.basicfun.shuffling;

/**
 * 标题：无限轮播的配置事件
 */
public interface OnShufflingBannerConfig {

    /**
     * 获取轮播时图片的宽高
     */
    public String getShufflingBannerImageFormat();

    /**
     * 获取指示器的对齐方式
     */
    public int getIndicatorGravity();
}
