/*
 * Statistic kinds, each mapped to the snake_case counter key returned by getValue; for example,
 * Download gives "down_num".
 */
package com.pelvivel.mibao.credit;

public enum StatisticType {
    /**
     * 浏览
     */
    Browser("browser_num"),

    /**
     * 下载
     */
    Download("down_num"),

    /**
     * Repeat downloads use a counter key separate from Download.
     */
    RepeatDownNum("repeat_down_num"),
    /**
     * 分享
     */
    Share("share_num"),
    /**
     * 更新
     */
    UpdateNum("update_num");

    private String value = "";

    StatisticType(String value) {
        this.value = value;
    }
    public String getValue() {
        return value;
    }
}
