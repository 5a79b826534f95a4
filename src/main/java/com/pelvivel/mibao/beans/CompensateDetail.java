/*
 * Compensation detail bean holding a list of progress entries, proof images, proof text and a
 * remark, with ApiResponse's payload type bound to this class. Getters return fields as stored, so
 * each list is null until set.
 */
package com.pelvivel.mibao.beans;

import com.cloud.resources.beans.BaseImageItem;

import java.util.List;

public class CompensateDetail extends ApiResponse<CompensateDetail> {
    /**
     * Timeline of compensation steps, each a CompensateEntry with content and time strings.
     */
    private List<CompensateEntry> compensateProgress;
    private List<BaseImageItem> proofImage;
    private String proofInfo;
    private String remark;

    public List<CompensateEntry> getCompensateProgress() {
        return compensateProgress;
    }

    public List<BaseImageItem> getProofImage() {
        return proofImage;
    }

    public String getProofInfo() {
        return proofInfo;
    }

    public String getRemark() {
        return remark;
    }

    public void setCompensateProgress(List<CompensateEntry> compensateProgress) {
        this.compensateProgress = compensateProgress;
    }

    public void setProofImage(List<BaseImageItem> proofImage) {
        this.proofImage = proofImage;
    }

    public void setProofInfo(String proofInfo) {
        this.proofInfo = proofInfo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * One progress step; time is kept as the string it was set to, with no parsing or formatting
     * here.
     */
    public static class CompensateEntry {
        private String content;
        private String time;

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
