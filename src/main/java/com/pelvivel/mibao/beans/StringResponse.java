/*
 * Fixes the type parameter of BaseResponse to String and adds no members.
 */
package com.pelvivel.mibao.beans;

public class StringResponse extends BaseResponse<String> {
}
