/*
 * Pairs a full image reference with a page of MoreProductViewModel entries. Its BaseResponse type
 * argument is FindActiveViewModel, not its own class.
 */
package com.pelvivel.mibao.beans;

import com.pelvivel.mibao.viewModels.FindActiveViewModel;
import com.pelvivel.mibao.viewModels.MoreProductViewModel;

import java.util.List;

public class ImageDetail extends BaseResponse<FindActiveViewModel> {
    private String imgFull;
    /**
     * The list sits one level down under pageInfo, so reading it needs a null check on pageInfo
     * before calling getList.
     */
    private PageInfo pageInfo;

    public String getImgFull() {
        return imgFull;
    }

    public void setImgFull(String imgFull) {
        this.imgFull = imgFull;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public static class PageInfo {
        private List<MoreProductViewModel> list;

        public List<MoreProductViewModel> getList() {
            return list;
        }

        public void setList(List<MoreProductViewModel> list) {
            this.list = list;
        }
    }
}
