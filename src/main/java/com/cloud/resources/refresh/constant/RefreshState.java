/*
 * States of a refresh layout: idle, refreshing, or loading more.
 */
package com.cloud.resources.refresh.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
