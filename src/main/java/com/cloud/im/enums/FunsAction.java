/*
 * Input-panel actions that an int can be mapped to by declaration order.
 */
package com.cloud.im.enums;

/**
 * 功能操作类型
 */
public enum FunsAction {
    actionSend,         //点击发送按钮中的发送（不管是普通输入框，还是更多输入框.）
    actionMore,         //点击更多按钮
    actionEmojSend,     //点击表情发送
    actionEmojMore;     //点击表情更多按钮

    /**
     * Maps 0 to actionSend through 3 to actionEmojMore by ordinal; any other value gives null.
     */
    public static final FunsAction getRxFunsActions(int type) {
        FunsAction[] funsActions = FunsAction.values();
        for (FunsAction actions : funsActions) {
            if (actions.ordinal() == type) {
                return actions;
            }
        }
        return null;
    }
}
