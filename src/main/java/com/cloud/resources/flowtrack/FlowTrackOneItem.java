/*
 * Plain holder for one step of a progress track. VerticalFlowTrackOneView reads chk to pick the
 * dot and title colours, and leaves out each of the three texts that is empty, so a fresh step
 * shows only a grey dot.
 */
package com.cloud.resources.flowtrack;

/**
 * One step of a progress track: title, description, time and whether it is reached.
 */
public class FlowTrackOneItem {

    private String title = "";
    private String des = "";
    private String time = "";
    private boolean chk = false;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isChk() {
        return chk;
    }

    public void setChk(boolean chk) {
        this.chk = chk;
    }
}
