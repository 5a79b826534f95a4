/*
 * Callback that maps an address type name to the address it stands for.
 */
package com.cloud.core.configs;

/**
 * 按地址类型名(如 ApiUrl)提供地址
 */
public interface OnConfigItemUrlListener {
    String getUrl(String urlType);
}
