/*
 * Callback that takes one value and returns nothing.
 */
package com.cloud.core;

public interface Action<T> {
    void call(T t);
}
