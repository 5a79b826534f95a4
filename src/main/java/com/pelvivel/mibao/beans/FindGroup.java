/*
 * Names a BaseBean subtype that adds no fields or methods.
 */
package com.pelvivel.mibao.beans;

import com.cloud.core.beans.BaseBean;

public class FindGroup extends BaseBean {
}
