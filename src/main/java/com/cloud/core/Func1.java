/*
 * Function from one value of type T to a result of type R.
 */
package com.cloud.core;

public interface Func1<T, R> {
    R call(T t);
}
