/*
 * Carries three order counts, canceled, finished and running, and passes its own class as the
 * BaseResponse type argument.
 */
package com.pelvivel.mibao.beans;

public class OrderStatusCount extends BaseResponse<OrderStatusCount> {
    /**
     * The counts are independent ints and no total is stored. A caller that wants one has to add
     * them, for example 2 + 5 + 1 = 8.
     */
    private int canceledNum;
    private int finishedNum;
    private int runningNum;

    public int getCanceledNum() {
        return canceledNum;
    }

    public void setCanceledNum(int canceledNum) {
        this.canceledNum = canceledNum;
    }

    public int getFinishedNum() {
        return finishedNum;
    }

    public void setFinishedNum(int finishedNum) {
        this.finishedNum = finishedNum;
    }

    public int getRunningNum() {
        return runningNum;
    }

    public void setRunningNum(int runningNum) {
        this.runningNum = runningNum;
    }
}
