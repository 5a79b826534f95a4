package com.cloud.core.beans;

/**
 * <p>ClassName: LoadingRes <br>
 * Description: StartLoading 资源<br>
 *
 */
public class LoadingRes {
    /**
     * Only the animation is reset here; maskbackground keeps its default of 0.
     */
    public LoadingRes() {
        animation = 0;
    }

    public int animation = 0;

    public int maskbackground;
}
