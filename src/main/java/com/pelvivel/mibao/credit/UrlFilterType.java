/*
 * An enum with a single constant and no values or methods.
 */
package com.pelvivel.mibao.credit;

public enum UrlFilterType {
    UrlFilter
}
