package com.pelvivel.mibao.beans;

/** The reply of an operation (apply or cancel a buyout, check in): read as its ApiResponse. */
public class OperationResultBean extends ApiResponse<Object> {
}
