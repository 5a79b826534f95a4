/*
 * Function from two values to a result; the result type comes first.
 */
package com.cloud.core;

public interface Func2<R, T1, T2> {
    R call(T1 t1, T2 t2);
}
