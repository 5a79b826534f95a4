/*
 * Pairs an integer task ID with a version code; both start at zero with the no-argument
 * constructor, and the other constructor sets both.
 */
package com.pelvivel.mibao.beans;

/**
 * 任务信息
 */

public class TaskInfo {
    private int taskId = 0;
    private int versionCode = 0;

    public TaskInfo() {
    }

    public TaskInfo(int taskId, int versionCode) {
        this.taskId = taskId;
        this.versionCode = versionCode;
    }


    public int getTaskId() {
        return taskId;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
