package com.pelvivel.mibao.beans;

import com.pelvivel.mibao.viewModels.GoodsViewModel;
import java.util.List;

public class GoodsSearchResult extends BaseResponse<GoodsSearchResult> {
    private List<GoodsViewModel> list;
    private boolean hasNextPage;

    public List<GoodsViewModel> getList() {
        return list;
    }

    public void setList(List<GoodsViewModel> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
