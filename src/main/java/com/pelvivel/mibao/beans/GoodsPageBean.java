package com.pelvivel.mibao.beans;

import java.util.List;

public class GoodsPageBean extends BaseResponse<GoodsPageBean> {
    private List<Object> list;
    private boolean hasNextPage;

    public List<Object> getList() {
        return list;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
