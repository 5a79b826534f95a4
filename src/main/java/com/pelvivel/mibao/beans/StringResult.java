/*
 * Declares no members and only fixes BaseResponse's type parameter to String.
 */
package com.pelvivel.mibao.beans;

public class StringResult extends BaseResponse<String> {
    public StringResult() {
    }
}
