/*
 * Overrides getData and setData of BaseResponse to keep a list of CollectStatus in its own field.
 */
package com.pelvivel.mibao.beans;

import java.util.List;

public class DataListBean extends BaseResponse<List<CollectStatus>> {

    /**
     * Starts null, so getData returns null until setData runs.
     */
    private List<CollectStatus> data = null;

    @Override
    public List<CollectStatus> getData() {
        return data;
    }

    @Override
    public void setData(List<CollectStatus> data) {
        this.data = data;
    }
}
