/*
 * Holds integer resource values for dialog styling (animation, backgrounds, button text color,
 * split line, close button); every field starts at zero until a caller assigns it.
 */
package com.cloud.core.beans;

/**
 * <p>ClassName: BaseDialogRes <br>
 * Description: 对话框相关样式资源<br>
 *
 */
public class BaseDialogRes {
    public BaseDialogRes() {
        animation = 0;
        buttonbackground = 0;
        dialogbackground = 0;

        buttonTextColor = 0;
        splitlinebackground = 0;
        closebuttonbackground = 0;
    }

    public int animation;
    public int buttonbackground;
    public int dialogbackground;

    public int buttonTextColor = 0;
    public int splitlinebackground = 0;
    public int closebuttonbackground = 0;
}
