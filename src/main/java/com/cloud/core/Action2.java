/*
 * Callback that takes two values and returns nothing.
 */
package com.cloud.core;

public interface Action2<T1, T2> {
    void call(T1 t1, T2 t2);
}
