/*
 * Callback with no arguments and no result.
 */
package com.cloud.core;

public interface Action0 {
    void call();
}
