/*
 * Response with a message and an untyped list of data; it overrides BaseBean's message accessors
 * so they read and write this class's own message field.
 */
package com.pelvivel.mibao.beans;

import com.cloud.core.beans.BaseBean;

import java.util.List;

/**
 * 列表数据结构类型<br>
 * 系统业务需要
 *
 */
public class ListResponse extends BaseBean {

    private String message;
    private List<Object> data;

    public List<Object> getData() {
        return data;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }
}
