/*
 * Carries one liveness result to LivenessListener.onLiveSuccess: the delta string and up to five
 * captured images, each with a plain getter and setter.
 */
package com.cloud.faces.live;

/**
 * 活体检测数据: the delta the verification server checks and the captured images (JPEG bytes).
 */
public class LivenessData {
    /**
     * delta starts as "" rather than null, while every image field stays null until it is set.
     */
    private String delta = "";
    private byte[] image_best;
    private byte[] image_env;
    /**
     * Getters return the stored array itself, so a caller that changes it changes the data held
     * here.
     */
    private byte[] image_action1;
    private byte[] image_action2;
    private byte[] image_action3;

    public String getDelta() {
        return delta;
    }

    public void setDelta(String delta) {
        this.delta = delta;
    }

    public byte[] getImage_best() {
        return image_best;
    }

    public void setImage_best(byte[] image_best) {
        this.image_best = image_best;
    }

    public byte[] getImage_env() {
        return image_env;
    }

    public void setImage_env(byte[] image_env) {
        this.image_env = image_env;
    }

    public byte[] getImage_action1() {
        return image_action1;
    }

    public void setImage_action1(byte[] image_action1) {
        this.image_action1 = image_action1;
    }

    public byte[] getImage_action2() {
        return image_action2;
    }

    public void setImage_action2(byte[] image_action2) {
        this.image_action2 = image_action2;
    }

    public byte[] getImage_action3() {
        return image_action3;
    }

    public void setImage_action3(byte[] image_action3) {
        this.image_action3 = image_action3;
    }
}
