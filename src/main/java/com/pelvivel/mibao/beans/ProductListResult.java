package com.pelvivel.mibao.beans;

import java.util.List;

public class ProductListResult extends BaseResponse<ProductListResult> {
    private List<Object> list;

    public List<Object> getList() {
        return list;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }
}
