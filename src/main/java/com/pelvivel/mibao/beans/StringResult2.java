/*
 * Response type whose payload is a single String value.
 */
package com.pelvivel.mibao.beans;

public class StringResult2 extends BaseResponse<String> {
}
