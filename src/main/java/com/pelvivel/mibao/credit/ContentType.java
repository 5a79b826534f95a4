/*
 * Five content kinds, defined by constant name alone with no values.
 */
package com.pelvivel.mibao.credit;

public enum ContentType {
    goods,

    article,

    image,

    h5,

    other
}
